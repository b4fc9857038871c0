/*
 * Holds eleven independent string fields as a serializable value object. Each field is reached
 * through a plain getter and setter with no checks, conversion or defaults, so every field starts
 * null and reads back exactly what was last set.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class OrderQueryInfo implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay compatible after compatible member changes; change
	 * it only when old serialized data must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	
	private String cifSeq;
	
	private String orderId;
	
	private String shopName;
	
	private String merId;

	private String createDt;

	private String addrRess;
	
	private String mcName;
	
	private String mobile;
	
	/**
	 * Amounts such as payAmount and carriage are plain strings, so no format, scale or numeric
	 * range is enforced; whoever reads them must parse them.
	 */
	private String payAmount;

	private String carriage;
	
	private String prdSaleType;

	public String getAddrRess() {
		return addrRess;
	}

	public String getCarriage() {
		return carriage;
	}

	public String getCifSeq() {
		return cifSeq;
	}

	public String getCreateDt() {
		return createDt;
	}

	public String getMcName() {
		return mcName;
	}

	public String getMerId() {
		return merId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public String getPrdSaleType() {
		return prdSaleType;
	}

	public String getShopName() {
		return shopName;
	}

	public void setAddrRess(String addrRess) {
		this.addrRess = addrRess;
	}

	public void setCarriage(String carriage) {
		this.carriage = carriage;
	}

	public void setCifSeq(String cifSeq) {
		this.cifSeq = cifSeq;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public void setMcName(String mcName) {
		this.mcName = mcName;
	}

	public void setMerId(String merId) {
		this.merId = merId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public void setPrdSaleType(String prdSaleType) {
		this.prdSaleType = prdSaleType;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	
		
	
}
