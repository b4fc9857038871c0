/*
 * Holds sixteen String fields for one record, with getters and setters and a fixed
 * serialVersionUID. Requested and confirmed figures sit in separate fields, applicationAmount
 * against confirmedAmount and applicationvol against confirmedvol, and nothing here reconciles
 * them or checks one against the other. All values are text, set and returned unchanged, null
 * included.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class FundTransListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String applicationAmount;
	private String appsNo;
	/**
	 * businessCode is a plain String; this class holds no mapping from a code to its meaning.
	 */
	private String businessCode;
	private String confirmedAmount;
	/**
	 * confirmedvol and applicationvol keep a lower-case vol, so their bean properties are
	 * confirmedvol and applicationvol; a mapper expecting confirmedVol would not bind them.
	 */
	private String confirmedvol;
	private String custName;
	private String custType;
	private String depositAcct;
	private String acceptMethod;
	private String prodCode;
	private String prodName;
	private String taName;
	private String taNo;
	private String applicationvol;

	/**
	 * returnTrsState is text and is not checked against any fixed set of codes here.
	 */
	private String returnTrsState;

	/**
	 * uptdate is text, so a date set in one format comes back in that same format; sorting by it
	 * needs parsing.
	 */
	private String uptdate;

	public String getAcceptMethod() {
		return acceptMethod;
	}

	public String getApplicationAmount() {
		return applicationAmount;
	}

	public String getApplicationvol() {
		return applicationvol;
	}

	public String getAppsNo() {
		return appsNo;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public String getConfirmedAmount() {
		return confirmedAmount;
	}

	public String getConfirmedvol() {
		return confirmedvol;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustType() {
		return custType;
	}

	public String getDepositAcct() {
		return depositAcct;
	}

	public String getProdCode() {
		return prodCode;
	}

	public String getProdName() {
		return prodName;
	}

	public String getReturnTrsState() {
		return returnTrsState;
	}

	public String getTaName() {
		return taName;
	}

	public String getTaNo() {
		return taNo;
	}

	public String getUptdate() {
		return uptdate;
	}

	public void setAcceptMethod(String acceptMethod) {
		this.acceptMethod = acceptMethod;
	}

	public void setApplicationAmount(String applicationAmount) {
		this.applicationAmount = applicationAmount;
	}

	public void setApplicationvol(String applicationvol) {
		this.applicationvol = applicationvol;
	}

	public void setAppsNo(String appsNo) {
		this.appsNo = appsNo;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public void setConfirmedAmount(String confirmedAmount) {
		this.confirmedAmount = confirmedAmount;
	}

	public void setConfirmedvol(String confirmedvol) {
		this.confirmedvol = confirmedvol;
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

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setReturnTrsState(String returnTrsState) {
		this.returnTrsState = returnTrsState;
	}

	public void setTaName(String taName) {
		this.taName = taName;
	}

	public void setTaNo(String taNo) {
		this.taNo = taNo;
	}

	public void setUptdate(String uptdate) {
		this.uptdate = uptdate;
	}

}
