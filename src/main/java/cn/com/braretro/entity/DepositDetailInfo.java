/*
 * Carries twenty-five independent String fields, among them balances, rates, interest figures,
 * account numbers and transaction amounts and dates, each with a plain getter and setter. All of
 * them stay as text, so no parsing, rounding or date checking happens here, and callers must
 * convert values before doing arithmetic or comparisons. Every setter stores its argument as
 * given, null included, and no setter affects any other field.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization computes one
 * from the class's members; adding, removing or renaming a field or method changes that id, and
 * previously serialized instances then fail to deserialize with InvalidClassException.
 */
public class DepositDetailInfo implements  Serializable{

	/**
	 * Account-level figures and the transaction-level ones declared further down (depTxnAmt,
	 * withDrawTxnAmt, txnAcctBalAmt, txnDate) sit side by side; any field never set stays null, so
	 * readers must expect null for whichever group a caller did not fill.
	 */
	private String acctBal;
	private String leftAmt;
	private String expIncome;
	private String signAcNo;
	/**
	 * daysToNextTerm is text, not a number; a value such as "30" must be parsed by the caller
	 * before any date arithmetic.
	 */
	private String daysToNextTerm;
	private String acctStatus;
	private String endIntDate;
	private String startIntDate;
	private String nextTermRate;
	private String closeAcctDate;
	private String termRate;
	private String payAmount;
	private String totalInterest;
	/**
	 * acctNbr and acctNbr1 are separate fields with separate accessors; setting one never copies
	 * into the other.
	 */
	private String acctNbr;
	private String acctNbr1;
	private String openAmt;
	private String tranType;
	private String corpus;
	private String totalAmt;
	/**
	 * inteRest and totalInterest are distinct fields; the class neither sums them nor derives one
	 * from the other.
	 */
	private String inteRest;
	private String depTxnAmt;
	private String summary;
	private String withDrawTxnAmt;
	private String txnAcctBalAmt;
	private String txnDate;
	
	public String getAcctBal() {
		return acctBal;
	}
	public String getAcctNbr() {
		return acctNbr;
	}
	public String getAcctNbr1() {
		return acctNbr1;
	}
	public String getAcctStatus() {
		return acctStatus;
	}
	public String getCloseAcctDate() {
		return closeAcctDate;
	}
	public String getCorpus() {
		return corpus;
	}
	public String getDaysToNextTerm() {
		return daysToNextTerm;
	}
	public String getDepTxnAmt() {
		return depTxnAmt;
	}
	public String getEndIntDate() {
		return endIntDate;
	}
	public String getExpIncome() {
		return expIncome;
	}
	public String getInteRest() {
		return inteRest;
	}
	public String getLeftAmt() {
		return leftAmt;
	}
	public String getNextTermRate() {
		return nextTermRate;
	}
	public String getOpenAmt() {
		return openAmt;
	}
	public String getPayAmount() {
		return payAmount;
	}
	public String getSignAcNo() {
		return signAcNo;
	}
	public String getStartIntDate() {
		return startIntDate;
	}
	public String getSummary() {
		return summary;
	}
	public String getTermRate() {
		return termRate;
	}
	public String getTotalAmt() {
		return totalAmt;
	}
	public String getTotalInterest() {
		return totalInterest;
	}
	public String getTranType() {
		return tranType;
	}
	public String getTxnAcctBalAmt() {
		return txnAcctBalAmt;
	}
	public String getTxnDate() {
		return txnDate;
	}
	public String getWithDrawTxnAmt() {
		return withDrawTxnAmt;
	}
	public void setAcctBal(String acctBal) {
		this.acctBal = acctBal;
	}
	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}
	public void setAcctNbr1(String acctNbr1) {
		this.acctNbr1 = acctNbr1;
	}
	public void setAcctStatus(String acctStatus) {
		this.acctStatus = acctStatus;
	}
	public void setCloseAcctDate(String closeAcctDate) {
		this.closeAcctDate = closeAcctDate;
	}
	public void setCorpus(String corpus) {
		this.corpus = corpus;
	}
	public void setDaysToNextTerm(String daysToNextTerm) {
		this.daysToNextTerm = daysToNextTerm;
	}
	public void setDepTxnAmt(String depTxnAmt) {
		this.depTxnAmt = depTxnAmt;
	}
	public void setEndIntDate(String endIntDate) {
		this.endIntDate = endIntDate;
	}
	public void setExpIncome(String expIncome) {
		this.expIncome = expIncome;
	}
	public void setInteRest(String inteRest) {
		this.inteRest = inteRest;
	}
	public void setLeftAmt(String leftAmt) {
		this.leftAmt = leftAmt;
	}
	public void setNextTermRate(String nextTermRate) {
		this.nextTermRate = nextTermRate;
	}
	public void setOpenAmt(String openAmt) {
		this.openAmt = openAmt;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public void setSignAcNo(String signAcNo) {
		this.signAcNo = signAcNo;
	}
	public void setStartIntDate(String startIntDate) {
		this.startIntDate = startIntDate;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTermRate(String termRate) {
		this.termRate = termRate;
	}
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}
	public void setTotalInterest(String totalInterest) {
		this.totalInterest = totalInterest;
	}
	public void setTranType(String tranType) {
		this.tranType = tranType;
	}
	public void setTxnAcctBalAmt(String txnAcctBalAmt) {
		this.txnAcctBalAmt = txnAcctBalAmt;
	}
	public void setTxnDate(String txnDate) {
		this.txnDate = txnDate;
	}
	public void setWithDrawTxnAmt(String withDrawTxnAmt) {
		this.withDrawTxnAmt = withDrawTxnAmt;
	}
	
	
}
