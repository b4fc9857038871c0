/*
 * Holds one notice with its text, identifier, type and link, plus a creation date and a start and
 * stop date, all as unchecked strings.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class NewInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String content;
	private String title;
	private String shopNoticeSeq;
	private String createDate;
	private String noticeType;
	/**
	 * The accessors for url are named getURL and setURL, so JavaBeans introspection exposes the
	 * property as URL, not url, and code that binds by property name must use the upper-case form.
	 */
	private String url;
	/**
	 * startDate and stopDate are never compared, so a stop date earlier than the start date is
	 * kept as given.
	 */
	private String startDate;
	private String stopDate;
	public String getContent() {
		return content;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getNoticeType() {
		return noticeType;
	}
	public String getShopNoticeSeq() {
		return shopNoticeSeq;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getStopDate() {
		return stopDate;
	}
	public String getTitle() {
		return title;
	}
	public String getURL() {
		return url;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}
	public void setShopNoticeSeq(String shopNoticeSeq) {
		this.shopNoticeSeq = shopNoticeSeq;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setStopDate(String stopDate) {
		this.stopDate = stopDate;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setURL(String url) {
		this.url = url;
	}


	
}
