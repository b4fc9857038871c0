/*
 * Holds the fields of one refund application (order number, status, item id, item flag and two
 * amounts) as Strings with plain accessors and no validation.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape and any field
 * change alters it.
 */
public class ApplyReFundInfo implements Serializable {
    private String itemId;
    private String itemRefundFlg;
    /**
     * maxAmt and totalFee are kept as text; nothing here checks that either is numeric or
     * non-negative, or relates one to the other.
     */
    private String maxAmt;
    private String orderNo;
    private String orderStatus;
    private String totalFee;

    public String getItemId() {
        return itemId;
    }

    public String getItemRefundFlg() {
        return itemRefundFlg;
    }

    public String getMaxAmt() {
        return maxAmt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemRefundFlg(String itemRefundFlg) {
        this.itemRefundFlg = itemRefundFlg;
    }

    public void setMaxAmt(String maxAmt) {
        this.maxAmt = maxAmt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
