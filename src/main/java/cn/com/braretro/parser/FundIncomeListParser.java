/*
 * Converts a fastjson array of fund income records into FundIncomeListInfo beans, one per element
 * and in array order, by copying eight keys with getString into the matching setters. Absent keys
 * give null, and an empty array gives an empty list.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.FundIncomeListInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class FundIncomeListParser {
    public ArrayList parseIncomeList(JSONArray jsonArray){
        ArrayList<FundIncomeListInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            FundIncomeListInfo fundIncomeListInfo = new FundIncomeListInfo();
            JSONObject object = jsonArray.getJSONObject(i);
            fundIncomeListInfo.setProdCode(object.getString("ProdCode"));
            fundIncomeListInfo.setProdName(object.getString("ProdName"));
            fundIncomeListInfo.setTaNo(object.getString("TaNo"));
            fundIncomeListInfo.setCustType(object.getString("CustType"));
            fundIncomeListInfo.setCustName(object.getString("CustName"));
            // IncomeAmount stays a string, so parsing or formatting the amount is left to the
            // caller.
            fundIncomeListInfo.setIncomeAmount(object.getString("IncomeAmount"));
            fundIncomeListInfo.setDepositAcct(object.getString("DepositAcct"));
            fundIncomeListInfo.setIncomeDay(object.getString("IncomeDay"));
            dataList.add(fundIncomeListInfo);
        }
        return dataList;
    }
}
