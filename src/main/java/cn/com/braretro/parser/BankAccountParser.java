/*
 * Turns a JSON array of bank-account records into BankAcInfo objects, one per element in input
 * order, copying each field as a string by key.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.BankAcInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class BankAccountParser {
	public ArrayList parseBankAccounts(JSONArray array) {
		ArrayList bankAccounts = new ArrayList();
		for (int i = 0; i < array.size(); i++) {
			BankAcInfo bankAcInfo = new BankAcInfo();
			JSONObject object = array.getJSONObject(i);
			bankAcInfo.setAcName(object.getString("acName"));
			bankAcInfo.setBankAcType(object.getString("bankAcType"));
			bankAcInfo.setCifSeq(object.getString("cifSeq"));
			// The currency comes from a nested object's code key, so every element must carry a
			// currency object; if it is absent, getJSONObject yields null and the next line
			// throws.
			JSONObject currencyObject = object.getJSONObject("currency");
			bankAcInfo.setCurrency(currencyObject.getString("code"));
			bankAcInfo.setEacSeq(object.getString("eacSeq"));
			bankAcInfo.setInnerFlag(object.getString("innerFlag"));
			bankAcInfo.setName(object.getString("name"));
			bankAcInfo.setNo(object.getString("no"));
			bankAcInfo.setOpenBankId(object.getString("openBankId"));
			bankAcInfo.setOpenBankName(object.getString("openBankName"));
			bankAcInfo.setSeq(object.getString("seq"));
			bankAcInfo.setState(object.getString("state"));
			bankAccounts.add(bankAcInfo);
		}
		return bankAccounts;
	}
}
