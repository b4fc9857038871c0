/*
 * Serializable holder for one shop entry: id, name, a selection flag that starts false, a raw map
 * and a raw list. The setters store references exactly as given.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ShopCartInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public Map getChildList() {
		return childList;
	}

	public ArrayList getGroupList() {
		return groupList;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopname() {
		return shopname;
	}

	/**
	 * The is-prefix on a boolean makes bean tools expose this as the property store_checked.
	 */
	public boolean isStore_checked() {
		return storeChecked;
	}

	public void setChildList(Map childList) {
		this.childList = childList;
	}

	public void setGroupList(ArrayList groupList) {
		this.groupList = groupList;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setStore_checked(boolean storeChecked) {
		this.storeChecked = storeChecked;
	}
	
	private String shopid;

	private String shopname;

	private boolean storeChecked = false;

	/**
	 * A raw Map, and groupList below is a raw ArrayList, so keys and elements are unchecked. The
	 * setters keep the caller's instances rather than copies.
	 */
	private Map childList;
	
	private ArrayList groupList;
	
}
