/*
 * Records one bonus entry as Strings: its sequence numbers, state and type, several amounts and
 * times, and the account details of a user and of a ref person. Each property has a getter that
 * returns the field and a setter that stores the argument unchanged, so the object is a passive
 * container filled and read by other code.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class BonusInfo implements Serializable {

    /**
     * A fixed UID of 1 lets serialized forms survive compatible edits such as adding a field; an
     * incompatible edit, like changing a field's type, calls for a new value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * actTime, oriTime, recTime and signTime are Strings with no enforced format, so ordering or
     * comparing them depends on whatever format the caller supplies.
     */
    private String actTime;
    private String caSeq;
    private String caState;
    private String caType;
    /**
     * lasAmt, recAmt and tolAmt are kept as text, so no relation between them is checked or
     * derived here; each holds whatever its setter last received.
     */
    private String lasAmt;
    private String oriTime;
    private String pepCount;
    /**
     * preCaSeq is a separate field from caSeq, and nothing here links or validates the two.
     */
    private String preCaSeq;
    private String recAmt;
    private String recTime;
    /**
     * refAcctNo, refMobile and refName form one group, and userAcctNo with userName another; the
     * setters keep every field independent, so a partial update leaves the rest as before.
     */
    private String refAcctNo;
    private String refMobile;
    private String refName;
    private String remark;
    private String signTime;
    private String tolAmt;
    private String userAcctNo;
    private String userName;

    public String getActTime() {
        return this.actTime;
    }

    public String getCaSeq() {
        return this.caSeq;
    }

    public String getCaState() {
        return this.caState;
    }

    public String getCaType() {
        return this.caType;
    }

    public String getLasAmt() {
        return this.lasAmt;
    }

    public String getOriTime() {
        return this.oriTime;
    }

    public String getPepCount() {
        return this.pepCount;
    }

    public String getPreCaSeq() {
        return this.preCaSeq;
    }

    public String getRecAmt() {
        return this.recAmt;
    }

    public String getRecTime() {
        return this.recTime;
    }

    public String getRefAcctNo() {
        return this.refAcctNo;
    }

    public String getRefMobile() {
        return this.refMobile;
    }

    public String getRefName() {
        return this.refName;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSignTime() {
        return this.signTime;
    }

    public String getTolAmt() {
        return this.tolAmt;
    }

    public String getUserAcctNo() {
        return this.userAcctNo;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    public void setCaSeq(String caSeq) {
        this.caSeq = caSeq;
    }

    public void setCaState(String caState) {
        this.caState = caState;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public void setLasAmt(String lasAmt) {
        this.lasAmt = lasAmt;
    }

    public void setOriTime(String oriTime) {
        this.oriTime = oriTime;
    }

    public void setPepCount(String pepCount) {
        this.pepCount = pepCount;
    }

    public void setPreCaSeq(String preCaSeq) {
        this.preCaSeq = preCaSeq;
    }

    public void setRecAmt(String recAmt) {
        this.recAmt = recAmt;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public void setRefAcctNo(String refAcctNo) {
        this.refAcctNo = refAcctNo;
    }

    public void setRefMobile(String refMobile) {
        this.refMobile = refMobile;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTolAmt(String tolAmt) {
        this.tolAmt = tolAmt;
    }

    public void setUserAcctNo(String userAcctNo) {
        this.userAcctNo = userAcctNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
