/*
 * Converts crowd-funded financial product data from JSON into CrowdFinancialInfo objects, either
 * one from a single object or a list from an array. The two paths read overlapping but different
 * key sets, so an object from one is not filled the same way as one from the other. Every value is
 * copied with getString, so amounts, dates and flags stay as text and nothing is checked or
 * converted.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.CrowdFinancialInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class CrowdFinancialParser {
	/**
	 * Reads the detail key set, which includes CcyType, PerBuyStepamt, PrdMinQuota, PlanIncome,
	 * RiskFlag, AllAmount, Amount, CrowdFundCode and CustRisk; the list method below reads none of
	 * these.
	 */
	public CrowdFinancialInfo parseCrowdFinancialInfo(JSONObject object){
		CrowdFinancialInfo crowdFinancialInfo=new CrowdFinancialInfo();
	        crowdFinancialInfo.setPrdCode(object.getString("PrdCode"));
	        crowdFinancialInfo.setPrdName(object.getString("PrdName"));
	        crowdFinancialInfo.setPrdType(object.getString("PrdType"));
	        crowdFinancialInfo.setCcyType(object.getString("CcyType"));
	        crowdFinancialInfo.setRiskLevel(object.getString("RiskLevel"));
	        crowdFinancialInfo.setPerSigMaxBuyAmt(object.getString("PerSigMaxBuyAmt"));
	        crowdFinancialInfo.setPerSigMinBuyAmt(object.getString("PerSigMinBuyAmt"));
	        // Keys are matched exactly, so the payload must spell this one PerBuyStepamt, unlike
	        // StepAmt; any other casing leaves the field null.
	        crowdFinancialInfo.setPerBuyStepamt(object.getString("PerBuyStepamt"));
	        crowdFinancialInfo.setPrdMinQuota(object.getString("PrdMinQuota"));
	        crowdFinancialInfo.setPrdDay(object.getString("PrdDay"));
	        crowdFinancialInfo.setColBeginDate(object.getString("ColBeginDate"));
	        crowdFinancialInfo.setColEndDate(object.getString("ColEndDate"));
	        crowdFinancialInfo.setPrdStatus(object.getString("PrdStatus"));
	        crowdFinancialInfo.setIsSave(object.getString("IsSave"));
	        crowdFinancialInfo.setEstablishDate(object.getString("EstablishDate"));
	        crowdFinancialInfo.setPrdEndDate(object.getString("PrdEndDate"));
	        crowdFinancialInfo.setMinBuyAmt(object.getString("MinBuyAmt"));
	        crowdFinancialInfo.setStepAmt(object.getString("StepAmt"));
	        crowdFinancialInfo.setIncome(object.getString("Income"));
	        crowdFinancialInfo.setPlanIncome(object.getString("PlanIncome"));
	        crowdFinancialInfo.setRiskFlag(object.getString("RiskFlag"));
	        crowdFinancialInfo.setAllAmount(object.getString("AllAmount"));
	        crowdFinancialInfo.setAmount(object.getString("Amount"));
	        crowdFinancialInfo.setCrowdFundCode(object.getString("CrowdFundCode"));
	        crowdFinancialInfo.setCustRisk(object.getString("CustRisk"));
	        crowdFinancialInfo.setSaleDate(object.getString("SaleDate"));
	        crowdFinancialInfo.setSaleTime(object.getString("SaleTime"));
	        crowdFinancialInfo.setPrdSponsor(object.getString("PrdSponsor"));
	    	crowdFinancialInfo.setSaleMode(object.getString("SaleMode"));
	        crowdFinancialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
	        crowdFinancialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
	        crowdFinancialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
	        crowdFinancialInfo.setSaleTimeFlag(object.getString("SaleTimeFlag"));
		return crowdFinancialInfo;
	}
	/**
	 * Builds one object per element in input order, and an empty array gives an empty list. Only
	 * this path reads BookingBuyInvalidDate, VersionCode and SaleFlag, and it leaves the nine
	 * detail-only fields named on parseCrowdFinancialInfo unset.
	 */
	public ArrayList parseCrowdFinancialInfos(JSONArray array){
		ArrayList crowdFinancialInfos=new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			JSONObject object=array.getJSONObject(i);
			CrowdFinancialInfo crowdFinancialInfo=new CrowdFinancialInfo();
			// This key is read only here, so a product parsed with parseCrowdFinancialInfo never
			// gets it set.
			crowdFinancialInfo.setBookingBuyInvalidDate(object.getString("BookingBuyInvalidDate"));
	        crowdFinancialInfo.setColBeginDate(object.getString("ColBeginDate"));
	        crowdFinancialInfo.setColEndDate(object.getString("ColEndDate"));
	        crowdFinancialInfo.setEstablishDate(object.getString("EstablishDate"));
	        crowdFinancialInfo.setIncome(object.getString("Income"));
	        crowdFinancialInfo.setIsSave(object.getString("IsSave"));
	        crowdFinancialInfo.setMinBuyAmt(object.getString("MinBuyAmt"));
	        crowdFinancialInfo.setPrdCode(object.getString("PrdCode"));
	        crowdFinancialInfo.setPrdDay(object.getString("PrdDay"));
	        crowdFinancialInfo.setPrdEndDate(object.getString("PrdEndDate"));
	        crowdFinancialInfo.setPrdName(object.getString("PrdName"));
	        crowdFinancialInfo.setPrdStatus(object.getString("PrdStatus"));
	        crowdFinancialInfo.setPrdType(object.getString("PrdType"));
	        crowdFinancialInfo.setRiskLevel(object.getString("RiskLevel"));
	        crowdFinancialInfo.setStepAmt(object.getString("StepAmt"));
	        // VersionCode and SaleFlag are likewise read only by this list path.
	        crowdFinancialInfo.setVersionCode(object.getString("VersionCode"));
	        crowdFinancialInfo.setSaleDate(object.getString("SaleDate"));
	        crowdFinancialInfo.setSaleTime(object.getString("SaleTime"));
	        crowdFinancialInfo.setSaleFlag(object.getString("SaleFlag"));
	        //设置PerSigMaxBuyAmt字段
	        crowdFinancialInfo.setPerSigMaxBuyAmt(object.getString("PerSigMaxBuyAmt"));
	    	crowdFinancialInfo.setPerSigMinBuyAmt(object.getString("PerSigMinBuyAmt"));
	        crowdFinancialInfo.setPrdSponsor(object.getString("PrdSponsor"));
	        //设置SaleMode字段
	    	crowdFinancialInfo.setSaleMode(object.getString("SaleMode"));
	        // The quota, redeem and sale-time fields from here down are shared with the
	        // single-object path and must keep the same key names in both.
	        crowdFinancialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
	  
	        crowdFinancialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
	        crowdFinancialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
	        crowdFinancialInfo.setSaleTimeFlag(object.getString("SaleTimeFlag"));
	        crowdFinancialInfos.add(crowdFinancialInfo);
		}
		// Returns a new list even when the array is empty, and the caller owns it.
		return crowdFinancialInfos;
	}
}
