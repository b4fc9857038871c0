/*
 * Stores twenty-two String fields with getters and setters. These include fields such as floorId,
 * floorName, level, positiion, type, url, title, content1 and content2, a group of fields prefixed
 * re, and time values such as createTime and last_upt_dtm. Every accessor stores or returns its
 * field unchanged, without validation or conversion. One accessor pair maps to a field of a
 * different name, which matters to any code that binds by field name rather than by property.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class FloorInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String adviceSeq;

	private String bankSeq;

	private String content1;

	private String content2;

	private String description;

	private String flag;

	private String floorId;

	private String floorName;

	/**
	 * last_upt_dtm and createTime both hold time values as plain text; no format is enforced, so
	 * ordering records by them needs parsing by the caller.
	 */
	private String last_upt_dtm;

	private String level;

	/**
	 * positiion is spelled this way in the field, getter and setter alike, so bean-based binding
	 * uses the key positiion.
	 */
	private String positiion;

	private String title;

	private String type;

	private String url;
	
	
	private String reSeq;
	private String reName;
	/**
	 * rePrice is text, so whatever formatting the source supplies is kept, and comparison or
	 * arithmetic needs parsing by the caller.
	 */
	private String rePrice;
	private String reImgPath;
	private String reHtmlPath;
	/**
	 * Reached only through getLast_upd_opr_id and setLast_upd_opr_id, so property-based tools see
	 * last_upd_opr_id while field-based tools see last_upd_opr_id_r; renaming either side breaks
	 * one of the two kinds of mapping.
	 */
	private String last_upd_opr_id_r;
	
	/**
	 * imagPath and reImgPath are separate fields; neither accessor fills the other.
	 */
	private String imagPath;
	private String createTime;

	public String getAdviceSeq() {
		return adviceSeq;
	}

	public String getBankSeq() {
		return bankSeq;
	}

	public String getContent1() {
		return content1;
	}

	public String getContent2() {
		return content2;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	public String getFlag() {
		return flag;
	}

	public String getFloorId() {
		return floorId;
	}

	public String getFloorName() {
		return floorName;
	}

	public String getImagPath() {
		return imagPath;
	}

	public String getLast_upd_opr_id() {
		return last_upd_opr_id_r;
	}

	public String getLast_upt_dtm() {
		return last_upt_dtm;
	}

	public String getLevel() {
		return level;
	}

	public String getPositiion() {
		return positiion;
	}

	public String getReHtmlPath() {
		return reHtmlPath;
	}

	public String getReImgPath() {
		return reImgPath;
	}

	public String getReName() {
		return reName;
	}

	public String getRePrice() {
		return rePrice;
	}

	public String getReSeq() {
		return reSeq;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAdviceSeq(String adviceSeq) {
		this.adviceSeq = adviceSeq;
	}

	public void setBankSeq(String bankSeq) {
		this.bankSeq = bankSeq;
	}

	public void setContent1(String content1) {
		this.content1 = content1;
	}

	public void setContent2(String content2) {
		this.content2 = content2;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setFloorId(String floorId) {
		this.floorId = floorId;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public void setImagPath(String imagPath) {
		this.imagPath = imagPath;
	}

	public void setLast_upd_opr_id(String last_upd_opr_id) {
		this.last_upd_opr_id_r = last_upd_opr_id;
	}

	public void setLast_upt_dtm(String last_upt_dtm) {
		this.last_upt_dtm = last_upt_dtm;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setPositiion(String positiion) {
		this.positiion = positiion;
	}

	public void setReHtmlPath(String reHtmlPath) {
		this.reHtmlPath = reHtmlPath;
	}

	public void setReImgPath(String reImgPath) {
		this.reImgPath = reImgPath;
	}

	public void setReName(String reName) {
		this.reName = reName;
	}

	public void setRePrice(String rePrice) {
		this.rePrice = rePrice;
	}

	public void setReSeq(String reSeq) {
		this.reSeq = reSeq;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
