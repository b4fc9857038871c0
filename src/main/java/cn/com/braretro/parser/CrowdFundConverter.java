/*
 * Maps crowd-fund JSON onto CrowdFundInfo objects, either one at a time or as lists, and each
 * method reads its own subset of keys. Only parseCrowdFundDetail goes down into the nested List
 * array to build CrowdInitiator entries for the record. Every value is read with getString, so
 * fields stay as text and absent keys become null. No state is kept between calls.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.entity.CrowdInitiator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class CrowdFundConverter {
	/**
	 * Builds one record from a single object. It reads Amount and PayerAcNo but not MinBuyAmt or
	 * fundamt, so this method leaves those two fields unset.
	 */
	public CrowdFundInfo parseCrowdFundInfo(JSONObject object){
		CrowdFundInfo info=new CrowdFundInfo();
		info.setAlias(object.getString("Alias"));
		info.setCrowdFundCode(object.getString("CrowdFundCode"));
		// getString turns non-string values into text, so a CrowdMoney of 5000 in the JSON is
		// stored as "5000". No numeric parsing or rounding happens here.
		info.setCrowdMoney(object.getString("CrowdMoney"));
		info.setTotalMoney(object.getString("TotalMoney"));
		info.setProductName(object.getString("ProductName"));
		info.setProductCode(object.getString("ProductCode"));
		info.setProductRate(object.getString("ProductRate"));
		info.setCrowdFundState(object.getString("CrowdFundState"));
		info.setProductPeriod(object.getString("ProductPeriod"));
		info.setBeginDate(object.getString("BeginDate"));
		info.setEndDate(object.getString("EndDate"));
		info.setEstablishDate(object.getString("EstablishDate"));
		info.setPrdEndDate(object.getString("PrdEndDate"));
		info.setFrozenNumber(object.getString("FrozenNumber"));
		info.setIsInitiator(object.getString("IsInitiator"));
		info.setCrowdFundRemainMoney(object.getString("CrowdFundRemainMoney"));
		info.setStepAmt(object.getString("StepAmt"));
		info.setAmount(object.getString("Amount"));
		info.setInitiatorName(object.getString("InitiatorName"));
		info.setProductPeriod(object.getString("ProductPeriod"));
		info.setPayerAcNo(object.getString("PayerAcNo"));
		info.setCrowdMoney(object.getString("CrowdMoney"));
		info.setAccountNo(object.getString("AccountNo"));
		info.setInitName(object.getString("InitName"));
		info.setCreateDate(object.getString("CreateDate"));
		return info;
	}
	
	/**
	 * Each element becomes a new CrowdFundInfo at the same index, and an empty array returns an
	 * empty list. Unlike the single-object parsers, it reads no Amount or PayerAcNo.
	 */
	public ArrayList parseCrowdFundInfoList(JSONArray myList){
		ArrayList list=new ArrayList();
		for(int i=0;i<myList.size();i++){
			CrowdFundInfo info=new CrowdFundInfo();
			JSONObject jsonobj=myList.getJSONObject(i);
			info.setCrowdFundCode(jsonobj.getString("CrowdFundCode"));
			info.setCrowdFundState(jsonobj.getString("CrowdFundState"));
			info.setCrowdMoney(jsonobj.getString("CrowdMoney"));
			info.setTotalMoney(jsonobj.getString("TotalMoney"));
			info.setProductName(jsonobj.getString("ProductName"));
			info.setProductCode(jsonobj.getString("ProductCode"));
			info.setProductRate(jsonobj.getString("ProductRate"));
			info.setProductPeriod(jsonobj.getString("ProductPeriod"));
			info.setBeginDate(jsonobj.getString("BeginDate"));
			info.setEndDate(jsonobj.getString("EndDate"));
			info.setEstablishDate(jsonobj.getString("EstablishDate"));
			info.setPrdEndDate(jsonobj.getString("PrdEndDate"));
			info.setFrozenNumber(jsonobj.getString("FrozenNumber"));
			info.setIsInitiator(jsonobj.getString("IsInitiators"));
			info.setCrowdFundRemainMoney(jsonobj.getString("CrowdFundRemainMoney"));
			info.setMinBuyAmt(jsonobj.getString("MinBuyAmt"));
			info.setAccountNo(jsonobj.getString("AccountNo"));
			info.setStepAmt(jsonobj.getString("StepAmt"));
			info.setInitiatorName(jsonobj.getString("InitiatorName"));
			info.setProductPeriod(jsonobj.getString("ProductPeriod"));
			info.setInitName(jsonobj.getString("InitName"));
			// The key fundamt is lowercase. JSON keys are matched case-sensitively, so a Fundamt
			// key would not be picked up.
			info.setFundamt(jsonobj.getString("fundamt"));
			info.setCreateDate(jsonobj.getString("CreateDate"));
			list.add(info);
		}
		return list;
	}
	
	/**
	 * Reads the widest field set in this class, including MinBuyAmt and fundamt, and then the
	 * nested initiator array.
	 */
	public CrowdFundInfo parseCrowdFundDetail(JSONObject jsonobj){
				CrowdFundInfo info = new CrowdFundInfo();
				info.setCrowdFundCode(jsonobj.getString("CrowdFundCode"));
				info.setCrowdMoney(jsonobj.getString("CrowdMoney"));
				info.setTotalMoney(jsonobj.getString("TotalMoney"));
				info.setProductName(jsonobj.getString("ProductName"));
				info.setProductCode(jsonobj.getString("ProductCode"));
				info.setProductRate(jsonobj.getString("ProductRate"));
				info.setCrowdFundState(jsonobj.getString("CrowdFundState"));
				info.setProductPeriod(jsonobj.getString("ProductPeriod"));
				info.setBeginDate(jsonobj.getString("BeginDate"));
				info.setEndDate(jsonobj.getString("EndDate"));
				info.setEstablishDate(jsonobj.getString("EstablishDate"));
				info.setPrdEndDate(jsonobj.getString("PrdEndDate"));
				info.setFrozenNumber(jsonobj.getString("FrozenNumber"));
				info.setIsInitiator(jsonobj.getString("IsInitiator"));
				info.setCrowdFundRemainMoney(jsonobj.getString("CrowdFundRemainMoney"));
				info.setMinBuyAmt(jsonobj.getString("MinBuyAmt"));
				info.setStepAmt(jsonobj.getString("StepAmt"));
				info.setAmount(jsonobj.getString("Amount"));
				info.setInitiatorName(jsonobj.getString("InitiatorName"));
				info.setProductPeriod(jsonobj.getString("ProductPeriod"));
				info.setPayerAcNo(jsonobj.getString("PayerAcNo"));
				info.setInitName(jsonobj.getString("InitName"));
				info.setAccountNo(jsonobj.getString("AccountNo"));
				info.setCrowdMoney(jsonobj.getString("CrowdMoney"));
				info.setFundamt(jsonobj.getString("fundamt"));
				info.setCreateDate(jsonobj.getString("CreateDate"));
				// The List key must be present. getJSONArray returns null for a missing key, and
				// the size() call below would then throw a NullPointerException. An empty array
				// yields an empty initiator list.
				JSONArray initiatorArr=jsonobj.getJSONArray("List");
				ArrayList InitiatorList = new ArrayList();
				// Initiators are added in array order, and each one takes Name, CrowdMoney and
				// AccountNo. For example, a List of two objects gives a two-entry list, which is
				// attached to the record through setMyTorList.
				for(int j=0;j<initiatorArr.size();j++){
					JSONObject  initiatorObj= initiatorArr.getJSONObject(j);
					CrowdInitiator initiator=new CrowdInitiator();
					initiator.setName(initiatorObj.getString("Name"));
					initiator.setCrowdMoney(initiatorObj.getString("CrowdMoney"));
					initiator.setAccountNo(initiatorObj.getString("AccountNo"));
					InitiatorList.add(initiator);
				}
				info.setMyTorList(InitiatorList);
		return info;
	}
	
	/**
	 * Builds lighter entries than parseCrowdFundInfoList. There is no EstablishDate, PrdEndDate or
	 * CreateDate, no Amount, AccountNo or PayerAcNo, and no initiator sub-list.
	 */
	public ArrayList parseCrowdFundDetailList(JSONArray myArr){
		ArrayList detailList=new ArrayList();	
		for(int i=0;i<myArr.size();i++){
			CrowdFundInfo info=new CrowdFundInfo();
			JSONObject jsonobj=myArr.getJSONObject(i);
			info.setCrowdFundCode(jsonobj.getString("CrowdFundCode"));
			info.setCrowdMoney(jsonobj.getString("CrowdMoney"));
			info.setTotalMoney(jsonobj.getString("TotalMoney"));
			info.setProductName(jsonobj.getString("ProductName"));
			info.setProductCode(jsonobj.getString("ProductCode"));
			info.setProductRate(jsonobj.getString("ProductRate"));
			info.setCrowdFundState(jsonobj.getString("CrowdFundState"));
			info.setProductPeriod(jsonobj.getString("ProductPeriod"));
			info.setBeginDate(jsonobj.getString("BeginDate"));
			info.setEndDate(jsonobj.getString("EndDate"));
			info.setFrozenNumber(jsonobj.getString("FrozenNumber"));
			info.setIsInitiator(jsonobj.getString("IsInitiator"));
			info.setCrowdFundRemainMoney(jsonobj.getString("CrowdFundRemainMoney"));
			info.setMinBuyAmt(jsonobj.getString("MinBuyAmt"));
			info.setStepAmt(jsonobj.getString("StepAmt"));
			info.setInitiatorName(jsonobj.getString("InitiatorName"));
			info.setFundamt(jsonobj.getString("fundamt"));
			info.setProductPeriod(jsonobj.getString("ProductPeriod"));
			info.setInitName(jsonobj.getString("InitName"));
			detailList.add(info);
		}	
		return detailList;
	}

}
