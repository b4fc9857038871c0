/*
 * Holds one message as plain text fields for its status, title, body, identifier, type, date, icon
 * location and web link, each read and written through its own getter and setter with no checks.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class MessageInfo implements Serializable{

	/**
	 * Fixing the serialization identifier at 1L keeps it from changing when fields are added; only
	 * incompatible changes, such as changing a field's type, break older serialized forms.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * status has no fixed set of values here, so any string, including null, is stored.
	 */
	private String status;
	private String content;//消息正文
	private String title;//标题
	private String marketInfoSeq;// 消息编号
	private String mesType;// 消息类型
	private String pullDate;//日期
	private String imageName;//icon地址
	private String webUrl;//h5连接
	public String getContent() {
		return content;
	}
	public String getImageName() {
		return imageName;
	}
	public String getMarketInfoSeq() {
		return marketInfoSeq;
	}
	public String getMesType() {
		return mesType;
	}
	public String getPullDate() {
		return pullDate;
	}
	public String getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public void setMarketInfoSeq(String marketInfoSeq) {
		this.marketInfoSeq = marketInfoSeq;
	}
	public void setMesType(String mesType) {
		this.mesType = mesType;
	}
	public void setPullDate(String pullDate) {
		this.pullDate = pullDate;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	
	
}
