/*
 * Describes a product through twenty String fields, exposed as simple getters and setters, with a
 * fixed serialVersionUID of 1L. Codes, names, dates, status and yield figures are all kept as
 * text. The class does not parse dates, check date order or convert yields. Each setter overwrites
 * its single field and leaves the rest untouched.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class FundProductInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String prodCode;

	private String prodName;

	private String taNo;

	private String taName;

	private String managerCode;

	private String managerName;

	private String custodianCode;

	private String shareType;

	private String riskLevel;

	/**
	 * dividEnd and dividentDate are two independent fields despite their similar names;
	 * getDividEnd and getDividentDate each return only their own value.
	 */
	private String dividEnd;

	/**
	 * holdMin is a String, so a minimum such as "100" must be parsed before it is compared with an
	 * amount; the class performs no such check.
	 */
	private String holdMin;

	/**
	 * The ipostartDate and ipoendDate pair is stored as given; nothing here ensures the start is
	 * not after the end, so an inverted pair passes through unchanged.
	 */
	private String ipostartDate;

	private String ipoendDate;

	private String establishDate;

	private String dividentDate;

	private String incomeregistDate;

	/**
	 * status is free text; this class defines no set of allowed values.
	 */
	private String status;

	private String prodType;

	/**
	 * sevanNualyield and tenthousandFundIncome share their names with fields of the product detail
	 * class, but no values are shared; each object holds only what its own setters were given.
	 */
	private String sevanNualyield;

	private String tenthousandFundIncome;

	public String getCustodianCode() {
		return custodianCode;
	}

	public String getDividEnd() {
		return dividEnd;
	}

	public String getDividentDate() {
		return dividentDate;
	}

	public String getEstablishDate() {
		return establishDate;
	}

	public String getHoldMin() {
		return holdMin;
	}

	public String getIncomeregistDate() {
		return incomeregistDate;
	}

	public String getIpoendDate() {
		return ipoendDate;
	}

	public String getIpostartDate() {
		return ipostartDate;
	}

	public String getManagerCode() {
		return managerCode;
	}

	public String getManagerName() {
		return managerName;
	}

	public String getProdCode() {
		return prodCode;
	}

	public String getProdName() {
		return prodName;
	}

	public String getProdType() {
		return prodType;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public String getSevanNualyield() {
		return sevanNualyield;
	}

	public String getShareType() {
		return shareType;
	}

	public String getStatus() {
		return status;
	}

	public String getTaName() {
		return taName;
	}

	public String getTaNo() {
		return taNo;
	}

	public String getTenthousandFundIncome() {
		return tenthousandFundIncome;
	}

	public void setCustodianCode(String custodianCode) {
		this.custodianCode = custodianCode;
	}

	public void setDividEnd(String dividEnd) {
		this.dividEnd = dividEnd;
	}

	public void setDividentDate(String dividentDate) {
		this.dividentDate = dividentDate;
	}

	public void setEstablishDate(String establishDate) {
		this.establishDate = establishDate;
	}

	public void setHoldMin(String holdMin) {
		this.holdMin = holdMin;
	}

	public void setIncomeregistDate(String incomeregistDate) {
		this.incomeregistDate = incomeregistDate;
	}

	public void setIpoendDate(String ipoendDate) {
		this.ipoendDate = ipoendDate;
	}

	public void setIpostartDate(String ipostartDate) {
		this.ipostartDate = ipostartDate;
	}

	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setProdType(String prodType) {
		this.prodType = prodType;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public void setSevanNualyield(String sevanNualyield) {
		this.sevanNualyield = sevanNualyield;
	}

	public void setShareType(String shareType) {
		this.shareType = shareType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTaName(String taName) {
		this.taName = taName;
	}

	public void setTaNo(String taNo) {
		this.taNo = taNo;
	}

	public void setTenthousandFundIncome(String tenthousandFundIncome) {
		this.tenthousandFundIncome = tenthousandFundIncome;
	}

}
