/*
 * Copies deposit account JSON into DepositInfo, either as a full record with its nested Account
 * object or as a short summary of totals. All values are kept as the strings getString returns,
 * and absent keys leave their fields null.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.DepositInfo;

import com.alibaba.fastjson.JSONObject;

public class DepositConverter {

	public DepositInfo parseDepositInfo(JSONObject deobj) {
		DepositInfo info = new DepositInfo();
		// The Account key must be present. getJSONObject returns null for a missing key, and the
		// next line would then throw a NullPointerException. The keys inside Account are
		// lowercase, unlike those of the outer object.
		JSONObject accountobj = deobj.getJSONObject("Account");
		info.setAcName(accountobj.getString("acName"));
		info.setName(accountobj.getString("name"));
		info.setBankAcType(accountobj.getString("bankAcType"));
		info.setNo(accountobj.getString("no"));
		info.setAvailBalance(deobj.getString("AvailBalance"));
		info.setCifNo(deobj.getString("CifNo"));
		info.setDepositAmount(deobj.getString("DepositAmount"));
		info.setIdNo(deobj.getString("IdNo"));
		info.setIdType(deobj.getString("IdType"));
		info.setMobilePhone(deobj.getString("MobilePhone"));
		info.setUpExistAmount(deobj.getString("UpExistAmount"));
		info.setUserSeq(deobj.getString("UserSeq"));
		info.setBalance(deobj.getString("Balance"));
		info.setTrsferAmount(deobj.getString("TrsferAmount"));
		info.setTotalExpIncome(deobj.getString("TotalExpIncome"));
		info.setAcctBal(deobj.getString("AcctBal"));
		info.setRateAccumulate(deobj.getString("RateAccumulate"));
		info.setIntelAcctCnt(deobj.getString("IntelAcctCnt"));
		info.setCurrency(deobj.getString("Currency"));
		info.setFreezeAmt(deobj.getString("FreezeAmt"));
		info.setAcctNbr(deobj.getString("AcctNbr"));
		info.setOpenAmt(deobj.getString("OpenAmt"));
		return info;
	}
	
	/**
	 * Fills only the seven total and balance fields. TotalInteRest is read here but not in
	 * parseDepositInfo.
	 */
	public DepositInfo parseDepositSummary(JSONObject deobj){
		DepositInfo info = new DepositInfo();
		info.setTotalExpIncome(deobj.getString("TotalExpIncome"));
		info.setAcctBal(deobj.getString("AcctBal"));
		info.setRateAccumulate(deobj.getString("RateAccumulate"));
		info.setIntelAcctCnt(deobj.getString("IntelAcctCnt"));
		info.setCurrency(deobj.getString("Currency"));
		info.setFreezeAmt(deobj.getString("FreezeAmt"));
		info.setTotalInteRest(deobj.getString("TotalInteRest"));
		return info;
	}
}
