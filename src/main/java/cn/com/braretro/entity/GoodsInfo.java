/*
 * Carries one entry of a floor-style goods listing as a serializable bean: floor id and name,
 * goods name, price, sales count, link and image, plus the re-prefixed name, price and paths, the
 * audit fields and two free content slots. Every value is a String, and each accessor only reads
 * or assigns its field. The mix of camel-case and underscore accessor names sets the bean property
 * names callers must use.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

// 商品楼层信息对象
public class GoodsInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String floorId; // 楼层ID
	private String floorName; // 楼层名称
	private String name;
	private String description;
	private String type;
	private String saleNum;
	/**
	 * Price and sale count are stored as text, so sorting or summing them needs parsing first.
	 */
	private String price;
	/**
	 * url, image and imagPath, together with reImgPath and reHtmlPath, are separate fields;
	 * setting one does not fill in another.
	 */
	private String url;
	private String image;
	private String title;
	private String flag;
	/**
	 * The accessors keep this spelling, so the bean property is named positiion.
	 */
	private String positiion;
	private String reSeq;
	private String bankSeq;
	private String reName;
	private String rePrice;
	private String reImgPath;
	private String reHtmlPath;
	/**
	 * The getter getLast_upt_dtm gives the bean property last_upt_dtm, underscores kept. The time
	 * value is plain text in no enforced format.
	 */
	private String last_upt_dtm;
	private String last_upd_opr_id;

	private String imagPath;
	/**
	 * The accessor getCmID gives the bean property cmID.
	 */
	private String cmID;
	private String adviceSeq;

	private String createTime;
	private String level;
	/**
	 * Two general text slots; no structure or length limit is applied here.
	 */
	private String content1;
	private String content2;

	/**
	 * @return 商品id
	 */
	public String getCmID() {
		return cmID;
	}

	/**
	 * @param cmID
	 *            商品id
	 */
	public void setCmID(String cmID) {
		this.cmID = cmID;
	}

	/**
	 * Static and returning 1L, so it is not a bean property of instances and takes no part in
	 * reading or writing them.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getImagPath() {
		return imagPath;
	}

	public void setImagPath(String imagPath) {
		this.imagPath = imagPath;
	}

	public String getReSeq() {
		return reSeq;
	}

	public void setReSeq(String reSeq) {
		this.reSeq = reSeq;
	}

	public String getReName() {
		return reName;
	}

	public void setReName(String reName) {
		this.reName = reName;
	}

	public String getRePrice() {
		return rePrice;
	}

	public void setRePrice(String rePrice) {
		this.rePrice = rePrice;
	}

	public String getReImgPath() {
		return reImgPath;
	}

	public void setReImgPath(String reImgPath) {
		this.reImgPath = reImgPath;
	}

	public String getReHtmlPath() {
		return reHtmlPath;
	}

	public void setReHtmlPath(String reHtmlPath) {
		this.reHtmlPath = reHtmlPath;
	}

	public String getBankSeq() {
		return bankSeq;
	}

	public void setBankSeq(String bankSeq) {
		this.bankSeq = bankSeq;
	}

	public String getAdviceSeq() {
		return adviceSeq;
	}

	public void setAdviceSeq(String adviceSeq) {
		this.adviceSeq = adviceSeq;
	}

	public String getLast_upt_dtm() {
		return last_upt_dtm;
	}

	public void setLast_upt_dtm(String last_upt_dtm) {
		this.last_upt_dtm = last_upt_dtm;
	}

	public String getLast_upd_opr_id() {
		return last_upd_opr_id;
	}

	public void setLast_upd_opr_id(String last_upd_opr_id) {
		this.last_upd_opr_id = last_upd_opr_id;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPositiion() {
		return positiion;
	}

	public void setPositiion(String positiion) {
		this.positiion = positiion;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFloorId() {
		return floorId;
	}

	public void setFloorId(String floorId) {
		this.floorId = floorId;
	}

	public String getFloorName() {
		return floorName;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public String getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(String saleNum) {
		this.saleNum = saleNum;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Stored as given; no time format is checked.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getContent1() {
		return content1;
	}

	public void setContent1(String content1) {
		this.content1 = content1;
	}

	public String getContent2() {
		return content2;
	}

	public void setContent2(String content2) {
		this.content2 = content2;
	}

}
