/*
 * Serializable record of four string fields for one payment entry, set and read through plain
 * accessors with no validation.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * No explicit serialVersionUID, so the runtime derives one from the class structure and any member
 * change alters it.
 */
public class QrCodePayListInfo implements Serializable {

	/**
	 * orderNo:订单号, transDate:支付日期,
	 * transResult:支付结果, txnAmt:支付金额
	 */
	private String orderNo, transDate, transResult, txnAmt;

	public String getOrderNo() {
		return orderNo;
	}

	public String getTransDate() {
		return transDate;
	}

	public String getTransResult() {
		return transResult;
	}

	public String getTxnAmt() {
		return txnAmt;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public void setTransResult(String transResult) {
		this.transResult = transResult;
	}

	public void setTxnAmt(String txnAmt) {
		this.txnAmt = txnAmt;
	}

}
