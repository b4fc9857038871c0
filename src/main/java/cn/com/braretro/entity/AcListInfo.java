/*
 * Holds one account-list entry as String properties that are read and written only through plain
 * getters and setters, with no validation, so any value, including null, is kept as given.
 * toString is the only method with logic: it picks which account string to show from which fields
 * are set.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it and makes earlier serialized copies unreadable.
 */
public class AcListInfo implements Serializable {
    private String acName;
    private String accountNo;
    private String openBankName;
    private String agrNo;
    private String pyrAct;
    private String pyrNam;
    private String pyrOBkNam;

    private String pyrBnk;
    private String pyrTel;
    private String pyeAct;
    private String pyeNam;
    private String pyeOBkNam;

    /**
     * isInnerAccount is a String, not a boolean, so any text or null is stored and returned
     * unchanged.
     */
    public String getIsInnerAccount() {
        return isInnerAccount;
    }

    private String bankCode;

    private String isInnerAccount;

    public String getAcName() {
        return acName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAgrNo() {
        return agrNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getPyeAct() {
        return pyeAct;
    }

    public String getPyeNam() {
        return pyeNam;
    }

    public String getPyeOBkNam() {
        return pyeOBkNam;
    }

    public String getPyrAct() {
        return pyrAct;
    }

    public String getPyrBnk() {
        return pyrBnk;
    }

    public String getPyrNam() {
        return pyrNam;
    }

    public String getPyrOBkNam() {
        return pyrOBkNam;
    }

    public String getPyrTel() {
        return pyrTel;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAgrNo(String agrNo) {
        this.agrNo = agrNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setIsInnerAccount(String isInnerAccount) {
        this.isInnerAccount = isInnerAccount;
    }


    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setPyeAct(String pyeAct) {
        this.pyeAct = pyeAct;
    }

    public void setPyeNam(String pyeNam) {
        this.pyeNam = pyeNam;
    }

    public void setPyeOBkNam(String pyeOBkNam) {
        this.pyeOBkNam = pyeOBkNam;
    }

    public void setPyrAct(String pyrAct) {
        this.pyrAct = pyrAct;
    }

    public void setPyrBnk(String pyrBnk) {
        this.pyrBnk = pyrBnk;
    }

    public void setPyrNam(String pyrNam) {
        this.pyrNam = pyrNam;
    }

    public void setPyrOBkNam(String pyrOBkNam) {
        this.pyrOBkNam = pyrOBkNam;
    }

    public void setPyrTel(String pyrTel) {
        this.pyrTel = pyrTel;
    }


    @Override
    public String toString() {
        // When pyeAct is null the result is accountNo, even if pyrAct is set; for example, pyeAct
        // null and accountNo "A1" gives "A1".
        if (pyeAct == null)
            return accountNo;

        // Both branches return pyrAct, so once pyeAct is non-null the result is pyrAct whatever
        // accountNo holds; if pyrAct was never set, toString returns null.
        if (accountNo == null)
            return pyrAct;
        else
            return pyrAct;


    }


}
