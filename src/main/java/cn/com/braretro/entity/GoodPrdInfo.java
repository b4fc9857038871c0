/*
 * Holds seven String fields, among them a name, a price and image and HTML paths, with plain
 * getters and setters and a fixed serialVersionUID.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class GoodPrdInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cmName;

	private String cmSeq;

	/**
	 * The field cmuTil yields bean property cmuTil through getCmuTil and setCmuTil, so external
	 * keys must match that exact casing.
	 */
	private String cmuTil;

	private String htmlFilePath;

	private String imgUrl;

	private String mainImg;

	/**
	 * price is text and is returned as set, so any arithmetic or sorting needs parsing by the
	 * caller.
	 */
	private String price;
	
	public String getCmName() {
		return cmName;
	}

	public String getCmSeq() {
		return cmSeq;
	}

	public String getCmuTil() {
		return cmuTil;
	}

	public String getHtmlFilePath() {
		return htmlFilePath;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMainImg() {
		return mainImg;
	}

	public String getPrice() {
		return price;
	}

	public void setCmName(String cmName) {
		this.cmName = cmName;
	}

	public void setCmSeq(String cmSeq) {
		this.cmSeq = cmSeq;
	}

	public void setCmuTil(String cmuTil) {
		this.cmuTil = cmuTil;
	}

	public void setHtmlFilePath(String htmlFilePath) {
		this.htmlFilePath = htmlFilePath;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	
	
}
