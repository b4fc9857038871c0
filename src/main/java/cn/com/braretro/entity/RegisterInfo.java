/*
 * Serializable holder of eleven string fields. Its getters and setters store and return values
 * unchanged. Nothing is validated, so unset fields are null.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * No explicit serialVersionUID, so the computed id changes whenever members change.
 */
public class RegisterInfo implements Serializable {

	private String userId;

	private String mobilePhone;

	private String reservedInfo;

	/**
	 * Despite the is-prefix this is a String, not a boolean. Its accessor is getIsScheuleOpenFlag,
	 * so bean tools expose it as the property isScheuleOpenFlag.
	 */
	private String isScheuleOpenFlag;

	private String referrNo;

	private String userDuty;

	private String addr;

	private String idNo;

	private String seq;
	
	/**
	 * No ordering or format check links identityValidS and identityValidE; each is stored exactly
	 * as given.
	 */
	private String identityValidS;
	
	private String identityValidE;

	public String getAddr() {
		return addr;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getIdentityValidE() {
		return identityValidE;
	}

	public String getIdentityValidS() {
		return identityValidS;
	}

	public String getIsScheuleOpenFlag() {
		return isScheuleOpenFlag;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getReferrNo() {
		return referrNo;
	}

	public String getReservedInfo() {
		return reservedInfo;
	}

	public String getSeq() {
		return seq;
	}

	public String getUserDuty() {
		return userDuty;
	}

	public String getUserId() {
		return userId;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setIdentityValidE(String identityValidE) {
		this.identityValidE = identityValidE;
	}

	public void setIdentityValidS(String identityValidS) {
		this.identityValidS = identityValidS;
	}

	public void setIsScheuleOpenFlag(String isScheuleOpenFlag) {
		this.isScheuleOpenFlag = isScheuleOpenFlag;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setReferrNo(String referrNo) {
		this.referrNo = referrNo;
	}

	public void setReservedInfo(String reservedInfo) {
		this.reservedInfo = reservedInfo;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setUserDuty(String userDuty) {
		this.userDuty = userDuty;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
