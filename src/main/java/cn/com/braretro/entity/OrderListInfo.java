/*
 * Holds one order as a flat record: buyer, receiver address and phones, merchant contacts,
 * logistics, fees, status, invoice details, timing fields and a selection flag. Every value except
 * the boolean flag is a String stored as given and returned unchanged, with no parsing, code
 * checking or computation. All getters come before all setters, each touching only its own field,
 * and two accessor pairs use underscore names that make their JavaBeans property names differ from
 * the fields they wrap.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 有赞订单信息
 */
public class OrderListInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orderNo and bankSeq are separate identifiers, and neither is derived from the other.
     */
    private String orderNo;// 订单号
    private String buyerId;// 用户ID
    private String buyerNick;// 用户昵称
    private String receiverName;// 收货人
    private String receiverState;// 收货人地址省份
    private String receiverAddress;// 收货人地址
    private String receiverZip;// 邮政编码
    private String receiverMobile;// 手机号码
    private String receiverPhone;// 电话
    /**
     * shopId and merId carry the same description but are distinct fields, so writing one leaves
     * the other untouched, and readers must agree on which one is used.
     */
    private String shopId;// 商户号
    private String shopName;// 商户名
    private String sellerName;// 联系人
    private String sellerQQ;// 联系人QQ
    private String sellerPhone;// 商户联系人电话
    private String sellerMobile;// 商户联系人手机
    private String logisticsCompanyId;// 物流公司编号
    private String logisticsCompanyName;// 物流公司名字
    /**
     * transId and invoiceNo are not kept in step, so an order can return a tracking value from one
     * and null from the other.
     */
    private String transId;// 快递单号
    /**
     * totalFee, pointFee, adjustFee, postFee, payment and originFee are independent strings, and
     * none is calculated from the others: setting totalFee to "100.00" and postFee to "10.00" does
     * not change getPayment, which returns only the last value passed to setPayment.
     */
    private String totalFee;// 总计费用
    private String pointFee;// 积分费用
    private String adjustFee;// 调整费用
    private String postFee;// 邮费
    private String payment;// 实际支付费用，单位为元
    /**
     * status is not limited to any value set here and does not change when refundflag, delFlg or
     * cancelReason change.
     */
    private String status;// 有赞订单明细状态
    private String originFee; //总价
    /**
     * sendType, payType and receiptType keep their codes as text, so a value outside the listed
     * codes, such as "3", is stored without complaint.
     */
    private String sendType;//  服务类型(0-邮寄,2 -海淘)
    private String bankSeq;// 内部编号
    private String createTime;// 创建时间
    private String modifiedTime;// 修改时间
    private String payType;// 支付方式（1即时到帐，0货到付款）
    private String merId;// 商户号
    private String receiptType;//（1--1、个人 2-企业）
	/**
	 * The receipt fields are independent, so a receiptType can be present while receiptTitle or
	 * receiptChannel is still null.
	 */
	private String receiptTitle;// 发票抬头
	private String receiptItem;// 购买明细
	private String refundflag;//退款标志
	private String receiptChannel ;//如果添加发票，发票流转渠道
    private String appraiseFlg;// 评价晒单标志
    private String prdSaleType;// 支付项描述
    /**
     * payTime, createTime, modifiedTime, endTime and timeoutActionTime are unformatted strings
     * that are never compared, so no order among them is enforced.
     */
    private String payTime;// 支付时间
    private String invoiceNo;// 物流单号(TRANS_ID)
    private String cancelReason;//取消原因
    private String delFlg;//删除标志
    private String endTime;//订单完成时间
    private String timeoutActionTime;//超时自动取消时间
    /**
     * The flag starts false for each new order and is read through isCheckMap.
     */
    private boolean checkMap = false;//Item选中状态

    /**
     * Getters return the stored text as is, including null, so a caller cannot distinguish an
     * unset field from one set to null.
     */
    public String getAdjustFee() {
        return adjustFee;
    }

    /**
     * getAppraise_flg and setAppraise_flg wrap appraiseFlg, so bean introspection names this
     * property appraise_flg rather than appraiseFlg.
     */
    public String getAppraise_flg() {
        return appraiseFlg;
    }

    public String getBankSeq() {
        return bankSeq;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelFlg() {
        return delFlg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getLogisticsCompanyId() {
        return logisticsCompanyId;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public String getMerId() {
        return merId;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginFee() {
        return originFee;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayment() {
        return payment;
    }

    public String getPointFee() {
        return pointFee;
    }

    public String getPostFee() {
        return postFee;
    }
    
    public String getPrdSaleType() {
        return prdSaleType;
    }

    
    public String getReceiptChannel() {
		return receiptChannel;
	}
    public String getReceiptItem() {
		return receiptItem;
	}
    
    public String getReceiptTitle() {
		return receiptTitle;
	}
    
    public String getReceiptType() {
		return receiptType;
	}
    
    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverState() {
        return receiverState;
    }

    public String getReceiverZip() {
        return receiverZip;
    }
    
    public String getRefundflag() {
		return refundflag;
	}
    public String getSellerMobile() {
        return sellerMobile;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getSellerQQ() {
        return sellerQQ;
    }
    
    public String getSendType() {
        return sendType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatus() {
        return status;
    }
    /**
     * This getter and setTimeout_action_time wrap timeoutActionTime, which gives the bean property
     * the name timeout_action_time.
     */
    public String getTimeout_action_time() {
        return timeoutActionTime;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTransId() {
        return transId;
    }

    public boolean isCheckMap() {
        return checkMap;
    }

    
    public void setAdjustFee(String adjustFee) {
        this.adjustFee = adjustFee;
    }

    public void setAppraise_flg(String appraiseFlg) {
        this.appraiseFlg = appraiseFlg;
    }

    public void setBankSeq(String bankSeq) {
        this.bankSeq = bankSeq;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }


    /**
     * After construction, this setter is the only way the selection flag changes.
     */
    public void setCheckMap(boolean checkMap) {
        this.checkMap = checkMap;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlg(String delFlg) {
        this.delFlg = delFlg;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setLogisticsCompanyId(String logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }
    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginFee(String originFee) {
        this.originFee = originFee;
    }
    
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPointFee(String pointFee) {
        this.pointFee = pointFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public void setPrdSaleType(String prdSaleType) {
        this.prdSaleType = prdSaleType;
    }

    public void setReceiptChannel(String receiptChannel) {
		this.receiptChannel = receiptChannel;
	}
    public void setReceiptItem(String receiptItem) {
		this.receiptItem = receiptItem;
	}
    public void setReceiptTitle(String receiptTitle) {
		this.receiptTitle = receiptTitle;
	}

    public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}
    
    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverState(String receiverState) {
        this.receiverState = receiverState;
    }

    public void setReceiverZip(String receiverZip) {
        this.receiverZip = receiverZip;
    }

    public void setRefundflag(String refundflag) {
		this.refundflag = refundflag;
	}

    public void setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public void setSellerQQ(String sellerQQ) {
        this.sellerQQ = sellerQQ;
    }

    public void setSendType(String sendType) {
		this.sendType = sendType;
	}

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

   
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeout_action_time(String timeoutActionTime) {
        this.timeoutActionTime = timeoutActionTime;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

}
