/*
 * Serializable holder of six string fields and one untyped field, read and written through plain
 * accessors.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class SendTypeInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String getExpressName() {
		return expressName;
	}

	public String getExpressSeq() {
		return expressSeq;
	}

	/**
	 * Typed as Object, so any value can be stored and callers must check its runtime type before
	 * use. If the stored value is not Serializable, serializing this object throws
	 * NotSerializableException.
	 */
	public Object getHtmlPath() {
		return htmlPath;
	}

	public String getLogo() {
		return logo;
	}

	public String getMcSeq() {
		return mcSeq;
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

	public void setExpressSeq(String expressSeq) {
		this.expressSeq = expressSeq;
	}

	public void setHtmlPath(Object htmlPath) {
		this.htmlPath = htmlPath;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMcSeq(String mcSeq) {
		this.mcSeq = mcSeq;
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
	
	private Object htmlPath;
	
	
}
