/*
 * Holds userName, createTime, content, anonymity, customerReview and customerStart as Strings with
 * plain accessors and no validation.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class CommodityInfo implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * anonymity is free text; no fixed set of values is checked here.
     */
    private String anonymity;
    private String content;
    private String createTime;
    private String customerReview;
    private String customerStart;
    private String userName;

    /**
     * Returns the literal 1L instead of reading serialVersionUID, so if the field changes, this
     * method must be changed to match.
     */
    public static long getSerialversionuid() {
        return 1L;
    }

    public String getAnonymity() {
        return this.anonymity;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCustomerReview() {
        return this.customerReview;
    }

    public String getCustomerStart() {
        return this.customerStart;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerReview(String customerReview) {
        this.customerReview = customerReview;
    }

    public void setCustomerStart(String customerStart) {
        this.customerStart = customerStart;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
