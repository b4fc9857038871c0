/*
 * Copies ten string values from one account JSON object into a new RecordInfo; a key missing from
 * the object leaves its property null, since fastjson's getString returns null for absent keys.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.RecordInfo;

import com.alibaba.fastjson.JSONObject;

public class AccountParser {

	public RecordInfo parseAccount(JSONObject accountObject) {
		RecordInfo info = new RecordInfo();
		// Properties are filled by position, not by matching names: for example the AcNo value
		// lands in type and LoginId lands in note.
		info.setType(accountObject.getString("AcNo"));
		info.setAddress(accountObject.getString("ChinapnrAcNo"));
		info.setCode(accountObject.getString("CifName"));
		info.setAmount(accountObject.getString("DayLoginTimes"));
		info.setName(accountObject.getString("EAcNo"));
		info.setDate(accountObject.getString("LastLoginTime"));
		info.setNote(accountObject.getString("LoginId"));
		info.setExtra(accountObject.getString("LoginTimes"));
		info.setMemo(accountObject.getString("MobilePhone"));
		info.setTotal(accountObject.getString("PinCifSeq"));
		
		return info;
	}
}
