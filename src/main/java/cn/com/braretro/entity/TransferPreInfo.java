/*
 * Holds the data gathered before a transfer: payer and payee names, account numbers and types,
 * bank and branch identifiers, location codes and names, flags and a raw list of account entries.
 * All fields are private strings, apart from the one ArrayList, and stay null until set; the
 * accessors neither check nor copy. It is Serializable but declares no serialVersionUID, so the
 * runtime derives one from the class shape, and adding, removing or changing members breaks
 * reading copies serialized before.
 */
package cn.com.braretro.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 转账预请求实体
 */
public class TransferPreInfo implements Serializable {
	// 汇款中账号类型：
	private String payerAccountBankAcType;
	// (PBOC.2.0)借贷标志
	private String payerCurrencyCRFlag;
	// 个人客户号
	private String cifNo;
	// 付款方账户序号(RSA)
	private String eAcct;
	private String payeeName;
	private String eceAcctNo;
	private String userSeq;
	// 电子现金账户序号(RSA)
	private String eAcctSeq;
	private String bankCode;
	/**
	 * unionBankNo and unionBankName, like provinceCode and provinceName or cityCode and cityName,
	 * are stored independently; setting a code never looks up or fills its name.
	 */
	private String unionBankNo;
	private String upLoadIdFlag;
	/**
	 * innerFlag and payeeInnerFlag are two separate flags; writing one leaves the other untouched.
	 */
	private String innerFlag;
	private String deptId;
	private String acctNo;
	private String lname;
	private String deptName;
	// 大小额付款重汇标志
	private String ppayFlag;
	private String cityName;
	// (PBOC.2.0)币种
	private String payerCurrencyCode;
	private String unionBankName;
	// 电子现金卡名称
	private String eceAcctName;
	private String payeeBankName;
	private String payerName;
	/**
	 * This payee account type mirrors payerAccountBankAcType at the top but is filled separately.
	 */
	private String payeeAccountBankAcType;
	/**
	 * Raw ArrayList with no element type; readers cast each entry, and serializing this object
	 * also serializes every entry, which must itself be serializable.
	 */
	private ArrayList acListInfos;
	// 付款方手机号码
	private String mobilePhone;
	private String payeeInnerFlag;
	// 省代码
	private String provinceCode;
	// 开户机构代码 查询账户信息时，获取存折卡/定期存款所属机构
	private String openBankId;
	// 城市代码
	private String cityCode;
	// 开户机构名称 查询账户信息时，获取存折卡/定期存款所属机构
	private String openBankName;
	// 省名称
	private String provinceName;

	// the getter and setter
	public ArrayList getAcListInfos() {
		return acListInfos;
	}

	/**
	 * Stores the caller's list itself, so later edits to that list show through getAcListInfos.
	 */
	public void setAcListInfos(ArrayList acListInfos) {
		this.acListInfos = acListInfos;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCifNo() {
		return cifNo;
	}

	public void setCifNo(String cifNo) {
		this.cifNo = cifNo;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**
	 * Under JavaBeans introspection, getEAcct and setEAcct give the property name EAcct, not
	 * eAcct, because the first two letters after get are upper case.
	 */
	public String getEAcct() {
		return eAcct;
	}

	/**
	 * The parameter is named acct, so the plain assignment reaches the field without this;
	 * renaming the parameter to eAcct would shadow the field and then need this.
	 */
	public void setEAcct(String acct) {
		eAcct = acct;
	}

	/**
	 * The same naming rule applies here: introspection sees the property EAcctSeq.
	 */
	public String getEAcctSeq() {
		return eAcctSeq;
	}

	public void setEAcctSeq(String acctSeq) {
		eAcctSeq = acctSeq;
	}

	public String getEceAcctName() {
		return eceAcctName;
	}

	public void setEceAcctName(String eceAcctName) {
		this.eceAcctName = eceAcctName;
	}

	/**
	 * eceAcctNo and eceAcctName are independent; setting the number does not fill in the card
	 * name.
	 */
	public String getEceAcctNo() {
		return eceAcctNo;
	}

	public void setEceAcctNo(String eceAcctNo) {
		this.eceAcctNo = eceAcctNo;
	}

	public String getInnerFlag() {
		return innerFlag;
	}

	public void setInnerFlag(String innerFlag) {
		this.innerFlag = innerFlag;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * openBankId and openBankName are separate strings; the id is never used to look up the name.
	 */
	public String getOpenBankId() {
		return openBankId;
	}

	public void setOpenBankId(String openBankId) {
		this.openBankId = openBankId;
	}

	public String getOpenBankName() {
		return openBankName;
	}

	public void setOpenBankName(String openBankName) {
		this.openBankName = openBankName;
	}

	public String getPayeeAccountBankAcType() {
		return payeeAccountBankAcType;
	}

	public void setPayeeAccountBankAcType(String payeeAccountBankAcType) {
		this.payeeAccountBankAcType = payeeAccountBankAcType;
	}

	public String getPayeeBankName() {
		return payeeBankName;
	}

	public void setPayeeBankName(String payeeBankName) {
		this.payeeBankName = payeeBankName;
	}

	public String getPayeeInnerFlag() {
		return payeeInnerFlag;
	}

	public void setPayeeInnerFlag(String payeeInnerFlag) {
		this.payeeInnerFlag = payeeInnerFlag;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public String getPayerAccountBankAcType() {
		return payerAccountBankAcType;
	}

	public void setPayerAccountBankAcType(String payerAccountBankAcType) {
		this.payerAccountBankAcType = payerAccountBankAcType;
	}

	/**
	 * This flag is free text; no allowed values are enforced here.
	 */
	public String getPayerCurrencyCRFlag() {
		return payerCurrencyCRFlag;
	}

	public void setPayerCurrencyCRFlag(String payerCurrencyCRFlag) {
		this.payerCurrencyCRFlag = payerCurrencyCRFlag;
	}

	public String getPayerCurrencyCode() {
		return payerCurrencyCode;
	}

	public void setPayerCurrencyCode(String payerCurrencyCode) {
		this.payerCurrencyCode = payerCurrencyCode;
	}

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public String getPpayFlag() {
		return ppayFlag;
	}

	public void setPpayFlag(String ppayFlag) {
		this.ppayFlag = ppayFlag;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	/**
	 * Province and city codes are stored as given; no check ties a city code to its province.
	 */
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getUnionBankName() {
		return unionBankName;
	}

	public void setUnionBankName(String unionBankName) {
		this.unionBankName = unionBankName;
	}

	public String getUnionBankNo() {
		return unionBankNo;
	}

	public void setUnionBankNo(String unionBankNo) {
		this.unionBankNo = unionBankNo;
	}

	public String getUpLoadIdFlag() {
		return upLoadIdFlag;
	}

	public void setUpLoadIdFlag(String upLoadIdFlag) {
		this.upLoadIdFlag = upLoadIdFlag;
	}

	public String getUserSeq() {
		return userSeq;
	}

	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
	}

}
