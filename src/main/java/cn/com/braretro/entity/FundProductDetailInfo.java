/*
 * Holds nine String fields for one product row, accessed through plain getters and setters, with a
 * fixed serialVersionUID. No field is derived from another, and no value is validated.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class FundProductDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	
	private String distributorcode;
	private String prodCode;
	private String prodName;
	/**
	 * sevanNualyield and seven are separate fields with their own accessors; the class never fills
	 * one from the other.
	 */
	private String sevanNualyield;

	private String seven;
	private String taNo;
	private String tbop;
	/**
	 * tenthousandFundIncome and tradeDate are text, so a value set as "1.2345" or as a date string
	 * is returned exactly as given, digits and format unchanged.
	 */
	private String tenthousandFundIncome;
	
	private String tradeDate;

	public String getDistributorcode() {
		return distributorcode;
	}

	public String getProdCode() {
		return prodCode;
	}

	public String getProdName() {
		return prodName;
	}

	public String getSevanNualyield() {
		return sevanNualyield;
	}

	public String getSeven() {
		return seven;
	}

	public String getTaNo() {
		return taNo;
	}

	public String getTbop() {
		return tbop;
	}

	public String getTenthousandFundIncome() {
		return tenthousandFundIncome;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public void setDistributorcode(String distributorcode) {
		this.distributorcode = distributorcode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setSevanNualyield(String sevanNualyield) {
		this.sevanNualyield = sevanNualyield;
	}

	public void setSeven(String seven) {
		this.seven = seven;
	}

	public void setTaNo(String taNo) {
		this.taNo = taNo;
	}

	public void setTbop(String tbop) {
		this.tbop = tbop;
	}

	public void setTenthousandFundIncome(String tenthousandFundIncome) {
		this.tenthousandFundIncome = tenthousandFundIncome;
	}

	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}
}
