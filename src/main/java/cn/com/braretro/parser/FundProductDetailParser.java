/*
 * Turns a fastjson array of fund product detail rows into FundProductDetailInfo beans, one per
 * element and in array order, copying nine keys through getString. Missing keys become null, and
 * an empty array gives an empty list.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.FundProductDetailInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class FundProductDetailParser {

    public ArrayList parseProductDetailList(JSONArray jsonArray){
        ArrayList<FundProductDetailInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            FundProductDetailInfo fundProductDetailInfo = new FundProductDetailInfo();
            JSONObject object = jsonArray.getJSONObject(i);
            fundProductDetailInfo.setProdCode(object.getString("ProdCode"));
            fundProductDetailInfo.setProdName(object.getString("ProdName"));
            fundProductDetailInfo.setTaNo(object.getString("TaNo"));
            fundProductDetailInfo.setSevanNualyield(object.getString("SevanNualyield"));
            fundProductDetailInfo.setTenthousandFundIncome(object.getString("TenthousandFundIncome"));
            fundProductDetailInfo.setTradeDate(object.getString("TradeDate"));
            // tbop and distributorcode are looked up in lower case, and SevanNualyield with
            // exactly that spelling. Lookups are case-sensitive, so a response key spelled any
            // other way leaves the field null.
            fundProductDetailInfo.setTbop(object.getString("tbop"));
            fundProductDetailInfo.setSeven(object.getString("Seven"));
            fundProductDetailInfo.setDistributorcode(object.getString("distributorcode"));
            dataList.add(fundProductDetailInfo);
        }
        return dataList;
    }
}
