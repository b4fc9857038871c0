/*
 * Carries one loan application as a flat set of text fields: bank and product details, the
 * applicant's identity and addresses, two emergency contacts and the repayment account. Every
 * field is a String that starts as null, and each getter and setter reads or writes exactly one
 * field with no parsing, trimming or validation, so amounts, dates and codes keep whatever text
 * the caller supplied. All getters come before all setters, and the class implements Serializable
 * so an instance can be passed or stored as a whole.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

/**
 * 贷款申请信息
 */
public class LoanInfo implements Serializable{
	/**
	 * No serialVersionUID is declared, so Java computes one from the class structure; adding,
	 * removing or retyping a field changes that value, and instances serialized before the change
	 * will no longer deserialize.
	 */
	private String  bankId;//发卡行
	private String applyNum;//流水
	private String bankName;//发卡行名称
	/**
	 * The amount is kept as text, so any sum or comparison must parse it first, and a null or
	 * non-numeric value only shows up at that point.
	 */
	private String amount;//金额
	private String applyTime;//提交时间
	private String innerFlag;//上次最终状态
	private String loanType;//贷款类型
	/**
	 * payStyle and loanBackType carry the same description but are separate fields, and setting
	 * one never updates the other, so code that reads the repayment method must use the same field
	 * that was written.
	 */
	private String payStyle;//还款方式
	/**
	 * createTime, applyTime, applyDate and loanDate are four independent strings with no format
	 * enforced and no ordering checked between them.
	 */
	private String createTime ;//创建时间
	private String applyDate;//申请时间
	private String loanDate;//到账时间
	private String loanName;//贷款产品名称
	private String loanBackType ;//还款方式
	private String applyName;//客户姓名
	/**
	 * idNo, birthday and sexType are not cross-checked, so a birthday that disagrees with the
	 * identity number is stored unchanged.
	 */
	private String idNo;//证件号
	private String birthday;//出生日期
	private String mobilePhone;//手机号
	private String sexType;//性别
	/**
	 * None of the five address fields is derived from another, and provinceName and cityName are
	 * not tied to any of them.
	 */
	private String familyAdd;//家庭住址
	private String schoolAdd;//学校地址
	private String birthAdd;//户籍地址
	private String serverAdd;//单位地址
	private String otherAdd;//常用地址
	private String  email;//邮箱
	private String provinceName;//省
	private String cityName;// 市
	private String schoolName;//学校名称
	/**
	 * The two contacts are independent triples of name, relation and phone, so filling only the
	 * first leaves the second triple null.
	 */
	private String firstName ;//紧急联系人姓名
	private String firstRelation;//紧急联系人关系
	private String firstPhone;//紧急联系人电话
	
	private String secondName;//第二紧急联系人姓名
	private String secondRelation;//第二紧急联系人关系
	private String secondPhone;//第二紧急联系人电话
	/**
	 * Nothing here checks that payerAcName matches payerAcNo.
	 */
	private String payerAcNo;//还款账号
	private String payerAcName;//还款账户名
	

	/**
	 * Each getter returns its field as stored, which may be null, so a caller cannot tell an unset
	 * field from one explicitly set to null.
	 */
	public String getAmount() {
		return amount;
	}
	public String getApplyDate() {
		return applyDate;
	}
	public String getApplyName() {
		return applyName;
	}
	public String getApplyNum() {
		return applyNum;
	}
	public String getApplyTime() {
		return applyTime;
	}
	public String getBankId() {
		return bankId;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBirthAdd() {
		return birthAdd;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getEmail() {
		return email;
	}
	public String getFamilyAdd() {
		return familyAdd;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getFirstPhone() {
		return firstPhone;
	}
	public String getFirstRelation() {
		return firstRelation;
	}
	public String getIdNo() {
		return idNo;
	}
	public String getInnerFlag() {
		return innerFlag;
	}
	public String getLoanBackType() {
		return loanBackType;
	}
	public String getLoanDate() {
		return loanDate;
	}
	public String getLoanName() {
		return loanName;
	}
	public String getLoanType() {
		return loanType;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getOtherAdd() {
		return otherAdd;
	}
	public String getPayStyle() {
		return payStyle;
	}
	public String getPayerAcName() {
		return payerAcName;
	}
	public String getPayerAcNo() {
		return payerAcNo;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getSchoolAdd() {
		return schoolAdd;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public String getSecondName() {
		return secondName;
	}
	public String getSecondPhone() {
		return secondPhone;
	}
	public String getSecondRelation() {
		return secondRelation;
	}
	public String getServerAdd() {
		return serverAdd;
	}
	public String getSexType() {
		return sexType;
	}
	/**
	 * Each setter overwrites only its own field and accepts null or an empty string as given.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}
	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}
	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBirthAdd(String birthAdd) {
		this.birthAdd = birthAdd;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFamilyAdd(String familyAdd) {
		this.familyAdd = familyAdd;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setFirstPhone(String firstPhone) {
		this.firstPhone = firstPhone;
	}
	public void setFirstRelation(String firstRelation) {
		this.firstRelation = firstRelation;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setInnerFlag(String innerFlag) {
		this.innerFlag = innerFlag;
	}
	public void setLoanBackType(String loanBackType) {
		this.loanBackType = loanBackType;
	}
	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}
	public void setLoanName(String loanName) {
		this.loanName = loanName;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public void setOtherAdd(String otherAdd) {
		this.otherAdd = otherAdd;
	}
	public void setPayStyle(String payStyle) {
		this.payStyle = payStyle;
	}
	public void setPayerAcName(String payerAcName) {
		this.payerAcName = payerAcName;
	}
	public void setPayerAcNo(String payerAcNo) {
		this.payerAcNo = payerAcNo;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setSchoolAdd(String schoolAdd) {
		this.schoolAdd = schoolAdd;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}
	public void setSecondPhone(String secondPhone) {
		this.secondPhone = secondPhone;
	}
	public void setSecondRelation(String secondRelation) {
		this.secondRelation = secondRelation;
	}
	public void setServerAdd(String serverAdd) {
		this.serverAdd = serverAdd;
	}
	public void setSexType(String sexType) {
		this.sexType = sexType;
	}
	
}
