/*
 * Holds one stock-and-price entry for a product variant as eleven private strings, null until set,
 * with Java serialization support. Codes such as state and sale type stay as text, so comparisons
 * must use string equality, and nothing here checks that the begin time comes before the end time.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 类描述：商品库存与售价信息
 */
public class SkuInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String prdsaleId;// 库存序列
	private String price;// 商品价格
	private String stock;// 商品占有库存类型
	private String skuId;// SKU序号
	/**
	 * Kept as one string; this class never splits the attribute pairs, so callers parse them.
	 */
	private String skuVal;// 商品个性化属性选择组合,例如："8=29&9=47"
	/**
	 * State codes keep their leading zeros only as text: "00" and "0" are different values, and
	 * parsing to a number would merge them.
	 */
	private String state;// 商品状态（游逛状态：00-上架、01-下架、02-首发预约）
	private String prdId;// 商品ID
	private String prdSaleType;// 商品销售类型（1-银联、2-积分）
	private String salesNo;// 销售编号
	/**
	 * Both display bounds are unparsed strings, so any time check must parse them first.
	 */
	private String beginDateTime;// 库存开始显示时间，在此时间前的商品不会显示也不能被销售(积分使用)
	private String endDateTime;// 库存结束显示时间，在此时间后的商品不会再显示(积分使用)

	public SkuInfo() {
		super();
	}

	/**
	 * Static accessor returning the fixed serialization id 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getBeginDateTime() {
		return beginDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public String getPrdId() {
		return prdId;
	}

	public String getPrdSaleType() {
		return prdSaleType;
	}

	public String getPrdsaleId() {
		return prdsaleId;
	}

	public String getPrice() {
		return price;
	}

	public String getSalesNo() {
		return salesNo;
	}

	public String getSkuId() {
		return skuId;
	}

	public String getSkuVal() {
		return skuVal;
	}

	public String getState() {
		return state;
	}

	public String getStock() {
		return stock;
	}

	public void setBeginDateTime(String beginDateTime) {
		this.beginDateTime = beginDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public void setPrdId(String prdId) {
		this.prdId = prdId;
	}

	public void setPrdSaleType(String prdSaleType) {
		this.prdSaleType = prdSaleType;
	}

	public void setPrdsaleId(String prdsaleId) {
		this.prdsaleId = prdsaleId;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSalesNo(String salesNo) {
		this.salesNo = salesNo;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public void setSkuVal(String skuVal) {
		this.skuVal = skuVal;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

}
