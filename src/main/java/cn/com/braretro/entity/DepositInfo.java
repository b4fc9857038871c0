/*
 * Holds twenty-three String fields that mix balance and amount figures with holder data such as
 * name, idNo, idType, cifNo and mobilePhone, each exposed through a plain getter and setter. No
 * value is parsed, validated or derived from another. Setters keep whatever reference they
 * receive, null included, and unset fields read back as null. A fixed serialVersionUID of 1L keeps
 * the serialized form's version stable across compatible edits.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class DepositInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String acctBal;
	private String acctNbr;
	/**
	 * availBalance, balance and acctBal are three independent fields; updating one never adjusts
	 * the others, so any relation between them has to be kept by callers.
	 */
	private String availBalance;
	private String balance;
	private String depositAmount;
	private String freezeAmt;
	/**
	 * intelAcctCnt is a String, so it is not a number until a caller parses it, and a null or
	 * empty value is not defaulted to zero.
	 */
	private String intelAcctCnt;
	private String rateAccumulate;
	private String totalExpIncome;
	private String totalInteRest;
	private String trsferAmount;
	private String upExistAmount;
	private String userSeq;
	private String currency;
	private String openAmt;
	/**
	 * The field no has accessors getNo and setNo, giving bean property no.
	 */
	private String no;
	private String bankAcType;
	private String name;
	private String idNo;
	private String idType;
	private String cifNo;
	/**
	 * acName is separate from name; the class neither copies nor compares them.
	 */
	private  String acName;

    private String mobilePhone;
    
    
	/**
	 * Static, so it belongs to the class rather than to any instance; it simply returns the
	 * constant 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAcName() {
		return acName;
	}

	public String getAcctBal() {
		return acctBal;
	}

	public String getAcctNbr() {
		return acctNbr;
	}

	public String getAvailBalance() {
		return availBalance;
	}

	public String getBalance() {
		return balance;
	}

	public String getBankAcType() {
		return bankAcType;
	}

	public String getCifNo() {
		return cifNo;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDepositAmount() {
		return depositAmount;
	}

	public String getFreezeAmt() {
		return freezeAmt;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getIdType() {
		return idType;
	}

	public String getIntelAcctCnt() {
		return intelAcctCnt;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getName() {
		return name;
	}

	public String getNo() {
		return no;
	}

	public String getOpenAmt() {
		return openAmt;
	}

	public String getRateAccumulate() {
		return rateAccumulate;
	}

	public String getTotalExpIncome() {
		return totalExpIncome;
	}

	public String getTotalInteRest() {
		return totalInteRest;
	}

	public String getTrsferAmount() {
		return trsferAmount;
	}

	public String getUpExistAmount() {
		return upExistAmount;
	}

	public String getUserSeq() {
		return userSeq;
	}

	public void setAcName(String acName) {
		this.acName = acName;
	}

	public void setAcctBal(String acctBal) {
		this.acctBal = acctBal;
	}

	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}

	public void setAvailBalance(String availBalance) {
		this.availBalance = availBalance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setBankAcType(String bankAcType) {
		this.bankAcType = bankAcType;
	}

	public void setCifNo(String cifNo) {
		this.cifNo = cifNo;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}

	public void setFreezeAmt(String freezeAmt) {
		this.freezeAmt = freezeAmt;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setIntelAcctCnt(String intelAcctCnt) {
		this.intelAcctCnt = intelAcctCnt;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setOpenAmt(String openAmt) {
		this.openAmt = openAmt;
	}

	public void setRateAccumulate(String rateAccumulate) {
		this.rateAccumulate = rateAccumulate;
	}

	public void setTotalExpIncome(String totalExpIncome) {
		this.totalExpIncome = totalExpIncome;
	}

	public void setTotalInteRest(String totalInteRest) {
		this.totalInteRest = totalInteRest;
	}

	public void setTrsferAmount(String trsferAmount) {
		this.trsferAmount = trsferAmount;
	}

	public void setUpExistAmount(String upExistAmount) {
		this.upExistAmount = upExistAmount;
	}

	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
	}
	
}
