/*
 * Mutable, serializable record of one wealth product, holding or order in which every value is
 * kept as text. Nothing is parsed or checked: each setter stores what it gets, each getter returns
 * its field, and a field never set reads as null. Formatting happens in callers;
 * FinancialCancelAdapter and FinancialMyAdapter pass amounts, dates and planIncome through
 * StringFormatUtils, StringFormatUtils2 and FormatUtils. Several field names differ only by letter
 * case or prefix, and each of them is a separate field.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * A wealth-management product, holding or order as the server sends it; every value is text.
 */
public class FinancialInfo implements Serializable {
	/**
	 * Fixes the stream version; if it changes, objects serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Default serialization writes these fields by name, so renaming one drops its value from
	 * older streams and the renamed field reads as null.
	 */
	private String alias;
	private String saleMode;
	private String prdSponsor;
	/**
	 * prdCode, proCode and prodCode are three separate fields; setting one leaves the others
	 * unchanged.
	 */
	private String prdCode;
	/**
	 * Likewise prdName, proName and prodName; FinancialCancelAdapter and FinancialMyAdapter show
	 * prdName.
	 */
	private String prdName;
	private String prdType;
	private String ccyType;
	private String riskLevel;
	/**
	 * perSigMinBuyAmt and perSigMinbuyamt differ only in letter case and hold separate values.
	 */
	private String perSigMinBuyAmt;
	/**
	 * perSigMaxBuyAmt and perSigMaxbuyamt further down are separate in the same way.
	 */
	private String perSigMaxBuyAmt;
	private String perBuyStepamt;
	private String perSigMinbuyamt;
	/**
	 * bookingBugInvalidDate and bookingBuyInvalidDate differ by one letter and are separate
	 * fields.
	 */
	private String bookingBugInvalidDate;
	private String logo;
	private String buyFlag;
	private String remindMsg;
	private String colBeginDate;
	private String colEndDate;
	private String establishDate;
	/**
	 * income, planIncome and expectYield are separate fields; of these FinancialMyAdapter displays
	 * only planIncome.
	 */
	private String income;
	private String isSave;
	private String minBuyAmt;
	/**
	 * prdDay and prodDay are separate fields.
	 */
	private String prdDay;
	private String prdEndDate;
	private String prdStatus;
	private String stepAmt;
	private String planIncome;
	/**
	 * prdAmt, appAmt and amount are separate amounts in text form; the adapters format prdAmt and
	 * appAmt with StringFormatUtils.formatMoneyWithCurrency.
	 */
	private String prdAmt;
	private String prdVol;
	private String proName;
	private String proType;
	private String proScope;
	private String expectYield;
	private String proDeadline;
	private String startDate;
	private String endDate;
	private String isRedeem;
	private String prodCut;
	private String custRisk;
	private String riskFlag;
	private String acceptMethod;
	private String appAmt;
	private String deadLimit;
	/**
	 * transDate and trsDate are separate fields; FinancialCancelAdapter shows transDate.
	 */
	private String transDate;
	private String originAppSno;
	private String startIntDate;
	private String endIntDate;
	/**
	 * The leading underscore carries into the accessor names get_MCSJnlNo and set_MCSJnlNo.
	 */
	private String _MCSJnlNo;
	private String amount;
	private String payerAcNo;
	private String saleTimeFlag;
	private String saleDate;
	private String saleFlag;
	private String saleTime;
	private String prdRedeemQuota;
	private String prdTotalQuota;
	private String redeemCount;
	private String versionCode;
	private String fileStr;
	private String fileName;
	private String fileNum;
	private String agrcurrentPageBottom;
	private String agrtotalPagesBottom;
	private String agreementFileAlias;
	private String riskFileAlias;
	private String bookingBuyInvalidDate;
	private String busiCode;
	private String crowdFundCode;
	private String incomeCut;
	private String perSigMaxbuyamt;
	private String prdMinQuota;
	private String prdRedeemPercent;
	private String proCode;
	private String prodCode;
	private String prodDay;
	private String prodName;
	private String redeemFlag;
	private String tradeStatus;
	private String trsDate;

