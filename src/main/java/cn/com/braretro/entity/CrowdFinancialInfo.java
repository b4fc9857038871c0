/*
 * Carries one crowd-funding product record as 39 String properties: sale windows and flags,
 * purchase limits and steps, quotas, redemption, risk and income fields, product identity, and a
 * payer account. Each getter returns its field and each setter stores its argument as given, so
 * null, blank or malformed text is kept. No method derives one value from another, so any check,
 * such as an amount fitting between limits, has to be done by code outside the class.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class CrowdFinancialInfo implements Serializable {
    /**
     * A fixed UID of 1 keeps serialized instances readable after compatible edits such as added
     * fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * allAmount and amount are independent text fields; setting one never changes the other.
     */
    private String allAmount;
    private String amount;
    private String bookingBuyInvalidDate;
    private String ccyType;
    /**
     * colBeginDate, colEndDate, establishDate, prdEndDate, saleDate and bookingBuyInvalidDate are
     * Strings with no enforced format or order, so a begin date later than its end date is
     * accepted.
     */
    private String colBeginDate;
    private String colEndDate;
    private String crowdFundCode;
    private String custRisk;
    private String establishDate;
    private String inComeType;
    private String income;
    private String isSave;
    /**
     * The purchase limits minBuyAmt, perSigMinBuyAmt, perSigMaxBuyAmt, perBuyStepamt and stepAmt
     * are all text; for example, perSigMinBuyAmt "500" with perSigMaxBuyAmt "100" is stored
     * without complaint.
     */
    private String minBuyAmt;
    private String payerAcNo;
    private String perBuyStepamt;
    private String perSigMaxBuyAmt;
    private String perSigMinBuyAmt;
    private String planIncome;
    private String prdCode;
    private String prdDay;
    private String prdDayType;
    private String prdEndDate;
    /**
     * prdMinQuota, prdTotalQuota, prdRedeemQuota and prdRedeemPercent are kept as given, so a
     * prdRedeemPercent of "150" or "abc" passes unchecked.
     */
    private String prdMinQuota;
    private String prdName;
    private String prdRedeemPercent;
    private String prdRedeemQuota;
    private String prdSponsor;
    private String prdStatus;
    private String prdTotalQuota;
    private String prdType;
    /**
     * riskFlag, riskLevel and custRisk are independent Strings, and no comparison between them
     * happens here.
     */
    private String riskFlag;
    private String riskLevel;
    private String saleDate;
    /**
     * saleFlag, saleMode, saleTimeFlag and saleTime are free-form text with no fixed set of
     * allowed values.
     */
    private String saleFlag;
    private String saleMode;
    private String saleTime;
    private String saleTimeFlag;
    private String stepAmt;
    /**
     * versionCode is an ordinary data field; it plays no part in serialization, which uses
     * serialVersionUID.
     */
    private String versionCode;

    /**
     * Being static and returning the literal 1L, it does not read serialVersionUID, so the two
     * have to be kept equal by hand if either changes.
     */
    public static long getSerialversionuid() {
        return 1L;
    }

    public String getAllAmount() {
        return this.allAmount;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBookingBuyInvalidDate() {
        return this.bookingBuyInvalidDate;
    }

    public String getCcyType() {
        return this.ccyType;
    }

    public String getColBeginDate() {
        return this.colBeginDate;
    }

    public String getColEndDate() {
        return this.colEndDate;
    }

    public String getCrowdFundCode() {
        return this.crowdFundCode;
    }

    public String getCustRisk() {
        return this.custRisk;
    }

    public String getEstablishDate() {
        return this.establishDate;
    }

    /**
     * getInComeType and getIncome read two distinct fields, inComeType and income, despite the
     * similar names.
     */
    public String getInComeType() {
        return this.inComeType;
    }

    public String getIncome() {
        return this.income;
    }

    public String getIsSave() {
        return this.isSave;
    }

    public String getMinBuyAmt() {
        return this.minBuyAmt;
    }

    /**
     * payerAcNo is returned exactly as stored, and the account string is never checked for length
     * or digits.
     */
    public String getPayerAcNo() {
        return this.payerAcNo;
    }

    public String getPerBuyStepamt() {
        return this.perBuyStepamt;
    }

    public String getPerSigMaxBuyAmt() {
        return this.perSigMaxBuyAmt;
    }

    public String getPerSigMinBuyAmt() {
        return this.perSigMinBuyAmt;
    }

    /**
     * planIncome is a separate field from income; reading one never falls back to the other.
     */
    public String getPlanIncome() {
        return this.planIncome;
    }

    public String getPrdCode() {
        return this.prdCode;
    }

    public String getPrdDay() {
        return this.prdDay;
    }

    public String getPrdDayType() {
        return this.prdDayType;
    }

    public String getPrdEndDate() {
        return this.prdEndDate;
    }

    public String getPrdMinQuota() {
        return this.prdMinQuota;
    }

    public String getPrdName() {
        return this.prdName;
    }

    public String getPrdRedeemPercent() {
        return this.prdRedeemPercent;
    }

    public String getPrdRedeemQuota() {
        return this.prdRedeemQuota;
    }

    public String getPrdSponsor() {
        return this.prdSponsor;
    }

    public String getPrdStatus() {
        return this.prdStatus;
    }

    public String getPrdTotalQuota() {
        return this.prdTotalQuota;
    }

    public String getPrdType() {
        return this.prdType;
    }

    public String getRiskFlag() {
        return this.riskFlag;
    }

    public String getRiskLevel() {
        return this.riskLevel;
    }

    public String getSaleDate() {
        return this.saleDate;
    }

    public String getSaleFlag() {
        return this.saleFlag;
    }

    public String getSaleMode() {
        return this.saleMode;
    }

    public String getSaleTime() {
        return this.saleTime;
    }

    public String getSaleTimeFlag() {
        return this.saleTimeFlag;
    }

    public String getStepAmt() {
        return this.stepAmt;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    /**
     * The setters store references only, so setting a field to null makes its getter return null.
     */
    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBookingBuyInvalidDate(String bookingBuyInvalidDate) {
        this.bookingBuyInvalidDate = bookingBuyInvalidDate;
    }

    public void setCcyType(String ccyType) {
        this.ccyType = ccyType;
    }

    public void setColBeginDate(String colBeginDate) {
        this.colBeginDate = colBeginDate;
    }

    public void setColEndDate(String colEndDate) {
        this.colEndDate = colEndDate;
    }

    public void setCrowdFundCode(String crowdFundCode) {
        this.crowdFundCode = crowdFundCode;
    }

    public void setCustRisk(String custRisk) {
        this.custRisk = custRisk;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public void setInComeType(String inComeType) {
        this.inComeType = inComeType;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIsSave(String isSave) {
        this.isSave = isSave;
    }

    public void setMinBuyAmt(String minBuyAmt) {
        this.minBuyAmt = minBuyAmt;
    }

    public void setPayerAcNo(String payerAcNo) {
        this.payerAcNo = payerAcNo;
    }

    public void setPerBuyStepamt(String perBuyStepamt) {
        this.perBuyStepamt = perBuyStepamt;
    }

    public void setPerSigMaxBuyAmt(String perSigMaxBuyAmt) {
        this.perSigMaxBuyAmt = perSigMaxBuyAmt;
    }

    public void setPerSigMinBuyAmt(String perSigMinBuyAmt) {
        this.perSigMinBuyAmt = perSigMinBuyAmt;
    }

    public void setPlanIncome(String planIncome) {
        this.planIncome = planIncome;
    }

    public void setPrdCode(String prdCode) {
        this.prdCode = prdCode;
    }

    public void setPrdDay(String prdDay) {
        this.prdDay = prdDay;
    }

    public void setPrdDayType(String prdDayType) {
        this.prdDayType = prdDayType;
    }

    public void setPrdEndDate(String prdEndDate) {
        this.prdEndDate = prdEndDate;
    }

    public void setPrdMinQuota(String prdMinQuota) {
        this.prdMinQuota = prdMinQuota;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public void setPrdRedeemPercent(String prdRedeemPercent) {
        this.prdRedeemPercent = prdRedeemPercent;
    }

    public void setPrdRedeemQuota(String prdRedeemQuota) {
        this.prdRedeemQuota = prdRedeemQuota;
    }

    public void setPrdSponsor(String prdSponsor) {
        this.prdSponsor = prdSponsor;
    }

    public void setPrdStatus(String prdStatus) {
        this.prdStatus = prdStatus;
    }

    /**
     * setPrdTotalQuota does not recompute prdMinQuota or prdRedeemQuota; each quota field changes
     * only through its own setter.
     */
    public void setPrdTotalQuota(String prdTotalQuota) {
        this.prdTotalQuota = prdTotalQuota;
    }

    public void setPrdType(String prdType) {
        this.prdType = prdType;
    }

    public void setRiskFlag(String riskFlag) {
        this.riskFlag = riskFlag;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public void setSaleTimeFlag(String saleTimeFlag) {
        this.saleTimeFlag = saleTimeFlag;
    }

    public void setStepAmt(String stepAmt) {
        this.stepAmt = stepAmt;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
