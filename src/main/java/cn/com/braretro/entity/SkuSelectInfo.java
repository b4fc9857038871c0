/*
 * Holds one selectable product attribute as a name, its chosen value and a raw list, all null
 * until set.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：商品Sku信息
 */
public class SkuSelectInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String keyname;// 商品个性化属性名 如:内存
	private String keyvalue;// 商品个性化属性 值 如 8G
	/**
	 * Raw ArrayList with no element type; readers must cast its items, and the setter keeps the
	 * caller's list rather than a copy.
	 */
	private ArrayList nameList;

	public SkuSelectInfo() {
		super();
	}

	public String getKeyname() {
		return keyname;
	}

	public String getKeyvalue() {
		return keyvalue;
	}

	public ArrayList getNameList() {
		return nameList;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	public void setKeyvalue(String keyvalue) {
		this.keyvalue = keyvalue;
	}

	public void setNameList(ArrayList nameList) {
		this.nameList = nameList;
	}

}
