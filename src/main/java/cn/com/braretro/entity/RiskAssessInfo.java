/*
 * Serializable holder of twenty-three string fields whose getters and setters only store and
 * return values. Accessor names mix camelCase and underscore styles. Two similarly named
 * accessors, getCustType and getCust_type, read different fields. No value is parsed or checked,
 * so dates, levels and scores are whatever strings were set.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 投资评估
 */
public class RiskAssessInfo implements Serializable{
	
	/**
	 * Fixed at 1, so serialized instances stay compatible across compatible member changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 用户姓名
	 */
	private String userName;

	/**
	 * 账号
	 */
	private String acNo;

	/**
	 * 证件号码
	 */
	private String idNo;

	private String bankCustCode;

	/**
	 * 证件类型
	 */
	private String idType;

	/**
	 * 投资风险级别
	 */
	private String riskLevel;

	/**
	 * 评估日期
	 */
	private String assessDate;

	/**
	 * 风险截止日期
	 */
	private String riskEndDate;
	
	private String riskFlag;

	/**
	 * Reached only through getCust_type and setCust_type. It is stored separately from custType,
	 * which uses getCustType and setCustType.
	 */
	private String custTypeCode;

	private String custRisk;

	private String custName;

	/**
	 * 客户身份证号
	 */
	private String idCode;

	/**
	 * 手机号
	 */
	private String mobileTelno;

	/**
	 * 客户地址
	 */
	private String address;
	
	private String custType;

	private String depositAcct;

	private String paperCode;

	/**
	 * Stored as one string. Nothing here splits it or links it to paperCode or totalPoint.
	 */
	private String answer;

	/**
	 * 理财经理ID
	 */
	private String fmManagerNo;

	private String fmAcct;
	
	private String custRiskGradeName;
	
	/**
	 * A string, not a number, so a score must be parsed by the caller; no accessor derives it from
	 * answer.
	 */
	private String totalPoint;
	
	public String getAcNo() {
		return acNo;
	}

	public String getAddress() {
		return address;
	}

	public String getAnswer() {
		return answer;
	}

	public String getAssessDate() {
		return assessDate;
	}

	/**
	 * Underscore accessor for bankCustCode; bean mappers see the property bank_cust_code.
	 */
	public String getBank_cust_code() {
		return bankCustCode;
	}

	public String getCustType() {
		return custType;
	}

	public String getCust_name() {
		return custName;
	}

	public String getCust_risk() {
		return custRisk;
	}

	/**
	 * Returns custTypeCode, not custType. For example, after setCustType("A") and
	 * setCust_type("B"), getCustType() gives A and this gives B.
	 */
	public String getCust_type() {
		return custTypeCode;
	}
	
	/**
	 * Bean-style mappers see this as the all-lower-case property custriskgradename, even though
	 * the field is camelCase. getTotalpoint follows the same pattern with totalpoint.
	 */
	public String getCustriskgradename() {
		return custRiskGradeName;
	}

	public String getDeposit_acct() {
		return depositAcct;
	}

	public String getFm_acct() {
		return fmAcct;
	}

	public String getFm_manager_no() {
		return fmManagerNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getId_code() {
		return idCode;
	}

	public String getId_type() {
		return idType;
	}

	public String getMobile_telno() {
		return mobileTelno;
	}

	public String getPaper_code() {
		return paperCode;
	}

	public String getRiskFlag() {
		return riskFlag;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public String getRisk_end_date() {
		return riskEndDate;
	}

	public String getTotalpoint(){
		return totalPoint;
	}
	
	public String getUserName() {
		return userName;
	}

	public void setAcNo(String acNo) {
		this.acNo = acNo;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAssessDate(String assessDate) {
		this.assessDate = assessDate;
	}

	public void setBank_cust_code(String bankCustCode) {
		this.bankCustCode = bankCustCode;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public void setCust_name(String custName) {
		this.custName = custName;
	}

	public void setCust_risk(String custRisk) {
		this.custRisk = custRisk;
	}

	public void setCust_type(String custTypeCode) {
		this.custTypeCode = custTypeCode;
	}
	
	public void setCustriskgradename(String custRiskGradeName) {
		this.custRiskGradeName =  custRiskGradeName;
	}

	public void setDeposit_acct(String depositAcct) {
		this.depositAcct = depositAcct;
	}

	public void setFm_acct(String fmAcct) {
		this.fmAcct = fmAcct;
	}

	public void setFm_manager_no(String fmManagerNo) {
		this.fmManagerNo = fmManagerNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setId_code(String idCode) {
		this.idCode = idCode;
	}

	public void setId_type(String idType) {
		this.idType = idType;
	}

	public void setMobile_telno(String mobileTelno) {
		this.mobileTelno = mobileTelno;
	}

	public void setPaper_code(String paperCode) {
		this.paperCode = paperCode;
	}

	public void setRiskFlag(String riskFlag) {
		this.riskFlag = riskFlag;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public void setRisk_end_date(String riskEndDate) {
		this.riskEndDate = riskEndDate;
	}
	
	public void setTotalpoint(String totalPoint){
		this.totalPoint = totalPoint;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
