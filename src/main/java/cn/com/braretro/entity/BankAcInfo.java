/*
 * Describes one bank account as String properties, with the getters and setters first and the
 * fields they use declared at the end of the class. Every accessor reads or writes its field
 * directly, so null and empty values are stored and returned as given.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * Lacks a declared serialVersionUID, so Java serialization derives one from the class structure,
 * and changing any field invalidates previously serialized objects.
 */
public class BankAcInfo implements Serializable {
    private String acName;
    private String bankAcType;

    public String getAcName() {
        return acName;
    }

    public String getBankAcType() {
        return bankAcType;
    }

    public String getCifSeq() {
        return cifSeq;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEacSeq() {
        return eacSeq;
    }



    /**
     * getName and getAcName read two separate fields, name and acName, and setting one leaves the
     * other untouched.
     */
    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getOpenBankId() {
        return openBankId;
    }

    /**
     * innerFlag and state are free-form Strings; no set of allowed values is enforced here.
     */
    public String getInnerFlag() {
        return innerFlag;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getSeq() {
        return seq;
    }

    public String getState() {
        return state;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public void setBankAcType(String bankAcType) {
        this.bankAcType = bankAcType;
    }

    public void setCifSeq(String cifSeq) {
        this.cifSeq = cifSeq;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEacSeq(String eacSeq) {
        this.eacSeq = eacSeq;
    }

    public void setInnerFlag(String innerFlag) {
        this.innerFlag = innerFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOpenBankId(String openBankId) {
        this.openBankId = openBankId;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String cifSeq;
    private String currency;
    private String eacSeq;
    private String name;
    private String no;
    private String openBankId;
    private String openBankName;
    private String seq;

    private String innerFlag;

    private String state;
}
