/*
 * Bundles a cart view: product and merchant maps, merchant and group lists, the item count and the
 * total, using raw collection types whose contents are not constrained here.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderFormInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Getters return these collections themselves and setters keep the caller's reference, so a
	 * change made through either side shows up in this object.
	 */
	private HashMap ordMap;//购物车产品信息 
	
	private ArrayList shopList;//购物车商户信息
	
	private ArrayList groupList;//商户号商户组列表
	
	private HashMap childMap;//商户信息
	
	/**
	 * The count and total are strings that are not derived from the collections, so they stay
	 * stale unless they are set again after the lists change.
	 */
	private String skuIdCmNum ;//购物车数量
	private String totleAmount;//总金额
	
	public HashMap getChildMap() {
		return childMap;
	}
	public ArrayList getGroupList() {
		return groupList;
	}
	public HashMap getOrdMap() {
		return ordMap;
	}
	public ArrayList getShopList() {
		return shopList;
	}
	public String getSkuIdCmNum() {
		return skuIdCmNum;
	}
	public String getTotleAmount() {
		return totleAmount;
	}
	
	public void setChildMap(HashMap childMap) {
		this.childMap = childMap;
	}
	public void setGroupList(ArrayList groupList) {
		this.groupList = groupList;
	}
	public void setOrdMap(HashMap ordMap) {
		this.ordMap = ordMap;
	}
	public void setShopList(ArrayList shopList) {
		this.shopList = shopList;
	}
	public void setSkuIdCmNum(String skuIdCmNum) {
		this.skuIdCmNum = skuIdCmNum;
	}
	public void setTotleAmount(String totleAmount) {
		this.totleAmount = totleAmount;
	}
	/**
	 * Static accessor for the serialization constant, which always returns 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	

}
