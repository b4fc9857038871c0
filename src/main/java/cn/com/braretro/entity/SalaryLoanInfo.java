/*
 * Serializable holder of ten string fields set and read through plain accessors. It has no
 * validation and no derived values, so unset fields are null.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * @ClassName: SalaryLoanInfo
 * @Description: name姓名,mobilePhone手机号,idNo身份证号,monIncome月收入,monLifepay月消费,monBalance月结余,payWay还款方式,loanAmount需求金额;
 */
public class SalaryLoanInfo implements Serializable {

	private String name;
	
	private String mobilePhone;
	
	private String idNo;
	
	/**
	 * monIncome, monLifepay and monBalance are independent strings. monBalance is not computed
	 * from the other two, so callers that need them consistent must set all three.
	 */
	private String monIncome;
	
	private String monLifepay;
	
	private String monBalance;
	
	private String payWay;
	
	private String loanAmount;
	
	/**
	 * No check here relates loanAmount to loanLimit; both are stored as given.
	 */
	private String loanLimit;

	/**
	 * otherPay is another free-standing string, not part of any calculation in this class.
	 */
	private String otherPay;

	public String getIdNo() {
		return idNo;
	}
	public String getLoanAmount() {
		return loanAmount;
	}
	public String getLoanLimit() {
		return loanLimit;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getMonBalance() {
		return monBalance;
	}
	public String getMonIncome() {
		return monIncome;
	}
	public String getMonLifepay() {
		return monLifepay;
	}
	public String getName() {
		return name;
	}
	public String getOtherPay() {
		return otherPay;
	}
	public String getPayWay() {
		return payWay;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setLoanLimit(String loanLimit) {
		this.loanLimit = loanLimit;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setMonBalance(String monBalance) {
		this.monBalance = monBalance;
	}

	public void setMonIncome(String monIncome) {
		this.monIncome = monIncome;
	}

	public void setMonLifepay(String monLifepay) {
		this.monLifepay = monLifepay;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOtherPay(String otherPay) {
		this.otherPay = otherPay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}
	
	
	
}
