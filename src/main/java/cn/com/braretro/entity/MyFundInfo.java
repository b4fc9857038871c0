/*
 * Describes one fund holding for a customer: account identifiers, the TA and product it belongs
 * to, and the held units with cumulative and daily income. All values are Strings that are stored
 * and returned unchanged, so numeric fields must be parsed by the caller.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 子基金账户信息
 */
public class MyFundInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * custType, depositAcct, taaccountId and taNo are stored with no interpretation, and nothing
	 * links taNo to taName or prodCode to prodName, so each pair can disagree.
	 */
	private String custType;
	private String custName;//户名
	private String depositAcct;
	private String taaccountId;
	private String taNo;
	private String taName;//TA名称
	private String prodCode;//产品代码
	private String prodName;//产品名称
	
	/**
	 * fundvol, sumIncome and incomeAmount are independent, and sumIncome is not accumulated from
	 * incomeAmount here, so each must be set from its own source.
	 */
	private String fundvol;//持仓份额
	private String sumIncome;//累计收益
	private String incomeAmount;//当日收益
	public String getCustName() {
		return custName;
	}
	public String getCustType() {
		return custType;
	}
	public String getDepositAcct() {
		return depositAcct;
	}
	public String getFundvol() {
		return fundvol;
	}
	public String getIncomeAmount() {
		return incomeAmount;
	}
	public String getProdCode() {
		return prodCode;
	}
	public String getProdName() {
		return prodName;
	}
	public String getSumIncome() {
		return sumIncome;
	}
	public String getTaName() {
		return taName;
	}
	public String getTaNo() {
		return taNo;
	}
	public String getTaaccountId() {
		return taaccountId;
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
	public void setFundvol(String fundvol) {
		this.fundvol = fundvol;
	}
	public void setIncomeAmount(String incomeAmount) {
		this.incomeAmount = incomeAmount;
	}
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	public void setSumIncome(String sumIncome) {
		this.sumIncome = sumIncome;
	}
	public void setTaName(String taName) {
		this.taName = taName;
	}
	public void setTaNo(String taNo) {
		this.taNo = taNo;
	}
	public void setTaaccountId(String taaccountId) {
		this.taaccountId = taaccountId;
	}
	
}
