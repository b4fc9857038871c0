/*
 * Serializable holder of seven string fields plus one list, each reached through a getter and
 * setter that neither checks nor copies. Fields are declared after the accessors, which has no
 * effect on behaviour.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderShopInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String getExpressName() {
		return expressName;
	}

	public String getExpressPrice() {
		return expressPrice;
	}

	public String getExpressSeq() {
		return expressSeq;
	}

	public String getLogo() {
		return logo;
	}

	public String getMcSeq() {
		return mcSeq;
	}

	/**
	 * The list is raw, so element types are unchecked and callers must cast each element. The
	 * setter keeps the caller's list object and this getter returns that same object, so outside
	 * changes show through.
	 */
	public ArrayList getSendTypeList() {
		return sendTypeList;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public void setExpressPrice(String expressPrice) {
		this.expressPrice = expressPrice;
	}

	public void setExpressSeq(String expressSeq) {
		this.expressSeq = expressSeq;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMcSeq(String mcSeq) {
		this.mcSeq = mcSeq;
	}

	public void setSendTypeList(ArrayList sendTypeList) {
		this.sendTypeList = sendTypeList;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	private String logo;
	
	private String shopName;
	
	private String shopId;
	
	private String mcSeq;
	
	private String expressName;
	
	private String expressSeq;

	/**
	 * Kept as text, so no numeric validation happens here.
	 */
	private String expressPrice;
	
	private ArrayList sendTypeList;
	
	
	
	
	
	
	
	
}
