/*
 * Holds the parameters of one transfer as private strings covering payer, payee, amount, currency,
 * flags and journal numbers. All fields start null and each has a plain getter and setter with no
 * checks, so amounts and flags are stored exactly as given. Several fields look alike but are
 * independent storage, so writing one never updates its counterpart.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 交易的一些参数
 */
public class TransferInfo implements Serializable {
	/**
	 * The class declares no serialVersionUID, so Java computes one from the class shape; adding,
	 * removing or retyping members changes it, and earlier serialized copies then fail to read
	 * with InvalidClassException.
	 */
	private String payerCardNbr;

	private String payerName;

	private String currencyCd;

	/**
	 * trsAmount and tranAmt are two separate fields; setting one leaves the other null, so each
	 * reader must know which one the writer filled.
	 */
	private String trsAmount;

	private String payeeName;

	private String payeeCardNbr;

	private String mobilePhone;

	private String agrNo;

	private String payerBankName;

	private String payerAccountName;

	private String payeeAccountName;

	/**
	 * payeeAccountNo and payeeAcNo, like payerAccountNo and payerAcNo, are distinct fields with no
	 * link between them.
	 */
	private String payeeAccountNo;

	/**
	 * payeeAccountinnerFlag and innerFlag are also kept apart; a value written to one is not
	 * visible through the other.
	 */
	private String payeeAccountinnerFlag;

	/**
	 * payerCurrencyCode sits beside currencyCd with no sync, so code that reads the currency must
	 * use the same field the sender set.
	 */
	private String payerCurrencyCode;

	/**
	 * savePayeeFlag and ppayFlag are plain strings; no allowed set of values is enforced, so any
	 * flag text is accepted.
	 */
	private String savePayeeFlag;

	private String payeeDeptName;

	private String payeeDeptId;

	/**
	 * Amounts are text, so no rounding happens here: "100" and "100.00" stay different strings,
	 * and any arithmetic needs a parse, for example into BigDecimal.
	 */
	private String tranAmt;

	private String payerAccountNo;

	private String innerFlag;

	private String rtxnDesc;

	private String ppayFlag;

	private String ppayInJnlNo;

	private String jnlNo;
	
	private String payeeAcNo;  //账号
	
	private String payerAcNo;   //账号
	

	public String getAgrNo() {
		return agrNo;
	}

	public String getCurrencyCd() {
		return currencyCd;
	}

	public String getInnerFlag() {
		return innerFlag;
	}

	public String getJnlNo() {
		return jnlNo;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getPayeeAcNo() {
		return payeeAcNo;
	}

	public String getPayeeAccountName() {
		return payeeAccountName;
	}

	public String getPayeeAccountNo() {
		return payeeAccountNo;
	}

	public String getPayeeAccountinnerFlag() {
		return payeeAccountinnerFlag;
	}

	public String getPayeeCardNbr() {
		return payeeCardNbr;
	}

	public String getPayeeDeptId() {
		return payeeDeptId;
	}

	public String getPayeeDeptName() {
		return payeeDeptName;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public String getPayerAcNo() {
		return payerAcNo;
	}

	public String getPayerAccountName() {
		return payerAccountName;
	}

	public String getPayerAccountNo() {
		return payerAccountNo;
	}

	public String getPayerBankName() {
		return payerBankName;
	}

	public String getPayerCardNbr() {
		return payerCardNbr;
	}

	public String getPayerCurrencyCode() {
		return payerCurrencyCode;
	}

	public String getPayerName() {
		return payerName;
	}

	public String getPpayFlag() {
		return ppayFlag;
	}

	public String getPpayInJnlNo() {
		return ppayInJnlNo;
	}

	public String getRtxnDesc() {
		return rtxnDesc;
	}

	public String getSavePayeeFlag() {
		return savePayeeFlag;
	}

	public String getTranAmt() {
		return tranAmt;
	}

	public String getTrsAmount() {
		return trsAmount;
	}

	public void setAgrNo(String agrNo) {
		this.agrNo = agrNo;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public void setInnerFlag(String innerFlag) {
		this.innerFlag = innerFlag;
	}

	public void setJnlNo(String jnlNo) {
		this.jnlNo = jnlNo;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setPayeeAcNo(String payeeAcNo) {
		this.payeeAcNo = payeeAcNo;
	}

	public void setPayeeAccountName(String payeeAccountName) {
		this.payeeAccountName = payeeAccountName;
	}

	public void setPayeeAccountNo(String payeeAccountNo) {
		this.payeeAccountNo = payeeAccountNo;
	}

	public void setPayeeAccountinnerFlag(String payeeAccountinnerFlag) {
		this.payeeAccountinnerFlag = payeeAccountinnerFlag;
	}

	public void setPayeeCardNbr(String payeeCardNbr) {
		this.payeeCardNbr = payeeCardNbr;
	}

	public void setPayeeDeptId(String payeeDeptId) {
		this.payeeDeptId = payeeDeptId;
	}

	public void setPayeeDeptName(String payeeDeptName) {
		this.payeeDeptName = payeeDeptName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public void setPayerAcNo(String payerAcNo) {
		this.payerAcNo = payerAcNo;
	}

	public void setPayerAccountName(String payerAccountName) {
		this.payerAccountName = payerAccountName;
	}

	public void setPayerAccountNo(String payerAccountNo) {
		this.payerAccountNo = payerAccountNo;
	}

	public void setPayerBankName(String payerBankName) {
		this.payerBankName = payerBankName;
	}

	public void setPayerCardNbr(String payerCardNbr) {
		this.payerCardNbr = payerCardNbr;
	}

	public void setPayerCurrencyCode(String payerCurrencyCode) {
		this.payerCurrencyCode = payerCurrencyCode;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public void setPpayFlag(String ppayFlag) {
		this.ppayFlag = ppayFlag;
	}

	public void setPpayInJnlNo(String ppayInJnlNo) {
		this.ppayInJnlNo = ppayInJnlNo;
	}

	public void setRtxnDesc(String rtxnDesc) {
		this.rtxnDesc = rtxnDesc;
	}

	public void setSavePayeeFlag(String savePayeeFlag) {
		this.savePayeeFlag = savePayeeFlag;
	}

	public void setTranAmt(String tranAmt) {
		this.tranAmt = tranAmt;
	}

	public void setTrsAmount(String trsAmount) {
		this.trsAmount = trsAmount;
	}
	
	
	
}
