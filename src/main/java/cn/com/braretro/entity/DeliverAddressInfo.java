/*
 * Holds one delivery address record as eleven String properties, each reached only through its
 * paired getter and setter. Nothing is validated, trimmed or converted, so a setter stores exactly
 * the reference it receives, null included, and the getter returns it unchanged. The class
 * overrides neither equals nor hashCode, so two instances with the same values still compare
 * unequal and are not collapsed in a set.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class DeliverAddressInfo implements Serializable{

	/**
	 * Pinned at 1L, so serialized instances stay readable after compatible edits such as adding a
	 * field, as long as this value is left as it is.
	 */
	private static final long serialVersionUID = 1L;
	private String addrSeq;
	private String city;
	private String consignee;
	private String detailAddr;
	private String dist;
	/**
	 * Kept as a String, so its getter is getIsDefault and bean tools expose it as property
	 * isDefault; the class never interprets its text.
	 */
	private String isDefault;
	private String memberSeq;
	private String postCode;
	private String prov;
	private String mobile;
	private String tel;
	
	public String getAddrSeq() {
		return addrSeq;
	}
	public String getCity() {
		return city;
	}
	public String getConsignee() {
		return consignee;
	}
	public String getDetailAddr() {
		return detailAddr;
	}
	public String getDist() {
		return dist;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public String getMemberSeq() {
		return memberSeq;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPostCode() {
		return postCode;
	}
	public String getProv() {
		return prov;
	}
	public String getTel() {
		return tel;
	}
	public void setAddrSeq(String addrSeq) {
		this.addrSeq = addrSeq;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setDetailAddr(String detailAddr) {
		this.detailAddr = detailAddr;
	}
	public void setDist(String dist) {
		this.dist = dist;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public void setMemberSeq(String memberSeq) {
		this.memberSeq = memberSeq;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public void setProv(String prov) {
		this.prov = prov;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	
	
	
	
}
