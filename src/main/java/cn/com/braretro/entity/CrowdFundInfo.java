/*
 * Holds one crowd-fund record: codes, names and an alias, dates, several money fields, initiator
 * details, a payer account, and a raw ArrayList named myTorList. Each getter returns its field and
 * each setter stores its argument. The list is handed over by reference, so changes made through
 * the returned list show up in this object, and the reverse. No value is derived or checked here.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CrowdFundInfo implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable after compatible changes;
     * getSerialversionuid returns the same literal separately rather than reading this field.
     */
    private static final long serialVersionUID = 1L;
    private String accountNo;
    private String alias;
    private String amount;
    /**
     * beginDate, endDate, createDate, establishDate and prdEndDate are text with no enforced
     * format or order.
     */
    private String beginDate;
    private String createDate;
    private String crowdFundCode;
    /**
     * crowdFundRemainMoney, crowdMoney, totalMoney, fundamt and amount are independent Strings;
     * nothing here computes the remaining money from the others or keeps them in step.
     */
    private String crowdFundRemainMoney;
    private String crowdFundState;
    private String crowdMoney;
    private String endDate;
    private String establishDate;
    private String frozenNumber;
    private String fundamt;
    /**
     * initName and initiatorName are two separate fields with separate accessors, and setting one
     * leaves the other unchanged.
     */
    private String initName;
    private String initiatorName;
    /**
     * isInitiator is a String, not a boolean, so any text, including null, is accepted.
     */
    private String isInitiator;
    private String minBuyAmt;
    /**
     * Being a raw ArrayList, it can hold elements of any type, which come back as Object and need
     * a cast. For Java serialization to succeed, every element must itself be Serializable, or
     * writing the object throws NotSerializableException.
     */
    private ArrayList myTorList;
    private String payerAcNo;
    private String prdEndDate;
    private String productCode;
    private String productName;
    private String productPeriod;
    /**
     * productRate and productPeriod are text, so no numeric range is checked.
     */
    private String productRate;
    private String stepAmt;
    private String totalMoney;

    public static long getSerialversionuid() {
        return 1L;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getCrowdFundCode() {
        return this.crowdFundCode;
    }

    public String getCrowdFundRemainMoney() {
        return this.crowdFundRemainMoney;
    }

    public String getCrowdFundState() {
        return this.crowdFundState;
    }

    public String getCrowdMoney() {
        return this.crowdMoney;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getEstablishDate() {
        return this.establishDate;
    }

    public String getFrozenNumber() {
        return this.frozenNumber;
    }

    public String getFundamt() {
        return this.fundamt;
    }

    public String getInitName() {
        return this.initName;
    }

    public String getInitiatorName() {
        return this.initiatorName;
    }

    public String getIsInitiator() {
        return this.isInitiator;
    }

    public String getMinBuyAmt() {
        return this.minBuyAmt;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setMyTorList was never called.
     */
    public ArrayList getMyTorList() {
        return this.myTorList;
    }

    public String getPayerAcNo() {
        return this.payerAcNo;
    }

    public String getPrdEndDate() {
        return this.prdEndDate;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getProductPeriod() {
        return this.productPeriod;
    }

    public String getProductRate() {
        return this.productRate;
    }

    public String getStepAmt() {
        return this.stepAmt;
    }

    public String getTotalMoney() {
        return this.totalMoney;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCrowdFundCode(String crowdFundCode) {
        this.crowdFundCode = crowdFundCode;
    }

    public void setCrowdFundRemainMoney(String crowdFundRemainMoney) {
        this.crowdFundRemainMoney = crowdFundRemainMoney;
    }

    public void setCrowdFundState(String crowdFundState) {
        this.crowdFundState = crowdFundState;
    }

    public void setCrowdMoney(String crowdMoney) {
        this.crowdMoney = crowdMoney;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public void setFrozenNumber(String frozenNumber) {
        this.frozenNumber = frozenNumber;
    }

    public void setFundamt(String fundamt) {
        this.fundamt = fundamt;
    }

    public void setInitName(String initName) {
        this.initName = initName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setIsInitiator(String isInitiator) {
        this.isInitiator = isInitiator;
    }

    public void setMinBuyAmt(String minBuyAmt) {
        this.minBuyAmt = minBuyAmt;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getMyTorList.
     */
    public void setMyTorList(ArrayList myTorList) {
        this.myTorList = myTorList;
    }

    public void setPayerAcNo(String payerAcNo) {
        this.payerAcNo = payerAcNo;
    }

    public void setPrdEndDate(String prdEndDate) {
        this.prdEndDate = prdEndDate;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPeriod(String productPeriod) {
        this.productPeriod = productPeriod;
    }

    public void setProductRate(String productRate) {
        this.productRate = productRate;
    }

    public void setStepAmt(String stepAmt) {
        this.stepAmt = stepAmt;
    }

    /**
     * setTotalMoney changes only totalMoney; crowdFundRemainMoney is not adjusted.
     */
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
