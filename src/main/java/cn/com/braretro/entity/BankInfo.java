/*
 * Pairs a bank code with a bank name under a fixed serialVersionUID of 1.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns only bankName, so anything that prints the object shows the name, and the result is
     * null when no name is set.
     */
    public String toString() {
        return this.bankName;
    }
}
