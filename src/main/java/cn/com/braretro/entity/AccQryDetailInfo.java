/*
 * Carries one transaction-detail record as String properties with plain accessors; amounts, dates
 * and times stay text, so no parsing, arithmetic or format check happens here.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes one from the class structure, so any field
 * change stops older serialized instances from being read back.
 */
public class AccQryDetailInfo implements Serializable {
    private String currencyDesc;
    private String relCardNbr;
    private String rtxnSourceCd;
    private String rtxndesc;
    private String summary;
    /**
     * txnAcctBalAmt and txnAmt are Strings, so comparing or summing them needs conversion outside
     * this class, and a null or blank value passes through unchanged.
     */
    private String txnAcctBalAmt;
    private String txnAmt;
    private String txnDate;
    private String txnTime;

    /**
     * This getter sits above the txnseqid field it reads; declaration order has no effect on field
     * access in Java.
     */
    public String getTxnseqid() {
        return txnseqid;
    }

    private String txnseqid;

    public String getCurrencyDesc() {
        return currencyDesc;
    }

    public String getRelCardNbr() {
        return relCardNbr;
    }

    public String getRtxnSourceCd() {
        return rtxnSourceCd;
    }

    public String getRtxndesc() {
        return rtxndesc;
    }

    public String getSummary() {
        return summary;
    }

    public String getTxnAcctBalAmt() {
        return txnAcctBalAmt;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setCurrencyDesc(String currencyDesc) {
        this.currencyDesc = currencyDesc;
    }

    public void setRelCardNbr(String relCardNbr) {
        this.relCardNbr = relCardNbr;
    }

    public void setRtxnSourceCd(String rtxnSourceCd) {
        this.rtxnSourceCd = rtxnSourceCd;
    }

    public void setRtxndesc(String rtxndesc) {
        this.rtxndesc = rtxndesc;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTxnAcctBalAmt(String txnAcctBalAmt) {
        this.txnAcctBalAmt = txnAcctBalAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public void setTxnseqid(String txnseqid) {
        this.txnseqid = txnseqid;
    }
}
