/*
 * Serializable holder of one list and three maps, each set and returned by reference with no
 * copying or checks.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ShopCategoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Static, so it exposes only the fixed id 1 and is not an instance property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public ArrayList getFirstList() {
		return firstList;
	}

	public HashMap getSecondMap() {
		return secondMap;
	}

	public HashMap getThMap() {
		return thMap;
	}

	public HashMap getThridMap() {
		return thridMap;
	}

	public void setFirstList(ArrayList firstList) {
		this.firstList = firstList;
	}

	public void setSecondMap(HashMap secondMap) {
		this.secondMap = secondMap;
	}

	public void setThMap(HashMap thMap) {
		this.thMap = thMap;
	}

	public void setThridMap(HashMap thridMap) {
		this.thridMap = thridMap;
	}

	//商品一级分类
	private ArrayList firstList;

	//商品二级分类
	private HashMap secondMap;
	
	//商品三级分类
	private HashMap thridMap;
	
	
	/**
	 * thMap is stored apart from thridMap; setting one does not touch the other.
	 */
	private HashMap thMap;
}
