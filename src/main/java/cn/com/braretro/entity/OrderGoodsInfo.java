/*
 * Carries one ordered product line: identifiers, names, prices, quantity, merchant, validity
 * dates, images, SKU details and service-order references. Every field is a String holding null
 * until set, and each getter and setter touches only its own field. No price, quantity or total is
 * computed or checked here, so callers that display or add up values must parse them and handle
 * null or non-numeric text themselves.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/*
 * 订单商品信息
 */
public class OrderGoodsInfo implements Serializable {
    /**
     * Fixed at 1L so the serialized form keeps the same identifier across compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * cmSeq, cmId, mcSeq, prdSaleId and skuId are separate identifiers, and none is derived from
     * another, so each must be filled from its own source.
     */
    private String cmSeq;//商品序列号
    /**
     * marketPrice, price and memberPrice are three independent price texts; nothing chooses among
     * them or checks that the member price is lower.
     */
    private String marketPrice;//市场价
    private String cmId ;//商品编号
    private String cmName;//商品名称
    /**
     * cmNum is never multiplied by a price here, and littleAmount is not recomputed: with cmNum
     * "2" and price "10.00", getLittleAmount still returns null until setLittleAmount is called.
     */
    private String cmNum;//商品数量
    private String htmlPath;//页面路径
    private String authState;//认证状态
    private String shopId;//商户号
    private String shopName;//商户名称
    private String moudleSeq;//模板编号
    private String price;//商品单价
    /**
     * endDate and beginDate bound a validity period but are never parsed or compared, and endDT is
     * a separate field that is not kept in step with endDate.
     */
    private String endDate;//有效期结束日期
    private String phone;//手机号码
    /**
     * imgUrl, logo, mainImg and imageId are independent image references, and none falls back to
     * another when it is null.
     */
    private String imgUrl;//图片URL
    private String skuVal;//商品各种信息：颜色，规格
    private String productState;//商品状态
    private String beginDate;//有效期开始日期
    private String imageId;//图片编号
    private String logo;//图片地址
    private String prdSaleId;//商城商品编号
    private String expressName;//物流公司
    /**
     * cmtId and cmtSeq are kept apart from the goods identifiers and stay null for a line that was
     * never given a service order.
     */
    private String cmtId ;//服务单编号
    private String endDT;//结束时间
    private String mainImg;//主图
    private String skuId;//商品SKU编号
    private String memberPrice;//会员价格
    private String cmtSeq;//服务单序列编号
    private String littleAmount;//商品总价
    private String mcSeq;//商品序列编号

    /**
     * Getters return the stored text unchanged, including null, so a caller cannot tell an unset
     * field from one explicitly set to null.
     */
    public String getAuthState() {
        return authState;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getCmId() {
        return cmId;
    }

    public String getCmName() {
        return cmName;
    }

    public String getCmNum() {
        return cmNum;
    }

    public String getCmSeq() {
        return cmSeq;
    }

    public String getCmtId() {
        return cmtId;
    }

    public String getCmtSeq() {
        return cmtSeq;
    }

    public String getEndDT() {
        return endDT;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpressName() {
        return expressName;
    }
    
    public String getHtmlPath() {
        return htmlPath;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLittleAmount() {
        return littleAmount;
    }

    public String getLogo() {
        return logo;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMcSeq() {
        return mcSeq;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMoudleSeq() {
        return moudleSeq;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrdSaleId() {
        return prdSaleId;
    }

    public String getPrice() {
        return price;
    }
    
    public String getProductState() {
        return productState;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }
    
    public String getSkuId() {
        return skuId;
    }

    public String getSkuVal() {
        return skuVal;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public void setCmName(String cmName) {
        this.cmName = cmName;
    }

    public void setCmNum(String cmNum) {
        this.cmNum = cmNum;
    }

    public void setCmSeq(String cmSeq) {
        this.cmSeq = cmSeq;
    }

    public void setCmtId(String cmtId) {
        this.cmtId = cmtId;
    }

    public void setCmtSeq(String cmtSeq) {
        this.cmtSeq = cmtSeq;
    }

    public void setEndDT(String endDT) {
        this.endDT = endDT;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setHtmlPath(String htmlPath) {
        this.htmlPath = htmlPath;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLittleAmount(String littleAmount) {
        this.littleAmount = littleAmount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMcSeq(String mcSeq) {
        this.mcSeq = mcSeq;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setMoudleSeq(String moudleSeq) {
        this.moudleSeq = moudleSeq;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrdSaleId(String prdSaleId) {
        this.prdSaleId = prdSaleId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuVal(String skuVal) {
        this.skuVal = skuVal;
    }
    
}
