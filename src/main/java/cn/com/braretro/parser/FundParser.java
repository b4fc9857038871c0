/*
 * Turns a JSON array of fund holdings into a list of MyFundInfo, one per element and in the same
 * order, copying eleven string fields from each; any field absent from an element stays null.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.MyFundInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class FundParser {

	public ArrayList parseFunds(JSONArray fundArray) {
		ArrayList funds = new ArrayList();
		// The array must be non-null; an empty array gives an empty list, and every element is
		// expected to be a JSON object.
		for (int i = 0; i < fundArray.size(); i++) {
			MyFundInfo info = new MyFundInfo();
			JSONObject fundObject = fundArray.getJSONObject(i);
			info.setCustName(fundObject.getString("CustName"));
			info.setCustType(fundObject.getString("CustType"));
			info.setDepositAcct(fundObject.getString("DepositAcct"));
			info.setTaaccountId(fundObject.getString("TaaccountId"));
			info.setTaNo(fundObject.getString("TaNo"));
			info.setTaName(fundObject.getString("TaName"));
			info.setProdCode(fundObject.getString("ProdCode"));
			info.setProdName(fundObject.getString("ProdName"));
			info.setFundvol(fundObject.getString("Fundvol"));
			info.setSumIncome(fundObject.getString("SumIncome"));
			info.setIncomeAmount(fundObject.getString("IncomeAmount"));
			funds.add(info);
		}
		
		return funds;
	}
}
