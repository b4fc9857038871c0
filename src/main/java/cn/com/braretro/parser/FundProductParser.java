/*
 * Maps a fastjson array of fund product records into FundProductInfo beans, building a new bean
 * for each element and appending it so list order follows array order. Each of the twenty keys is
 * copied as a string with getString. Dates, yields and codes are not parsed or checked here, and
 * an absent key leaves null.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.FundProductInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class FundProductParser {
    /**
     * Returns a raw ArrayList, so callers cast each element to FundProductInfo. A null array
     * throws at size(), and an empty one returns an empty list.
     */
    public ArrayList parseProductList(JSONArray jsonArray){
        ArrayList<FundProductInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            FundProductInfo fundProductInfo = new FundProductInfo();
            JSONObject object = jsonArray.getJSONObject(i);
            fundProductInfo.setProdCode(object.getString("ProdCode"));
            fundProductInfo.setProdName(object.getString("ProdName"));
            fundProductInfo.setTaNo(object.getString("TaNo"));
            fundProductInfo.setTaName(object.getString("TaName"));
            fundProductInfo.setManagerCode(object.getString("ManagerCode"));
            fundProductInfo.setManagerName(object.getString("ManagerName"));
            fundProductInfo.setCustodianCode(object.getString("CustodianCode"));
            fundProductInfo.setShareType(object.getString("ShareType"));
            fundProductInfo.setRiskLevel(object.getString("RiskLevel"));
            fundProductInfo.setDividEnd(object.getString("DividEnd"));
            fundProductInfo.setHoldMin(object.getString("HoldMin"));
            fundProductInfo.setIpostartDate(object.getString("IpostartDate"));
            fundProductInfo.setIpoendDate(object.getString("IpoendDate"));
            fundProductInfo.setEstablishDate(object.getString("EstablishDate"));
            fundProductInfo.setDividentDate(object.getString("DividentDate"));
            fundProductInfo.setIncomeregistDate(object.getString("IncomeregistDate"));
            fundProductInfo.setStatus(object.getString("Status"));
            fundProductInfo.setProdType(object.getString("ProdType"));
            // SevanNualyield and TenthousandFundIncome use the same key spellings as in
            // FundProductDetailParser, so both parsers expect the same names for these yield
            // fields.
            fundProductInfo.setSevanNualyield(object.getString("SevanNualyield"));
            fundProductInfo.setTenthousandFundIncome(object.getString("TenthousandFundIncome"));
            dataList.add(fundProductInfo);
        }
        return dataList;
    }
}
