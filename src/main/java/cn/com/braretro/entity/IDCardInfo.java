/*
 * Holds one identity-card application record as a serializable bean: the user and application ids,
 * the application state, the holder's name, gender, nation, birth date, address and id number, and
 * the validity start and end. Every field is a String that its accessors only read or assign.
 * Nothing here validates formats or checks consistency between fields.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class IDCardInfo implements Serializable {
    /**
     * Fixed at 1L so existing serialized forms keep loading after compatible field changes. None
     * of the fields is transient, so the id number and address are written out when an instance is
     * serialized.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 用户id
     */
    private String userId;
    /**
     * Stored and returned as given; no values are restricted.
     */
    private String anthTransType;
    /**
     * 申请单号
     */
    private String applyJnlNo;
    /**
     * 申请单状态
     */
    private String applyState;
    /**
     * 姓名
     */
    private String userName;
    /**
     * 性别
     */
    private String gender;
    /**
     * 民族
     */
    private String nation;
    /**
     * 出生日期
     */
    private String birthdate;
    /**
     * 地址
     */
    private String address;
    /**
     * 身份证号码
     */
    private String idNo;
    /**
     * Plain text with no validation, like every other field in this class.
     */
    private String userDuty;
    /**
     * 证件有效期起始日期
     */
    private String identityValidS;
    /**
     * 证件有效期截止日期
     */
    private String identityValidE;
    /**
     * 预留信息
     */
    private String reservedInfo;
    /**
     * Kept as given; no format is imposed.
     */
    private String license;

    public String getAddress() {
	return address;
    }

    public String getAnthTransType() {
	return anthTransType;
    }

    public String getApplyJnlNo() {
	return applyJnlNo;
    }

    public String getApplyState() {
	return applyState;
    }

    public String getBirthdate() {
	return birthdate;
    }

    public String getGender() {
	return gender;
    }

    public String getIdNo() {
	return idNo;
    }

    /**
     * Start and end validity are stored separately and never compared, so an end before the start,
     * or a null, is accepted.
     */
    public String getIdentityValidE() {
	return identityValidE;
    }

    public String getIdentityValidS() {
	return identityValidS;
    }

    public String getLicense() {
	return license;
    }

    public String getNation() {
	return nation;
    }

    public String getReservedInfo() {
	return reservedInfo;
    }

    public String getUserDuty() {
	return userDuty;
    }

    public String getUserId() {
	return userId;
    }

    public String getUserName() {
	return userName;
    }

    public void setAddress(String address) {
	this.address = address;
    }

    public void setAnthTransType(String anthTransType) {
	this.anthTransType = anthTransType;
    }

    public void setApplyJnlNo(String applyJnlNo) {
	this.applyJnlNo = applyJnlNo;
    }

    public void setApplyState(String applyState) {
	this.applyState = applyState;
    }

    public void setBirthdate(String birthdate) {
	this.birthdate = birthdate;
    }

    public void setGender(String gender) {
	this.gender = gender;
    }

    /**
     * The id number is assigned as text, with no length or check-digit validation.
     */
    public void setIdNo(String idNo) {
	this.idNo = idNo;
    }

    public void setIdentityValidE(String identityValidE) {
	this.identityValidE = identityValidE;
    }

    public void setIdentityValidS(String identityValidS) {
	this.identityValidS = identityValidS;
    }

    /**
     * Assigned without any check, so an empty or null value replaces the previous one.
     */
    public void setLicense(String license) {
	this.license = license;
    }

    public void setNation(String nation) {
	this.nation = nation;
    }

    public void setReservedInfo(String reservedInfo) {
	this.reservedInfo = reservedInfo;
    }

    public void setUserDuty(String userDuty) {
	this.userDuty = userDuty;
    }

    public void setUserId(String userId) {
	this.userId = userId;
    }

    public void setUserName(String userName) {
	this.userName = userName;
    }
}
