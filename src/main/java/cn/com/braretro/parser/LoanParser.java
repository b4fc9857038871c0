/*
 * Builds LoanInfo objects from loan JSON in three shapes: a summary of one loan, a list of loans,
 * and the full detail of one loan. The three methods differ only in which keys they copy; each
 * reads values as strings and leaves a property null when its key is absent. A LoanInfo from the
 * list method, for instance, never has IdNo or MobilePhone set, because those keys are not read
 * there.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.LoanInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class LoanParser {

	/**
	 * Reads the same eight keys that open parseLoanDetail, copied identically, so a change to one
	 * method should be mirrored in the other.
	 */
	public LoanInfo parseLoan(JSONObject loanObject) {
		LoanInfo info = new LoanInfo();
		info.setAmount(loanObject.getString("Amount"));
		info.setLoanDate(loanObject.getString("LoanDate"));
		info.setLoanName(loanObject.getString("LoanName"));
		info.setLoanBackType(loanObject.getString("LoanBackType"));
		info.setApplyName(loanObject.getString("ApplyName"));
		info.setIdNo(loanObject.getString("IdNo"));
		info.setBirthday(loanObject.getString("Birthday"));
		info.setMobilePhone(loanObject.getString("MobilePhone"));
		
		return info;
	}
	
	/**
	 * Each element becomes a LoanInfo with six fields, including CreateTime and LoanType, which
	 * neither single-loan method reads; the array must be non-null.
	 */
	public ArrayList parseLoans(JSONArray loanArray) {
		ArrayList loans = new ArrayList();
		for (int i = 0; i < loanArray.size(); i++) {
			JSONObject loanObject = loanArray.getJSONObject(i);
			LoanInfo info = new LoanInfo();
			info.setCreateTime(loanObject.getString("CreateTime"));
			info.setLoanType(loanObject.getString("LoanType"));
			info.setAmount(loanObject.getString("Amount"));
			info.setLoanDate(loanObject.getString("LoanDate"));
			info.setApplyName(loanObject.getString("ApplyName"));
			info.setLoanBackType(loanObject.getString("LoanBackType"));
			loans.add(info);
		}
		
		return loans;
	}
	
	/**
	 * Starts with the same eight keys as parseLoan, then adds addresses, two contacts, payer
	 * account and bank fields, twenty-nine keys in all.
	 */
	public LoanInfo parseLoanDetail(JSONObject loanObject) {
		LoanInfo info = new LoanInfo();
		info.setAmount(loanObject.getString("Amount"));
		info.setLoanDate(loanObject.getString("LoanDate"));
		info.setLoanName(loanObject.getString("LoanName"));
		info.setLoanBackType(loanObject.getString("LoanBackType"));
		info.setApplyName(loanObject.getString("ApplyName"));
		info.setIdNo(loanObject.getString("IdNo"));
		info.setBirthday(loanObject.getString("Birthday"));
		info.setMobilePhone(loanObject.getString("MobilePhone"));
		info.setSexType(loanObject.getString("SexType"));
		info.setFamilyAdd(loanObject.getString("FamilyAdd"));
		info.setSchoolAdd(loanObject.getString("SchoolAdd"));
		info.setBirthAdd(loanObject.getString("BirthAdd"));
		info.setServerAdd(loanObject.getString("ServerAdd"));
		info.setOtherAdd(loanObject.getString("OtherAdd"));
		info.setEmail(loanObject.getString("Email"));
		info.setProvinceName(loanObject.getString("ProvinceName"));
		info.setCityName(loanObject.getString("CityName"));
		info.setSchoolName(loanObject.getString("SchoolName"));
		info.setFirstName(loanObject.getString("FirstName"));
		info.setFirstRelation(loanObject.getString("FirstRelation"));
		info.setFirstPhone(loanObject.getString("FirstPhone"));
		info.setSecondName(loanObject.getString("SecondName"));
		info.setSecondRelation(loanObject.getString("SecondRelation"));
		info.setSecondPhone(loanObject.getString("SecondPhone"));
		info.setPayerAcNo(loanObject.getString("PayerAcNo"));
		info.setPayerAcName(loanObject.getString("PayerAcName"));
		info.setBankId(loanObject.getString("BankId"));
		info.setBankName(loanObject.getString("BankName"));
		info.setInnerFlag(loanObject.getString("InnerFlag"));
		
		return info;
		
	}
}
