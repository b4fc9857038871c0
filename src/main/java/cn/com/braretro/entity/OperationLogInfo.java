/*
 * Records one logged transaction with its journal number, time, date, state, summary, currency and
 * amount, each a String set and read through a plain accessor.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed identifier changes whenever the field set
 * changes.
 */
public class OperationLogInfo implements Serializable{
	private String jnlNo;//流水号
	/**
	 * trsTime and transDate are stored separately and are never combined here.
	 */
	private String trsTime;//交易时间
	private String transDate;//交易日期
	private String jnlState;//交易状态
	private String prdName;//摘要
	/**
	 * The amount carries no unit of its own, so currency and amount must be read together to
	 * present the value.
	 */
	private String currency;//币种
	private String amount;//交易金额

	public String getAmount() {
		return amount;
	}
	public String getCurrency() {
		return currency;
	}
	public String getJnlNo() {
		return jnlNo;
	}
	public String getJnlState() {
		return jnlState;
	}
	public String getPrdName() {
		return prdName;
	}
	public String getTransDate() {
		return transDate;
	}
	public String getTrsTime() {
		return trsTime;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setJnlNo(String jnlNo) {
		this.jnlNo = jnlNo;
	}
	public void setJnlState(String jnlState) {
		this.jnlState = jnlState;
	}
	public void setPrdName(String prdName) {
		this.prdName = prdName;
	}
	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}
	public void setTrsTime(String trsTime) {
		this.trsTime = trsTime;
	}
	
	
}
