/*
 * Turns a transfer-preparation response into a TransferPreInfo, copying thirty-one top-level keys
 * as strings and, for one request type, an embedded list of account entries. The type argument
 * decides whether the AcList array is read at all. The account list set on the result is never
 * null; it is empty when the list is skipped or absent.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.AcListInfo;
import cn.com.braretro.entity.TransferPreInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class TransferPreParser {
	/**
	 * Both arguments must be non-null: type.equals is called directly, so a null type throws
	 * before any result is returned.
	 */
	public TransferPreInfo parseTransferPreInfo(JSONObject object,String type){
		TransferPreInfo transferPreinf=new TransferPreInfo();
		transferPreinf.setPayeeInnerFlag(object.getString("PayeeInnerFlag"));
    	transferPreinf.setCityName(object.getString("CityName"));
    	transferPreinf.setOpenBankId(object.getString("OpenBankId"));
    	transferPreinf.setAcctNo(object.getString("AcctNo"));
    	transferPreinf.setCifNo(object.getString("CifNo"));
    	transferPreinf.setEceAcctNo(object.getString("EceAcctNo"));
    	transferPreinf.setPayeeName(object.getString("PayeeName"));
    	transferPreinf.setBankCode(object.getString("BankCode"));
    	transferPreinf.setProvinceCode(object.getString("ProvinceCode"));
    	transferPreinf.setUnionBankNo(object.getString("UnionBankNo"));
    	transferPreinf.setMobilePhone(object.getString("MobilePhone"));
    	transferPreinf.setProvinceName(object.getString("ProvinceName"));
    	transferPreinf.setUnionBankName(object.getString("UnionBankName"));
    	transferPreinf.setEAcctSeq(object.getString("EAcctSeq"));
    	transferPreinf.setDeptId(object.getString("DeptId"));
    	transferPreinf.setCityCode(object.getString("CityCode"));
    	transferPreinf.setPayerName(object.getString("PayerName"));
    	transferPreinf.setInnerFlag(object.getString("InnerFlag"));
    	transferPreinf.setDeptName(object.getString("DeptName"));
    	transferPreinf.setEceAcctName(object.getString("EceAcctName"));
    	transferPreinf.setOpenBankName(object.getString("OpenBankName"));
    	transferPreinf.setLname(object.getString("Lname"));
    	transferPreinf.setPpayFlag(object.getString("PpayFlag"));
    	transferPreinf.setUpLoadIdFlag(object.getString("UpLoadIdFlag"));
    	transferPreinf.setPayeeBankName(object.getString("PayeeBankName"));
    	transferPreinf.setPayeeAccountBankAcType(object.getString("PayeeAccountBankAcType"));
    	transferPreinf.setPayerCurrencyCode(object.getString("PayerCurrencyCode"));
    	transferPreinf.setPayerAccountBankAcType(object.getString("PayerAccountBankAcType"));
    	transferPreinf.setPayerCurrencyCRFlag(object.getString("PayerCurrencyCRFlag"));
    	transferPreinf.setEAcct(object.getString("EAcct"));
    	transferPreinf.setUserSeq(object.getString("UserSeq"));
    	
    	// Created before the type check so that every path sets a list; with type "2", or any
    	// value other than "1", it stays empty.
    	ArrayList acListInfos=new ArrayList();
    	if (type.equals("1")) {
    		JSONArray acListarry=object.getJSONArray("AcList");
	    	// A missing AcList key yields null from getJSONArray, and an empty array gives no
	    	// entries; both leave acListInfos empty rather than failing.
	    	if (acListarry!=null&&acListarry.size()>0) {
				for (int i = 0; i < acListarry.size(); i++) {
					JSONObject jsonObjectTemp=acListarry.getJSONObject(i);
					AcListInfo acListInfo=new AcListInfo();
					// Each element maps to one AcListInfo in array order, with the Pyr and Pye
					// keys copied as they stand along with the account number, name, bank code and
					// open-bank name.
					acListInfo.setIsInnerAccount(jsonObjectTemp.getString("IsInnerAccount"));
					acListInfo.setAcName(jsonObjectTemp.getString("AcName"));
					acListInfo.setAccountNo(jsonObjectTemp.getString("AccountNo"));
					acListInfo.setAgrNo(jsonObjectTemp.getString("AgrNo"));
					acListInfo.setPyrAct(jsonObjectTemp.getString("PyrAct"));
					acListInfo.setPyrNam(jsonObjectTemp.getString("PyrNam"));
					acListInfo.setPyrOBkNam(jsonObjectTemp.getString("PyrOBkNam"));
					acListInfo.setPyrBnk(jsonObjectTemp.getString("PyrBnk"));
					acListInfo.setPyrTel(jsonObjectTemp.getString("PyrTel"));
					acListInfo.setPyeAct(jsonObjectTemp.getString("PyeAct"));
					acListInfo.setPyeNam(jsonObjectTemp.getString("PyeNam"));
					acListInfo.setPyeOBkNam(jsonObjectTemp.getString("PyeOBkNam"));
					acListInfo.setBankCode(jsonObjectTemp.getString("BankCode"));
					acListInfo.setOpenBankName(jsonObjectTemp.getString("OpenBankName"));
					acListInfos.add(acListInfo);
				}
			}
		}
    	// Set unconditionally, so callers can iterate the account list without a null check.
    	transferPreinf.setAcListInfos(acListInfos);
		return transferPreinf;
	}
}
