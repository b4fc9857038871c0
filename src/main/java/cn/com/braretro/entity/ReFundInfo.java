/*
 * Serializable holder of forty-two string fields and one raw list, all set and read through
 * unchecked accessors. Many accessors use underscore names such as getBig_order_no or
 * setSub_order_mer_id while the fields are camelCase. Code that maps by accessor name sees
 * underscore property names; code that maps by field name sees camelCase ones. Getters come first,
 * the fields sit in the middle, and setters follow.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ReFundInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Static, so JavaBeans introspection does not treat it as an instance property; it only
	 * exposes the fixed serialization id of 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * The accessor name uses underscores while the field is balanceAmount. Because accessor and
	 * field names are independent here, renaming one side does not rename the other.
	 */
	public String getBalance_amount() {
		return balanceAmount;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBig_order_date() {
		return bigOrderDate;
	}

	public String getBig_order_no() {
		return bigOrderNo;
	}

	public String getBuyer_id() {
		return buyerId;
	}

	public String getBuyer_nick() {
		return buyerNick;
	}

	public String getCompany_name() {
		return companyName;
	}

	public String getCreate_time() {
		return createTime;
	}

	public String getCsTel() {
		return csTel;
	}

	public String getCs_status() {
		return csStatus;
	}

	public String getDescription() {
		return description;
	}

	public String getExten_amount() {
		return extenAmount;
	}

	public String getFast_pay_amount() {
		return fastPayAmount;
	}

	public String getFee_amt() {
		return feeAmt;
	}

	public String getHas_good_return() {
		return hasGoodReturn;
	}

	public String getInvoice_no() {
		return invoiceNo;
	}

	public String getModified_time() {
		return modifiedTime;
	}

	/**
	 * Returns the stored list itself, not a copy, so callers that modify it change this object's
	 * state. Its elements are untyped and need casts.
	 */
	public ArrayList getMsgList() {
		return msgList;
	}

	public String getNum() {
		return num;
	}

	public String getOrder_item_id() {
		return orderItemId;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public String getPic_path() {
		return picPath;
	}

	public String getPrd_name() {
		return prdName;
	}

	public String getPrd_url() {
		return prdUrl;
	}

	public String getPrice() {
		return price;
	}

	public String getReason() {
		return reason;
	}

	public String getRefundId() {
		return refundId;
	}

	public String getSett_amt() {
		return settAmt;
	}

	public String getShipping_type() {
		return shippingType;
	}

	public String getShop_name() {
		return shopName;
	}

	public String getSku_id() {
		return skuId;
	}

	public String getSku_value() {
		return skuValue;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Reads integralAmount although the accessor name does not match it; a bean-style mapper sees
	 * this value under the property stringegralamount.
	 */
	public String getStringegralamount() {
		return integralAmount;
	}

	public String getSub_order_date() {
		return subOrderDate;
	}

	public String getSub_order_mer_id() {
		return subOrderMerId;
	}

	public String getSub_order_no() {
		return subOrderNo;
	}

	public String getTrans_amount() {
		return transAmount;
	}

	public String getTrans_channel_id() {
		return transChannelId;
	}

	public String getTrans_id() {
		return transId;
	}

	public String getTrans_name() {
		return transName;
	}

	public String getTrans_type() {
		return transType;
	}

	private String companyName;
	
	private String invoiceNo;
	
	private String address;

	private String skuId;
	
	private String skuValue;
	
	private String prdUrl;
	
	private String picPath;
	
	private String shopName;
	
	private String prdName;
	
	private String orderItemId;
	
	private String orderstatus;
	
	/**
	 * Amounts such as settAmt, feeAmt, transAmount, fastPayAmount and price are text, so callers
	 * must parse them and handle null or blank before any arithmetic.
	 */
	private String settAmt;
	
	private String feeAmt;
	
	private String csTel;
	
	private ArrayList msgList;
	
	private String refundId;
	
	private String bankName;

	private String bigOrderNo;
	
	private String bigOrderDate;
	
	private String subOrderNo;
	
	private String subOrderDate;
	
	private String subOrderMerId;
	
	private String createTime;
	
	private String modifiedTime;
	
	private String transAmount;
	
	private String fastPayAmount;
	
	private String balanceAmount;
	
	private String extenAmount;
	
	private String integralAmount;
	
	private String transId;
	
	private String transName;

	private String transType;
	
	private String transChannelId;
	
	private String shippingType;
	
	private String csStatus;
	
	private String buyerId;
	
	private String buyerNick;
	
	/**
	 * status is independent of orderstatus and csStatus; each has its own setter, and none is
	 * derived from another.
	 */
	private String status;
	
	private String hasGoodReturn;
	
	private String reason;
	
	private String description;
	
	private String price;
	
	/**
	 * num is text as well, so any numeric use needs parsing first.
	 */
	private String num;
	
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The parameter and field are balanceAmount, while the bean property is balance_amount,
	 * matching getBalance_amount.
	 */
	public void setBalance_amount(String balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBig_order_date(String bigOrderDate) {
		this.bigOrderDate = bigOrderDate;
	}

	public void setBig_order_no(String bigOrderNo) {
		this.bigOrderNo = bigOrderNo;
	}

	public void setBuyer_id(String buyerId) {
		this.buyerId = buyerId;
	}

	public void setBuyer_nick(String buyerNick) {
		this.buyerNick = buyerNick;
	}

	public void setCompany_name(String companyName) {
		this.companyName = companyName;
	}

	public void setCreate_time(String createTime) {
		this.createTime = createTime;
	}

	public void setCsTel(String csTel) {
		this.csTel = csTel;
	}

	public void setCs_status(String csStatus) {
		this.csStatus = csStatus;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExten_amount(String extenAmount) {
		this.extenAmount = extenAmount;
	}

	public void setFast_pay_amount(String fastPayAmount) {
		this.fastPayAmount = fastPayAmount;
	}

	public void setFee_amt(String feeAmt) {
		this.feeAmt = feeAmt;
	}

	public void setHas_good_return(String hasGoodReturn) {
		this.hasGoodReturn = hasGoodReturn;
	}

	public void setInvoice_no(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public void setModified_time(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	/**
	 * Stores the caller's list reference and accepts null; later changes the caller makes to the
	 * list are visible through getMsgList.
	 */
	public void setMsgList(ArrayList msgList) {
		this.msgList = msgList;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setOrder_item_id(String orderItemId) {
		this.orderItemId = orderItemId;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public void setPic_path(String picPath) {
		this.picPath = picPath;
	}

	public void setPrd_name(String prdName) {
		this.prdName = prdName;
	}

	public void setPrd_url(String prdUrl) {
		this.prdUrl = prdUrl;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRefundId(String refundId) {
		this.refundId = refundId;
	}

	public void setSett_amt(String settAmt) {
		this.settAmt = settAmt;
	}

	public void setShipping_type(String shippingType) {
		this.shippingType = shippingType;
	}

	public void setShop_name(String shopName) {
		this.shopName = shopName;
	}

	public void setSku_id(String skuId) {
		this.skuId = skuId;
	}

	public void setSku_value(String skuValue) {
		this.skuValue = skuValue;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Writes integralAmount; it pairs with getStringegralamount, so both share the bean property
	 * stringegralamount.
	 */
	public void setStringegralamount(String integralAmount) {
		this.integralAmount = integralAmount;
	}

	public void setSub_order_date(String subOrderDate) {
		this.subOrderDate = subOrderDate;
	}

	public void setSub_order_mer_id(String subOrderMerId) {
		this.subOrderMerId = subOrderMerId;
	}

	public void setSub_order_no(String subOrderNo) {
		this.subOrderNo = subOrderNo;
	}

	public void setTrans_amount(String transAmount) {
		this.transAmount = transAmount;
	}

	public void setTrans_channel_id(String transChannelId) {
		this.transChannelId = transChannelId;
	}

	public void setTrans_id(String transId) {
		this.transId = transId;
	}

	public void setTrans_name(String transName) {
		this.transName = transName;
	}

	public void setTrans_type(String transType) {
		this.transType = transType;
	}
	
	
}
