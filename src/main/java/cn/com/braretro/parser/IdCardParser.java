/*
 * Copies fifteen identity-card and application fields from one JSON object into a new IDCardInfo,
 * each key matching its setter name; it keeps no state, and any key absent from the object leaves
 * its property null.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.IDCardInfo;

import com.alibaba.fastjson.JSONObject;

public class IdCardParser {

	public IDCardInfo parseIdCard(JSONObject idcardObject) {
		IDCardInfo info = new IDCardInfo();
		info.setAddress(idcardObject.getString("Address"));
		info.setAnthTransType(idcardObject.getString("AnthTransType"));
		info.setApplyJnlNo(idcardObject.getString("ApplyJnlNo"));
		info.setApplyState(idcardObject.getString("ApplyState"));
		info.setBirthdate(idcardObject.getString("Birthdate"));
		info.setGender(idcardObject.getString("Gender"));
		// IdNo and the two validity values are kept as raw strings; no format or date check is
		// made here.
		info.setIdNo(idcardObject.getString("IdNo"));
		info.setIdentityValidE(idcardObject.getString("IdentityValidE"));
		info.setIdentityValidS(idcardObject.getString("IdentityValidS"));
		info.setLicense(idcardObject.getString("License"));
		info.setNation(idcardObject.getString("Nation"));
		info.setUserId(idcardObject.getString("UserId"));
		info.setReservedInfo(idcardObject.getString("ReservedInfo"));
		info.setUserName(idcardObject.getString("UserName"));
		info.setUserDuty(idcardObject.getString("UserDuty"));
		
		return info;
	}
}
