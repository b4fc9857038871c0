/*
 * Serializable holder of nine string fields, each with a getter and setter that store and return
 * the value as given; the fields are declared after the accessors. Every value, including price,
 * salesvolume and beginDate, stays text with no parsing.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class SearchInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String getBeginDate() {
		return beginDate;
	}

	public String getCmname() {
		return cmname;
	}

	public String getCmseq() {
		return cmseq;
	}

	/**
	 * getHtmlfilepath and getImgurl use lower-case inner letters, so their bean property names are
	 * htmlfilepath and imgurl.
	 */
	public String getHtmlfilepath() {
		return htmlfilepath;
	}

	public String getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getMainimg() {
		return mainimg;
	}

	/**
	 * Callers that sort or compare by price or salesvolume must parse first; compared as strings,
	 * "10" sorts before "9".
	 */
	public String getPrice() {
		return price;
	}

	public String getSalesvolume() {
		return salesvolume;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setCmname(String cmname) {
		this.cmname = cmname;
	}

	public void setCmseq(String cmseq) {
		this.cmseq = cmseq;
	}

	public void setHtmlfilepath(String htmlfilepath) {
		this.htmlfilepath = htmlfilepath;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setMainimg(String mainimg) {
		this.mainimg = mainimg;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSalesvolume(String salesvolume) {
		this.salesvolume = salesvolume;
	}

	private String beginDate;
	
	private String cmname;
	
	private String cmseq;
	
	private String htmlfilepath;
	
	private String id;
	
	private String imgurl;
	
	private String mainimg;
	
	private String price;
	
	private String salesvolume;
	
	
}
