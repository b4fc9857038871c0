/*
 * Plain serializable carrier of twenty-eight string fields. Each getter and setter stores and
 * returns its value unchanged. Nothing is validated, converted or defaulted, so unset fields read
 * as null. Two fields whose names differ only in letter case are separate storage. The journal
 * fields use accessor names that begin with an underscore.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so Java computes one from the class structure; adding,
 * removing or renaming members changes it and breaks reading older serialized instances.
 */
public class PaymentInfo implements Serializable {

	private String cifNo;

	/**
	 * localIZed is independent of localized further down: after setLocalIZed("x"), getLocalized()
	 * still returns whatever setLocalized stored, or null.
	 */
	private String localIZed;

	private String acNo;

	private String feeType;

	private String mobilePhone;

	private String phoneType;

	private String recharge;

	private String remark;

	private String userId;

	private String jnlNo;

	private String localized;

	private String clientNo;

	private String payNo;

	/**
	 * Balances and amounts such as availBal and bilAmt are stored as text; callers doing
	 * arithmetic must parse them and decide how to treat null or blank.
	 */
	private String availBal;

	private String quryNo;

	private String usrNo;

	private String seq;

	private String termDate;

	private String chlFlg;

	private String payerAcNo;

	private String feeSeq;

	private String jnlStatus;
	
	private String areaCod;
	
	private String payNum;
	
	private String arrearageNum;
	
	private String bilTyp;
	
	private String bilAmt;
	
	private String usrTyp;
	
	public String getAcNo() {
		return acNo;
	}

	public String getAreaCod() {
		return areaCod;
	}

	public String getArrearageNum() {
		return arrearageNum;
	}

	public String getAvailBal() {
		return availBal;
	}

	public String getBilAmt() {
		return bilAmt;
	}

	public String getBilTyp() {
		return bilTyp;
	}

	public String getChlFlg() {
		return chlFlg;
	}

	public String getCifNo() {
		return cifNo;
	}

	public String getClientNo() {
		return clientNo;
	}

	public String getFeeSeq() {
		return feeSeq;
	}

	public String getFeeType() {
		return feeType;
	}

	public String getLocalIZed() {
		return localIZed;
	}

	public String getLocalized() {
		return localized;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getPayNo() {
		return payNo;
	}

	public String getPayNum() {
		return payNum;
	}

	public String getPayerAcNo() {
		return payerAcNo;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public String getQuryNo() {
		return quryNo;
	}

	public String getRecharge() {
		return recharge;
	}

	public String getRemark() {
		return remark;
	}

	public String getSeq() {
		return seq;
	}

	public String getTermDate() {
		return termDate;
	}

	public String getUserId() {
		return userId;
	}

	public String getUsrNo() {
		return usrNo;
	}

	public String getUsrTyp() {
		return usrTyp;
	}
	
	/**
	 * JavaBeans-style introspection derives the property name from this accessor, giving _JnlNo
	 * rather than jnlNo. Mapping by field name and mapping by accessor name therefore see
	 * different keys.
	 */
	public String get_JnlNo() {
		return jnlNo;
	}

	/**
	 * Same underscore naming as get_JnlNo: the bean property is _JnlStatus while the field is
	 * jnlStatus.
	 */
	public String get_JnlStatus() {
		return jnlStatus;
	}

	public void setAcNo(String acNo) {
		this.acNo = acNo;
	}

	public void setAreaCod(String areaCod) {
		this.areaCod = areaCod;
	}

	public void setArrearageNum(String arrearageNum) {
		this.arrearageNum = arrearageNum;
	}

	public void setAvailBal(String availBal) {
		this.availBal = availBal;
	}

	public void setBilAmt(String bilAmt) {
		this.bilAmt = bilAmt;
	}

	public void setBilTyp(String bilTyp) {
		this.bilTyp = bilTyp;
	}

	public void setChlFlg(String chlFlg) {
		this.chlFlg = chlFlg;
	}

	public void setCifNo(String cifNo) {
		this.cifNo = cifNo;
	}

	public void setClientNo(String clientNo) {
		this.clientNo = clientNo;
	}

	public void setFeeSeq(String feeSeq) {
		this.feeSeq = feeSeq;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public void setLocalIZed(String localIZed) {
		this.localIZed = localIZed;
	}

	public void setLocalized(String localized) {
		this.localized = localized;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public void setPayNum(String payNum) {
		this.payNum = payNum;
	}

	public void setPayerAcNo(String payerAcNo) {
		this.payerAcNo = payerAcNo;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public void setQuryNo(String quryNo) {
		this.quryNo = quryNo;
	}

	public void setRecharge(String recharge) {
		this.recharge = recharge;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setTermDate(String termDate) {
		this.termDate = termDate;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUsrNo(String usrNo) {
		this.usrNo = usrNo;
	}

	public void setUsrTyp(String usrTyp) {
		this.usrTyp = usrTyp;
	}
	
	/**
	 * Writes jnlNo; pairs with get_JnlNo, so a bean mapper matches both under the same _JnlNo
	 * property.
	 */
	public void set_JnlNo(String jnlNo) {
		this.jnlNo = jnlNo;
	}

	public void set_JnlStatus(String jnlStatus) {
		this.jnlStatus = jnlStatus;
	}
}
