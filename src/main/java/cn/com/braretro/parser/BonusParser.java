/*
 * Maps bonus records from JSON into BonusInfo objects: one from a single object, or a list from an
 * array. For arrays, one method copies every element and the other drops the records whose state
 * and type mark them as excluded. All three paths read the same eighteen keys in the same order
 * and store each as a string, so absent keys are left null by getString. The class holds no state,
 * so its methods can be called in any order.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.BonusInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class BonusParser {
	/**
	 * Builds one BonusInfo from a single object; the caller must pass a non-null object, as every
	 * field is read from it directly.
	 */
	public BonusInfo parseBonusInfo(JSONObject object){
		BonusInfo bonusInfo=new BonusInfo();
		bonusInfo.setPepCount(object.getString("PepCount"));
    	bonusInfo.setPreCaSeq(object.getString("PreCaSeq"));
    	bonusInfo.setActTime(object.getString("ActTime"));
    	bonusInfo.setUserName(object.getString("UserName"));
    	bonusInfo.setRecTime(object.getString("RecTime"));
    	bonusInfo.setUserAcctNo(object.getString("UserAcctNo"));
    	bonusInfo.setRecAmt(object.getString("RecAmt"));
    	bonusInfo.setSignTime(object.getString("SignTime"));
    	bonusInfo.setRefMobile(object.getString("RefMobile"));
    	bonusInfo.setCaSeq(object.getString("CaSeq"));
    	bonusInfo.setCaType(object.getString("CaType"));
    	bonusInfo.setRefAcctNo(object.getString("RefAcctNo"));
    	bonusInfo.setLasAmt(object.getString("LasAmt"));
    	bonusInfo.setOriTime(object.getString("OriTime"));
    	bonusInfo.setRefName(object.getString("RefName"));
    	bonusInfo.setRemark(object.getString("Remark"));
    	bonusInfo.setTolAmt(object.getString("TolAmt"));
    	bonusInfo.setCaState(object.getString("CaState"));
		return bonusInfo;
	}
	/**
	 * Keeps only the records that the exclusion test below does not match, in their input order,
	 * so the result can be shorter than the array.
	 */
	public ArrayList parseActiveBonusInfos(JSONArray array){
		ArrayList bonusInfos=new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			JSONObject jsonObjectTemp=array.getJSONObject(i);
			//状态为"2"或"3"且类型为"s"的记录不解析
			String caState=jsonObjectTemp.getString("CaState");
			// Both values must be present: equals is called on them, so a missing CaState or
			// CaType throws a NullPointerException.
			String caType=jsonObjectTemp.getString("CaType");
			// The match is exact and case-sensitive: CaState "2" with CaType "s" is skipped, while
			// "2" with "S", or "1" with "s", is kept and copied.
			if ((caState.equals("2")&&caType.equals("s"))||(caState.equals("3")&&caType.equals("s"))) {
				
			}else {
				// Same field copy as parseBonusInfo, repeated inline; a key added there has to be
				// added here and in parseBonusInfos too.
				BonusInfo bonusInfo=new BonusInfo();
				bonusInfo.setPepCount(jsonObjectTemp.getString("PepCount"));
		    	bonusInfo.setPreCaSeq(jsonObjectTemp.getString("PreCaSeq"));
		    	bonusInfo.setActTime(jsonObjectTemp.getString("ActTime"));
		    	bonusInfo.setUserName(jsonObjectTemp.getString("UserName"));
		    	bonusInfo.setRecTime(jsonObjectTemp.getString("RecTime"));
		    	bonusInfo.setUserAcctNo(jsonObjectTemp.getString("UserAcctNo"));
		    	bonusInfo.setRecAmt(jsonObjectTemp.getString("RecAmt"));
		    	bonusInfo.setSignTime(jsonObjectTemp.getString("SignTime"));
		    	bonusInfo.setRefMobile(jsonObjectTemp.getString("RefMobile"));
		    	bonusInfo.setCaSeq(jsonObjectTemp.getString("CaSeq"));
		    	bonusInfo.setCaType(jsonObjectTemp.getString("CaType"));
		    	bonusInfo.setRefAcctNo(jsonObjectTemp.getString("RefAcctNo"));
		    	bonusInfo.setLasAmt(jsonObjectTemp.getString("LasAmt"));
		    	bonusInfo.setOriTime(jsonObjectTemp.getString("OriTime"));
		    	bonusInfo.setRefName(jsonObjectTemp.getString("RefName"));
		    	bonusInfo.setRemark(jsonObjectTemp.getString("Remark"));
		    	bonusInfo.setTolAmt(jsonObjectTemp.getString("TolAmt"));
		    	bonusInfo.setCaState(jsonObjectTemp.getString("CaState"));
		    	bonusInfos.add(bonusInfo);
			}
		}
		return bonusInfos;
	}
	/**
	 * Unfiltered variant: every element becomes a BonusInfo, including the state 2 and 3 records
	 * that parseActiveBonusInfos drops, so the output size equals the input size.
	 */
	public ArrayList parseBonusInfos(JSONArray array){
		ArrayList bonusInfos=new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			JSONObject jsonObjectTemp=array.getJSONObject(i);
			BonusInfo bonusInfo=new BonusInfo();
			bonusInfo.setPepCount(jsonObjectTemp.getString("PepCount"));
	    	bonusInfo.setPreCaSeq(jsonObjectTemp.getString("PreCaSeq"));
	    	bonusInfo.setActTime(jsonObjectTemp.getString("ActTime"));
	    	bonusInfo.setUserName(jsonObjectTemp.getString("UserName"));
	    	bonusInfo.setRecTime(jsonObjectTemp.getString("RecTime"));
	    	bonusInfo.setUserAcctNo(jsonObjectTemp.getString("UserAcctNo"));
	    	bonusInfo.setRecAmt(jsonObjectTemp.getString("RecAmt"));
	    	bonusInfo.setSignTime(jsonObjectTemp.getString("SignTime"));
	    	bonusInfo.setRefMobile(jsonObjectTemp.getString("RefMobile"));
	    	bonusInfo.setCaSeq(jsonObjectTemp.getString("CaSeq"));
	    	bonusInfo.setCaType(jsonObjectTemp.getString("CaType"));
	    	bonusInfo.setRefAcctNo(jsonObjectTemp.getString("RefAcctNo"));
	    	bonusInfo.setLasAmt(jsonObjectTemp.getString("LasAmt"));
	    	bonusInfo.setOriTime(jsonObjectTemp.getString("OriTime"));
	    	bonusInfo.setRefName(jsonObjectTemp.getString("RefName"));
	    	bonusInfo.setRemark(jsonObjectTemp.getString("Remark"));
	    	bonusInfo.setTolAmt(jsonObjectTemp.getString("TolAmt"));
	    	bonusInfo.setCaState(jsonObjectTemp.getString("CaState"));
	    	bonusInfos.add(bonusInfo);
		}
		return bonusInfos;
	}
}
