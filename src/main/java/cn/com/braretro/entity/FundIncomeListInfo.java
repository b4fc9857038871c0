/*
 * Holds eight String fields for customer, product and income values, with plain getters and
 * setters and a fixed serialVersionUID of 1L. Nothing is parsed or checked, so incomeAmount and
 * incomeDay keep whatever text was set, and unset fields read back as null.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class FundIncomeListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String custName;

	private String custType;

	private String depositAcct;

	/**
	 * incomeAmount is kept as text; summing several records requires the caller to parse each
	 * value and to handle a null or blank one.
	 */
	private String incomeAmount;

	private String incomeDay;

	private String prodCode;

	private String prodName;

	private String taNo;

	public String getCustName() {
		return custName;
	}

	public String getCustType() {
		return custType;
	}

	public String getDepositAcct() {
		return depositAcct;
	}

	public String getIncomeAmount() {
		return incomeAmount;
	}

	public String getIncomeDay() {
		return incomeDay;
	}

	public String getProdCode() {
		return prodCode;
	}

	public String getProdName() {
		return prodName;
	}

	public String getTaNo() {
		return taNo;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public void setDepositAcct(String depositAcct) {
		this.depositAcct = depositAcct;
	}

	public void setIncomeAmount(String incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public void setIncomeDay(String incomeDay) {
		this.incomeDay = incomeDay;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setTaNo(String taNo) {
		this.taNo = taNo;
	}

}
