/*
 * Pairs a name and an account number with a crowdMoney amount, all Strings with plain accessors
 * and a fixed serialVersionUID of 1.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class CrowdInitiator implements Serializable {

    private static final long serialVersionUID = 1L;
    private String accountNo;
    /**
     * crowdMoney is text, so a value like "-5" or "" is stored unchanged.
     */
    private String crowdMoney;
    private String name;

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getCrowdMoney() {
        return this.crowdMoney;
    }

    public String getName() {
        return this.name;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCrowdMoney(String crowdMoney) {
        this.crowdMoney = crowdMoney;
    }

    public void setName(String name) {
        this.name = name;
    }
}
