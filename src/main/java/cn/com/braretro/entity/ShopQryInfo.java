/*
 * Holds one goods item from a shop query as nine private strings covering identity, display, link,
 * price, state and upload date, all null until set. It supports Java serialization and has only
 * plain getters and setters.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 类描述：商店信息查询实体
 */
public class ShopQryInfo implements Serializable {

	/**
	 * Fixed at 1L so compatible field changes do not break reading earlier serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	// 商品编码
	private String wareSeq;
	// 品牌
	private String wareBrand;
	// 型号
	private String wareModel;
	// 图片url
	private String wareImage;
	// 商品链接url
	private String wareURL;
	// 价格
	private String warePrice;
	// 商品名称
	private String wareName;
	// 状态
	private String wareState;
	// 上传日期
	private String uploadDate;

	public ShopQryInfo() {
		super();
	}

	/**
	 * Returns the date exactly as stored; no format is enforced, so callers parse it themselves.
	 */
	public String getUploadDate() {
		return uploadDate;
	}

	public String getWareBrand() {
		return wareBrand;
	}

	public String getWareImage() {
		return wareImage;
	}

	public String getWareModel() {
		return wareModel;
	}

	public String getWareName() {
		return wareName;
	}

	/**
	 * Returns the price text as set; comparing prices as strings misorders them, for example
	 * "9.00" sorts after "10.00".
	 */
	public String getWarePrice() {
		return warePrice;
	}

	public String getWareSeq() {
		return wareSeq;
	}

	public String getWareState() {
		return wareState;
	}

	public String getWareURL() {
		return wareURL;
	}

	public void setUploadDate(String uploadDate) {
		this.uploadDate = uploadDate;
	}

	public void setWareBrand(String wareBrand) {
		this.wareBrand = wareBrand;
	}

	public void setWareImage(String wareImage) {
		this.wareImage = wareImage;
	}

	public void setWareModel(String wareModel) {
		this.wareModel = wareModel;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public void setWarePrice(String warePrice) {
		this.warePrice = warePrice;
	}

	public void setWareSeq(String wareSeq) {
		this.wareSeq = wareSeq;
	}

	public void setWareState(String wareState) {
		this.wareState = wareState;
	}

	public void setWareURL(String wareURL) {
		this.wareURL = wareURL;
	}

}
