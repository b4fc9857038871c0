/*
 * Maps a fastjson array of fund transaction records into FundTransListInfo beans in array order,
 * one new bean per element, copying sixteen keys as strings with getString. Absent keys give null,
 * and an empty array gives an empty list.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.FundTransListInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class FundTransListParser {
    public ArrayList parseTransList(JSONArray jsonArray){
        ArrayList<FundTransListInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            FundTransListInfo fundTransListInfo = new FundTransListInfo();
            JSONObject object = jsonArray.getJSONObject(i);
            fundTransListInfo.setProdCode(object.getString("ProdCode"));
            fundTransListInfo.setProdName(object.getString("ProdName"));
            fundTransListInfo.setTaNo(object.getString("TaNo"));
            fundTransListInfo.setTaName(object.getString("TaName"));
            fundTransListInfo.setAcceptMethod(object.getString("AcceptMethod"));
            // Application and confirmed amounts and volumes go into separate string fields.
            // Nothing here compares them or turns them into numbers.
            fundTransListInfo.setApplicationAmount(object.getString("ApplicationAmount"));
            // Applicationvol and Confirmedvol end in a lower-case "vol", while ApplicationAmount
            // and ConfirmedAmount are camel case. Lookups are case-sensitive, so response keys
            // must match these spellings exactly.
            fundTransListInfo.setApplicationvol(object.getString("Applicationvol"));
            fundTransListInfo.setAppsNo(object.getString("AppsNo"));
            fundTransListInfo.setBusinessCode(object.getString("BusinessCode"));
            fundTransListInfo.setConfirmedAmount(object.getString("ConfirmedAmount"));
            fundTransListInfo.setConfirmedvol(object.getString("Confirmedvol"));
            fundTransListInfo.setCustName(object.getString("CustName"));
            fundTransListInfo.setCustType(object.getString("CustType"));
            fundTransListInfo.setDepositAcct(object.getString("DepositAcct"));
            fundTransListInfo.setUptdate(object.getString("Uptdate"));
            fundTransListInfo.setReturnTrsState(object.getString("ReturnTrsState"));
            // Each element's bean is added even when all its keys are absent, so the result has
            // one entry per array element.
            dataList.add(fundTransListInfo);
        }
        return dataList;
    }

}
