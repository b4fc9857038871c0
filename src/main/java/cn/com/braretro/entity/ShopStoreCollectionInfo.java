/*
 * Holds one saved-shop entry as five private strings, null until set, with plain accessors and
 * Java serialization support.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 类描述：商店收藏的信息实体
 */
public class ShopStoreCollectionInfo implements Serializable {

	/**
	 * Kept at 1L so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The time is kept as text; no date format is checked here.
	 */
	private String createTime;// 收藏时间
	private String seq;// 主键
	private String shopId;// 收藏店铺ID
	private String shopName;// 收藏的店铺名称
	private String url;// 收藏店铺图标路径

	public ShopStoreCollectionInfo() {
		super();
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getSeq() {
		return seq;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getUrl() {
		return url;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
