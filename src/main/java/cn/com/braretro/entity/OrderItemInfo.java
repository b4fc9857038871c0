/*
 * Represents one item inside an order, with identifiers, name, prices, quantity, refund data,
 * links and a selection flag, all stored as strings apart from the boolean flag.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 订单商品信息
 *
 */
public class OrderItemInfo implements  Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * orderSeqNo is reached only through getOrderno and setOrderno, while orderNo has its own
	 * getOrderNo and setOrderNo; the accessor names differ only in case, so picking the wrong one
	 * reads or writes the other field.
	 */
	private String orderSeqNo;//订单序列号
	private String prdName;//商品名称
	private String orderItemId;//订单商品编号
	/**
	 * refundAmount, refundId and refundFlg are independent, so setting refundFlg neither clears
	 * nor fills the other two.
	 */
	private String refundAmount ;//退款金额
	/**
	 * This field is exposed through getPrdAppraise_flg and setPrdAppraise_flg, so bean
	 * introspection names the property prdAppraise_flg rather than prdAppraiseFlg.
	 */
	private String prdAppraiseFlg;//商品评论标志
	private String transstatus;//交易状态
	private String createTime;//创建时间
	private String refundId ;//服务单编号
	private String prdId;//商品编号
	/**
	 * Both originPrice and specialPrice are kept; nothing here chooses which one applies or
	 * relates either one to num.
	 */
	private String originPrice;//商品原价
	private String orderNo;//订单编号
	private String refundFlg;//服务单标志
	private String snapshotUrl ;//商品快照地址
	private String skuId;//商品SKU编号
	private String num;//商品数量
	private String skuName ;//SKU名称
	private String picPath;//商品图片地址
	private String specialPrice;//商品特价
	private String prdUrl;//商品地址
	/**
	 * The flag is false for every new instance and changes only through setCheckMap; it is read
	 * through isCheckMap, the JavaBeans form for a boolean property.
	 */
	private boolean checkMap = false;//订单商品Item选中状态
	public String getCreateTime() {
		return createTime;
	}
	public String getNum() {
		return num;
	}
	public String getOrderItemId() {
		return orderItemId;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getOrderno() {
		return orderSeqNo;
	}
	public String getOriginPrice() {
		return originPrice;
	}
	public String getPicPath() {
		return picPath;
	}
	public String getPrdAppraise_flg() {
		return prdAppraiseFlg;
	}
	public String getPrdId() {
		return prdId;
	}
	public String getPrdName() {
		return prdName;
	}
	public String getPrdUrl() {
		return prdUrl;
	}
	public String getRefundAmount() {
		return refundAmount;
	}
	public String getRefundFlg() {
		return refundFlg;
	}
	public String getRefundId() {
		return refundId;
	}
	public String getSkuId() {
		return skuId;
	}
	public String getSkuName() {
		return skuName;
	}
	public String getSnapshotUrl() {
		return snapshotUrl;
	}
	public String getSpecialPrice() {
		return specialPrice;
	}
	public String getTransstatus() {
		return transstatus;
	}
	public boolean isCheckMap() {
		return checkMap;
	}
	public void setCheckMap(boolean checkMap) {
		this.checkMap = checkMap;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setOrderItemId(String orderItemId) {
		this.orderItemId = orderItemId;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrderno(String orderno) {
		this.orderSeqNo = orderno;
	}
	public void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public void setPrdAppraise_flg(String prdAppraiseFlg) {
		this.prdAppraiseFlg = prdAppraiseFlg;
	}
	public void setPrdId(String prdId) {
		this.prdId = prdId;
	}
	public void setPrdName(String prdName) {
		this.prdName = prdName;
	}
	public void setPrdUrl(String prdUrl) {
		this.prdUrl = prdUrl;
	}
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	public void setRefundFlg(String refundFlg) {
		this.refundFlg = refundFlg;
	}
	public void setRefundId(String refundId) {
		this.refundId = refundId;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public void setSnapshotUrl(String snapshotUrl) {
		this.snapshotUrl = snapshotUrl;
	}
	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}
	public void setTransstatus(String transstatus) {
		this.transstatus = transstatus;
	}

	
}