	/**
	 * Getters return the stored reference, or null if the setter was never called.
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * Setters store the value as given, including null or empty text, without trimming or
	 * validation.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getSaleMode() {
		return saleMode;
	}

	public void setSaleMode(String saleMode) {
		this.saleMode = saleMode;
	}

	public String getPrdSponsor() {
		return prdSponsor;
	}

	public void setPrdSponsor(String prdSponsor) {
		this.prdSponsor = prdSponsor;
	}

	/**
	 * FinancialMyAdapter shows this code unchanged.
	 */
	public String getPrdCode() {
		return prdCode;
	}

	public void setPrdCode(String prdCode) {
		this.prdCode = prdCode;
	}

	/**
	 * Both adapters above show this unchanged; TextView.setText shows null as empty text.
	 */
	public String getPrdName() {
		return prdName;
	}

	public void setPrdName(String prdName) {
		this.prdName = prdName;
	}

	public String getPrdType() {
		return prdType;
	}

	public void setPrdType(String prdType) {
		this.prdType = prdType;
	}

	public String getCcyType() {
		return ccyType;
	}

	public void setCcyType(String ccyType) {
		this.ccyType = ccyType;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getPerSigMinBuyAmt() {
		return perSigMinBuyAmt;
	}

	public void setPerSigMinBuyAmt(String perSigMinBuyAmt) {
		this.perSigMinBuyAmt = perSigMinBuyAmt;
	}

	public String getPerSigMaxBuyAmt() {
		return perSigMaxBuyAmt;
	}

	public void setPerSigMaxBuyAmt(String perSigMaxBuyAmt) {
		this.perSigMaxBuyAmt = perSigMaxBuyAmt;
	}

	public String getPerBuyStepamt() {
		return perBuyStepamt;
	}

	public void setPerBuyStepamt(String perBuyStepamt) {
		this.perBuyStepamt = perBuyStepamt;
	}

	/**
	 * Accessor names differ only in case from getPerSigMinBuyAmt, so callers must match the exact
	 * case to reach this field.
	 */
	public String getPerSigMinbuyamt() {
		return perSigMinbuyamt;
	}

	public void setPerSigMinbuyamt(String perSigMinbuyamt) {
		this.perSigMinbuyamt = perSigMinbuyamt;
	}

	/**
	 * Reads bookingBugInvalidDate; setBookingBuyInvalidDate further down writes the other field.
	 */
	public String getBookingBugInvalidDate() {
		return bookingBugInvalidDate;
	}

	public void setBookingBugInvalidDate(String bookingBugInvalidDate) {
		this.bookingBugInvalidDate = bookingBugInvalidDate;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getBuyFlag() {
		return buyFlag;
	}

	public void setBuyFlag(String buyFlag) {
		this.buyFlag = buyFlag;
	}

	public String getRemindMsg() {
		return remindMsg;
	}

	public void setRemindMsg(String remindMsg) {
		this.remindMsg = remindMsg;
	}

	public String getColBeginDate() {
		return colBeginDate;
	}

	public void setColBeginDate(String colBeginDate) {
		this.colBeginDate = colBeginDate;
	}

	public String getColEndDate() {
		return colEndDate;
	}

	public void setColEndDate(String colEndDate) {
		this.colEndDate = colEndDate;
	}

	public String getEstablishDate() {
		return establishDate;
	}

	public void setEstablishDate(String establishDate) {
		this.establishDate = establishDate;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getIsSave() {
		return isSave;
	}

	public void setIsSave(String isSave) {
		this.isSave = isSave;
	}

	public String getMinBuyAmt() {
		return minBuyAmt;
	}

	public void setMinBuyAmt(String minBuyAmt) {
		this.minBuyAmt = minBuyAmt;
	}

	public String getPrdDay() {
		return prdDay;
	}

	public void setPrdDay(String prdDay) {
		this.prdDay = prdDay;
	}

	/**
	 * FinancialMyAdapter passes this through StringFormatUtils2.insertDateDashes before display.
	 */
	public String getPrdEndDate() {
		return prdEndDate;
	}

	public void setPrdEndDate(String prdEndDate) {
		this.prdEndDate = prdEndDate;
	}

	public String getPrdStatus() {
		return prdStatus;
	}

	public void setPrdStatus(String prdStatus) {
		this.prdStatus = prdStatus;
	}

	public String getStepAmt() {
		return stepAmt;
	}

	public void setStepAmt(String stepAmt) {
		this.stepAmt = stepAmt;
	}

	/**
	 * FinancialMyAdapter formats this with FormatUtils.formatTwoDecimals and appends a percent
	 * sign without scaling it.
	 */
	public String getPlanIncome() {
		return planIncome;
	}

	public void setPlanIncome(String planIncome) {
		this.planIncome = planIncome;
	}

	/**
	 * Held amount text passed to StringFormatUtils.formatMoneyWithCurrency by FinancialMyAdapter.
	 */
	public String getPrdAmt() {
		return prdAmt;
	}

	public void setPrdAmt(String prdAmt) {
		this.prdAmt = prdAmt;
	}

	public String getPrdVol() {
		return prdVol;
	}

	public void setPrdVol(String prdVol) {
		this.prdVol = prdVol;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getProType() {
		return proType;
	}

	public void setProType(String proType) {
		this.proType = proType;
	}

	public String getProScope() {
		return proScope;
	}

	public void setProScope(String proScope) {
		this.proScope = proScope;
	}

	public String getExpectYield() {
		return expectYield;
	}

	public void setExpectYield(String expectYield) {
		this.expectYield = expectYield;
	}

	public String getProDeadline() {
		return proDeadline;
	}

	public void setProDeadline(String proDeadline) {
		this.proDeadline = proDeadline;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * Flag values such as isRedeem are strings, so tests must compare text with equals, not with
	 * ==.
	 */
	public String getIsRedeem() {
		return isRedeem;
	}

	public void setIsRedeem(String isRedeem) {
		this.isRedeem = isRedeem;
	}

	public String getProdCut() {
		return prodCut;
	}

	public void setProdCut(String prodCut) {
		this.prodCut = prodCut;
	}

	public String getCustRisk() {
		return custRisk;
	}

	public void setCustRisk(String custRisk) {
		this.custRisk = custRisk;
	}

	public String getRiskFlag() {
		return riskFlag;
	}

	public void setRiskFlag(String riskFlag) {
		this.riskFlag = riskFlag;
	}

	/**
	 * FinancialCancelAdapter maps this value to display text through FormatUtils.getOrderTypeText.
	 */
	public String getAcceptMethod() {
		return acceptMethod;
	}

	public void setAcceptMethod(String acceptMethod) {
		this.acceptMethod = acceptMethod;
	}

	/**
	 * Formatted by StringFormatUtils.formatMoneyWithCurrency in FinancialCancelAdapter.
	 */
	public String getAppAmt() {
		return appAmt;
	}

	public void setAppAmt(String appAmt) {
		this.appAmt = appAmt;
	}

	public String getDeadLimit() {
		return deadLimit;
	}

	public void setDeadLimit(String deadLimit) {
		this.deadLimit = deadLimit;
	}

	/**
	 * Passed through StringFormatUtils2.insertDateDashes in FinancialCancelAdapter.
	 */
	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	/**
	 * Shown unchanged by FinancialCancelAdapter.
	 */
	public String getOriginAppSno() {
		return originAppSno;
	}

	public void setOriginAppSno(String originAppSno) {
		this.originAppSno = originAppSno;
	}

	public String getStartIntDate() {
		return startIntDate;
	}

	public void setStartIntDate(String startIntDate) {
		this.startIntDate = startIntDate;
	}

	public String getEndIntDate() {
		return endIntDate;
	}

	public void setEndIntDate(String endIntDate) {
		this.endIntDate = endIntDate;
	}

	public String get_MCSJnlNo() {
		return _MCSJnlNo;
	}

	public void set_MCSJnlNo(String _MCSJnlNo) {
		this._MCSJnlNo = _MCSJnlNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPayerAcNo() {
		return payerAcNo;
	}

	public void setPayerAcNo(String payerAcNo) {
		this.payerAcNo = payerAcNo;
	}

	/**
	 * saleTimeFlag, saleDate, saleFlag and saleTime are independent; setting one does not update
	 * the others.
	 */
	public String getSaleTimeFlag() {
		return saleTimeFlag;
	}

	public void setSaleTimeFlag(String saleTimeFlag) {
		this.saleTimeFlag = saleTimeFlag;
	}

	public String getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
	}

	public String getSaleFlag() {
		return saleFlag;
	}

	public void setSaleFlag(String saleFlag) {
		this.saleFlag = saleFlag;
	}

	public String getSaleTime() {
		return saleTime;
	}

	public void setSaleTime(String saleTime) {
		this.saleTime = saleTime;
	}

	/**
	 * Quota values are text; code doing arithmetic on them must parse them first and handle null
	 * or empty text.
	 */
	public String getPrdRedeemQuota() {
		return prdRedeemQuota;
	}

	public void setPrdRedeemQuota(String prdRedeemQuota) {
		this.prdRedeemQuota = prdRedeemQuota;
	}

	public String getPrdTotalQuota() {
		return prdTotalQuota;
	}

	public void setPrdTotalQuota(String prdTotalQuota) {
		this.prdTotalQuota = prdTotalQuota;
	}

	public String getRedeemCount() {
		return redeemCount;
	}

	public void setRedeemCount(String redeemCount) {
		this.redeemCount = redeemCount;
	}

	/**
	 * Plain text field, separate from serialVersionUID, which alone governs the serialized
	 * version.
	 */
	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getFileStr() {
		return fileStr;
	}

	public void setFileStr(String fileStr) {
		this.fileStr = fileStr;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * fileNum is text like every other field, not a number type.
	 */
	public String getFileNum() {
		return fileNum;
	}

	public void setFileNum(String fileNum) {
		this.fileNum = fileNum;
	}

	/**
	 * Page values are text, so comparing them needs parsing: as strings, 10 sorts before 9.
	 */
	public String getAgrcurrentPageBottom() {
		return agrcurrentPageBottom;
	}

	public void setAgrcurrentPageBottom(String agrcurrentPageBottom) {
		this.agrcurrentPageBottom = agrcurrentPageBottom;
	}

	public String getAgrtotalPagesBottom() {
		return agrtotalPagesBottom;
	}

	public void setAgrtotalPagesBottom(String agrtotalPagesBottom) {
		this.agrtotalPagesBottom = agrtotalPagesBottom;
	}

	/**
	 * Alias values here are stored as text with no link to the alias field at the top.
	 */
	public String getAgreementFileAlias() {
		return agreementFileAlias;
	}

	public void setAgreementFileAlias(String agreementFileAlias) {
		this.agreementFileAlias = agreementFileAlias;
	}

	public String getRiskFileAlias() {
		return riskFileAlias;
	}

	public void setRiskFileAlias(String riskFileAlias) {
		this.riskFileAlias = riskFileAlias;
	}

	/**
	 * Writes bookingBuyInvalidDate, not the bookingBugInvalidDate that getBookingBugInvalidDate
	 * reads.
	 */
	public void setBookingBuyInvalidDate(String bookingBuyInvalidDate) {
		this.bookingBuyInvalidDate = bookingBuyInvalidDate;
	}

	/**
	 * This setter and those after it only store into their fields, which still travel with the
	 * object when serialized.
	 */
	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public void setCrowdFundCode(String crowdFundCode) {
		this.crowdFundCode = crowdFundCode;
	}

	public void setIncomeCut(String incomeCut) {
		this.incomeCut = incomeCut;
	}

	/**
	 * Distinct from setPerSigMaxBuyAmt, which differs only in case.
	 */
	public void setPerSigMaxbuyamt(String perSigMaxbuyamt) {
		this.perSigMaxbuyamt = perSigMaxbuyamt;
	}

	public void setPrdMinQuota(String prdMinQuota) {
		this.prdMinQuota = prdMinQuota;
	}

	public void setPrdRedeemPercent(String prdRedeemPercent) {
		this.prdRedeemPercent = prdRedeemPercent;
	}

	/**
	 * proCode, prodCode and prdCode are separate; this sets proCode alone.
	 */
	public void setProCode(String proCode) {
		this.proCode = proCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	/**
	 * Sets prodDay; prdDay keeps its own value.
	 */
	public void setProdDay(String prodDay) {
		this.prodDay = prodDay;
	}

	/**
	 * Sets prodName only; prdName, which the adapters display, is unaffected.
	 */
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setRedeemFlag(String redeemFlag) {
		this.redeemFlag = redeemFlag;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	/**
	 * Sets trsDate; transDate, shown by FinancialCancelAdapter, is unaffected.
	 */
	public void setTrsDate(String trsDate) {
		this.trsDate = trsDate;
	}
}
