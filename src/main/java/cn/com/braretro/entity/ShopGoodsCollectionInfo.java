/*
 * Holds one saved-goods entry as six private strings, all null until their setters run, and can be
 * written through Java serialization.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 类描述：商品收藏的信息实体
 */
public class ShopGoodsCollectionInfo implements Serializable {

	/**
	 * Kept at 1L, so adding or removing fields stays compatible with streams written earlier, and
	 * fields missing from an old stream read back as null.
	 */
	private static final long serialVersionUID = 1L;
	private String cmid;// 关注时主键SEQ
	private String createTime;// 关注时间
	private String imgUrl;// 收藏的商品图片地址
	/**
	 * Price is stored as text, with no parsing or formatting here.
	 */
	private String price;// 收藏的商品的价格
	private String productName;// 收藏的商品名称
	private String seq;// 商品ID

	public ShopGoodsCollectionInfo() {
		super();
	}

	public String getCmid() {
		return cmid;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	public String getSeq() {
		return seq;
	}

	public void setCmid(String cmid) {
		this.cmid = cmid;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

}
