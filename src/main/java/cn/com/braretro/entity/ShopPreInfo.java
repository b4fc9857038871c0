/*
 * Holds the data for a shop page: descriptive strings such as name, notices, ratings, contact
 * numbers and location, plus three raw lists of goods. All fields are private and null until set,
 * and each has a plain getter and setter with no checks. Because the class is Serializable, every
 * object placed in the three lists must also be serializable, or writing the whole object fails
 * with NotSerializableException.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：商店页面预请求实体
 */
public class ShopPreInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String shopName;// 商店名称
	private String boutiQuead;// 商店广告
	private String announceMent;// 商店公告
	/**
	 * customerStart, serviceStart and sendStart are strings, so comparing ratings needs parsing
	 * first; as text, "10" sorts before "9".
	 */
	private String customerStart;// 客户星级
	private String logo;// 商店LOGO
	private String serviceStart;// 服务星级
	private String phone;
	/**
	 * Page size is a string too; turning it into a number is left to callers, and null means it
	 * was never set.
	 */
	private String pageSize;// 分页
	private String recordNumber;// 备案号
	private String sendStart;// 发货速度
	private String titlead;// 商店广告
	private String organTel;// 客服电话
	private String location;// 商店所在位置
	private String shopId;// 商店ID
	private String productNum;// 此商店商品详情
	private String inTheTime;// 入驻时间
	private String qq;// qq
	/**
	 * The three lists are raw ArrayList fields with no element type, so readers must cast each
	 * element, and the setters keep the caller's list itself, so later changes to that list show
	 * here.
	 */
	private ArrayList prdLists;// 商品铺货
	private ArrayList hotLists;// 商品热卖
	private ArrayList remmLists;// 商品推荐

	public ShopPreInfo() {
		super();
	}

	/**
	 * Static accessor for the serialization id; it returns 1L and does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAnnounceMent() {
		return announceMent;
	}

	public String getBoutiQuead() {
		return boutiQuead;
	}

	public String getCustomerStart() {
		return customerStart;
	}

	public ArrayList getHotLists() {
		return hotLists;
	}

	public String getInTheTime() {
		return inTheTime;
	}

	public String getLocation() {
		return location;
	}

	public String getLogo() {
		return logo;
	}

	public String getOrganTel() {
		return organTel;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getPhone() {
		return phone;
	}

	public ArrayList getPrdLists() {
		return prdLists;
	}

	public String getProductNum() {
		return productNum;
	}

	public String getQq() {
		return qq;
	}

	public String getRecordNumber() {
		return recordNumber;
	}

	public ArrayList getRemmLists() {
		return remmLists;
	}

	public String getSendStart() {
		return sendStart;
	}

	public String getServiceStart() {
		return serviceStart;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getTitlead() {
		return titlead;
	}

	public void setAnnounceMent(String announceMent) {
		this.announceMent = announceMent;
	}

	public void setBoutiQuead(String boutiQuead) {
		this.boutiQuead = boutiQuead;
	}

	public void setCustomerStart(String customerStart) {
		this.customerStart = customerStart;
	}

	public void setHotLists(ArrayList hotLists) {
		this.hotLists = hotLists;
	}

	public void setInTheTime(String inTheTime) {
		this.inTheTime = inTheTime;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setOrganTel(String organTel) {
		this.organTel = organTel;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrdLists(ArrayList prdLists) {
		this.prdLists = prdLists;
	}

	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRecordNumber(String recordNumber) {
		this.recordNumber = recordNumber;
	}

	public void setRemmLists(ArrayList remmLists) {
		this.remmLists = remmLists;
	}

	public void setSendStart(String sendStart) {
		this.sendStart = sendStart;
	}

	public void setServiceStart(String serviceStart) {
		this.serviceStart = serviceStart;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setTitlead(String titlead) {
		this.titlead = titlead;
	}

}
