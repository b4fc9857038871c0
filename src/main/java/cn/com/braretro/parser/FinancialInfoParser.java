/*
 * Turns fastjson objects and arrays from product and trade responses into FinancialInfo beans by
 * copying each named key with getString into the matching setter. Single-object methods return one
 * bean. List methods walk the array by index, build a fresh bean for each element and append it to
 * a new ArrayList in array order. Each method reads its own set of keys, so a bean carries only
 * the fields its method reads and the rest stay unset. parseFilteredInfoList also drops elements
 * by PrdStatus before mapping them, and the class keeps no state between calls.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.FinancialInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class FinancialInfoParser {
    /**
     * Maps one product-detail object onto a new bean. getString returns null for an absent key, so
     * a missing field becomes null instead of throwing. A null object throws NullPointerException
     * on the first read. Key lookups are case-sensitive, so "Alias" and "alias" are different
     * keys.
     */
    public FinancialInfo parseInfo(JSONObject object){
        FinancialInfo financialInfo = new FinancialInfo();
        financialInfo.setAlias(object.getString("Alias"));
        financialInfo.setSaleMode(object.getString("SaleMode"));
        financialInfo.setPrdSponsor(object.getString("PrdSponsor"));
        financialInfo.setPrdCode(object.getString("PrdCode"));
        financialInfo.setPrdName(object.getString("PrdName"));
        financialInfo.setPrdType(object.getString("PrdType"));
        financialInfo.setCcyType(object.getString("CcyType"));
        financialInfo.setRiskLevel(object.getString("RiskLevel"));
        financialInfo.setPerSigMinBuyAmt(object.getString("PerSigMinBuyAmt"));
        financialInfo.setPerSigMaxBuyAmt(object.getString("PerSigMaxBuyAmt"));
        financialInfo.setPerBuyStepamt(object.getString("PerBuyStepamt"));
        financialInfo.setPrdMinQuota(object.getString("PrdMinQuota"));
        financialInfo.setPlanIncome(object.getString("PlanIncome"));
        financialInfo.setPrdDay(object.getString("PrdDay"));
        financialInfo.setColBeginDate(object.getString("ColBeginDate"));
        financialInfo.setColEndDate(object.getString("ColEndDate"));
        financialInfo.setPrdStatus(object.getString("PrdStatus"));
        financialInfo.setIsSave(object.getString("IsSave"));
        financialInfo.setEstablishDate(object.getString("EstablishDate"));
        financialInfo.setPrdEndDate(object.getString("PrdEndDate"));
        financialInfo.setMinBuyAmt(object.getString("MinBuyAmt"));
        financialInfo.setStepAmt(object.getString("StepAmt"));
        financialInfo.setIncome(object.getString("Income"));
        financialInfo.setProCode(object.getString("ProCode"));
        financialInfo.setProName(object.getString("ProName"));
        financialInfo.setProType(object.getString("ProType"));
        financialInfo.setPrdAmt(object.getString("PrdAmt"));
        financialInfo.setPrdVol(object.getString("PrdVol"));
        financialInfo.setProScope(object.getString("ProScope"));
        financialInfo.setExpectYield(object.getString("ExpectYield"));
        financialInfo.setProDeadline(object.getString("ProDeadline"));
        financialInfo.setStartDate(object.getString("StartDate"));
        financialInfo.setRedeemFlag(object.getString("RedeemFlag"));
        financialInfo.setIsRedeem(object.getString("IsRedeem"));
        financialInfo.setProdCut(object.getString("ProdCut"));
        financialInfo.setIncomeCut(object.getString("IncomeCut"));
        financialInfo.setEndDate(object.getString("EndDate"));
        financialInfo.setRiskFlag(object.getString("RiskFlag"));
        financialInfo.setCustRisk(object.getString("CustRisk"));

        // The key keeps its leading underscore, to match the setter set_MCSJnlNo. parseRedeemInfo
        // and parseAgreementFileInfoList read the same key.
        financialInfo.set_MCSJnlNo(object.getString("_MCSJnlNo"));
        financialInfo.setAmount(object.getString("Amount"));
        financialInfo.setCrowdFundCode(object.getString("CrowdFundCode"));
        financialInfo.setSaleFlag(object.getString("SaleFlag"));
        financialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
        financialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
        financialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
        financialInfo.setAgreementFileAlias(object.getString("AgreementFileAlias"));
        financialInfo.setRiskFileAlias(object.getString("RiskFileAlias"));
        // PerSigMaxbuyamt and PerSigMinbuyamt differ from PerSigMaxBuyAmt and PerSigMinBuyAmt only
        // in letter case. They are separate keys feeding separate setters, so whichever spelling
        // the response uses fills only its own field.
        financialInfo.setPerSigMaxbuyamt(object.getString("PerSigMaxbuyamt"));
        // The booking expiry date after this is read from key BookingBugInvalidDate into
        // setBookingBugInvalidDate. The list methods read BookingBuyInvalidDate into
        // setBookingBuyInvalidDate, and the two keys and setters are independent of each other.
        financialInfo.setPerSigMinbuyamt(object.getString("PerSigMinbuyamt"));
        /*预约失效日期*/
        financialInfo.setBookingBugInvalidDate(object.getString("BookingBugInvalidDate"));
        // The bean is returned even if every key was absent, so an empty object gives a bean whose
        // setters all received null, not a null result.
        return financialInfo;
    }

    /**
     * Builds one bean per element of a product listing. The result is a raw ArrayList, so callers
     * get Object elements and cast them to FinancialInfo. An empty array gives an empty list, and
     * a null array throws at size().
     */
    public ArrayList parseInfoList(JSONArray jsonArray){
        ArrayList<FinancialInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            // getJSONObject hands back the element at index i as a JSONObject. If that element is
            // null, the first getString below throws NullPointerException and the whole parse
            // stops.
            JSONObject object = jsonArray.getJSONObject(i);
            // A new bean per element keeps the entries independent. Reusing one instance would
            // leave every list slot pointing at the last element's values.
            FinancialInfo financialInfo = new FinancialInfo();
            // Only this method reads Logo, BuyFlag and RemindMsg, so beans from
            // parseFilteredInfoList and parseInfo never have them set.
            financialInfo.setLogo(object.getString("Logo"));
            financialInfo.setBuyFlag(object.getString("BuyFlag"));
            financialInfo.setRemindMsg(object.getString("RemindMsg"));
            financialInfo.setBookingBuyInvalidDate(object.getString("BookingBuyInvalidDate"));
            financialInfo.setColBeginDate(object.getString("ColBeginDate"));
            financialInfo.setColEndDate(object.getString("ColEndDate"));
            financialInfo.setEstablishDate(object.getString("EstablishDate"));
            financialInfo.setIncome(object.getString("Income"));
            financialInfo.setIsSave(object.getString("IsSave"));
            financialInfo.setMinBuyAmt(object.getString("MinBuyAmt"));
            financialInfo.setPrdCode(object.getString("PrdCode"));
            financialInfo.setPrdDay(object.getString("PrdDay"));
            financialInfo.setPrdEndDate(object.getString("PrdEndDate"));
            financialInfo.setPrdName(object.getString("PrdName"));
            financialInfo.setPrdStatus(object.getString("PrdStatus"));
            financialInfo.setPrdType(object.getString("PrdType"));
            financialInfo.setRiskLevel(object.getString("RiskLevel"));
            financialInfo.setStepAmt(object.getString("StepAmt"));
            // This block reads both Prd* and Prod* keys (PrdName and ProdName, PrdDay and ProdDay)
            // into separate fields, and TransDate and TrsDate the same way. Each field is filled
            // only from its own key.
            financialInfo.setVersionCode(object.getString("VersionCode"));
            financialInfo.setTransDate(object.getString("TransDate"));
            financialInfo.setDeadLimit(object.getString("DeadLimit"));
            financialInfo.setPrdAmt(object.getString("PrdAmt"));
            financialInfo.setPrdVol(object.getString("PrdVol"));
            financialInfo.setPlanIncome(object.getString("PlanIncome"));
            financialInfo.setProdName(object.getString("ProdName"));
            financialInfo.setProdCode(object.getString("ProdCode"));
            financialInfo.setTradeStatus(object.getString("TradeStatus"));
            financialInfo.setProdDay(object.getString("ProdDay"));
            financialInfo.setAppAmt(object.getString("AppAmt"));
            financialInfo.setBusiCode(object.getString("BusiCode"));
            financialInfo.setTrsDate(object.getString("TrsDate"));
            financialInfo.setSaleTimeFlag(object.getString("SaleTimeFlag"));
            financialInfo.setSaleTime(object.getString("SaleTime"));
            financialInfo.setSaleDate(object.getString("SaleDate"));
            financialInfo.setSaleFlag(object.getString("SaleFlag"));
            financialInfo.setCrowdFundCode(object.getString("CrowdFundCode"));
            financialInfo.setSaleMode(object.getString("SaleMode"));
            financialInfo.setPrdSponsor(object.getString("PrdSponsor"));
            financialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
            financialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
            financialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
            financialInfo.setPerSigMinBuyAmt(object.getString("PerSigMinBuyAmt"));
            financialInfo.setPerSigMaxBuyAmt(object.getString("PerSigMaxBuyAmt"));
            // Appending inside the loop keeps result order equal to array order, so entry i of the
            // list comes from element i of the input.
            dataList.add(financialInfo);
        }
          return dataList;
    }

    /**
     * Maps one redemption record using only these eighteen keys. Product fields such as RiskLevel
     * or CcyType are not read and stay unset on the returned bean.
     */
    public FinancialInfo parseRedeemInfo(JSONObject object){
        FinancialInfo financialInfo = new FinancialInfo();
        financialInfo.setPrdCode(object.getString("PrdCode"));
        financialInfo.setPrdName(object.getString("PrdName"));
        financialInfo.setRedeemCount(object.getString("RedeemCount"));
        financialInfo.setDeadLimit(object.getString("DeadLimit"));
        financialInfo.setPlanIncome(object.getString("PlanIncome"));
        financialInfo.setAppAmt(object.getString("AppAmt"));
        financialInfo.setAcceptMethod(object.getString("AcceptMethod"));
        financialInfo.setTransDate(object.getString("TransDate"));
        financialInfo.setOriginAppSno(object.getString("OriginAppSno"));
        financialInfo.setStartIntDate(object.getString("StartIntDate"));
        financialInfo.setEndIntDate(object.getString("EndIntDate"));
        financialInfo.set_MCSJnlNo(object.getString("_MCSJnlNo"));
        financialInfo.setCrowdFundCode(object.getString("CrowdFundCode"));
        financialInfo.setSaleMode(object.getString("SaleMode"));
        financialInfo.setPrdSponsor(object.getString("PrdSponsor"));
        financialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
        financialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
        financialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
        return financialInfo;
    }

    /**
     * Per-element mapping with a smaller key set than parseInfoList. It adds IsRedeem, CcyType,
     * StartDate and EndDate, none of which parseInfoList reads.
     */
    public ArrayList parseRedeemInfoList(JSONArray jsonArray){
        ArrayList<FinancialInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            FinancialInfo financialInfo = new FinancialInfo();
            financialInfo.setPrdCode(object.getString("PrdCode"));
            financialInfo.setPrdName(object.getString("PrdName"));
            financialInfo.setDeadLimit(object.getString("DeadLimit"));
            financialInfo.setPrdAmt(object.getString("PrdAmt"));
            financialInfo.setPrdVol(object.getString("PrdVol"));
            financialInfo.setPrdEndDate(object.getString("PrdEndDate"));
            financialInfo.setEstablishDate(object.getString("EstablishDate"));
            financialInfo.setPlanIncome(object.getString("PlanIncome"));
            financialInfo.setColBeginDate(object.getString("ColBeginDate"));
            financialInfo.setColEndDate(object.getString("ColEndDate"));
            financialInfo.setIsRedeem(object.getString("IsRedeem"));
            financialInfo.setCcyType(object.getString("CcyType"));
            financialInfo.setStartDate(object.getString("StartDate"));
            financialInfo.setEndDate(object.getString("EndDate"));
            financialInfo.setPrdStatus(object.getString("PrdStatus"));
            financialInfo.setCrowdFundCode(object.getString("CrowdFundCode"));
            financialInfo.setSaleMode(object.getString("SaleMode"));
            financialInfo.setPrdSponsor(object.getString("PrdSponsor"));
            financialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
            financialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
            financialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
            dataList.add(financialInfo);
        }
        return dataList;
    }

    /**
     * 协议文件
     */
    public FinancialInfo parseAgreementFileInfo(JSONObject object){
        // agrcurrentPageBottom and agrtotalPagesBottom start with a lower-case letter while the
        // other keys here start with upper case. Lookups must match exactly or the field is left
        // null. FileStr is stored as the raw string, with no decoding here.
        FinancialInfo financialInfo = new FinancialInfo();
        financialInfo.setPrdCode(object.getString("PrdCode"));
        financialInfo.setVersionCode(object.getString("VersionCode"));
        financialInfo.setFileStr(object.getString("FileStr"));
        financialInfo.setAgrcurrentPageBottom(object.getString("agrcurrentPageBottom"));
        financialInfo.setAgrtotalPagesBottom(object.getString("agrtotalPagesBottom"));
        financialInfo.setFileNum(object.getString("FileNum"));
        financialInfo.setFileName(object.getString("FileName"));
        return financialInfo;
    }

    /**
     * Reads the same keys as parseRedeemInfo except RedeemCount, plus PrdAmt. It does not read
     * FileStr, FileNum or FileName, which parseAgreementFileInfo reads.
     */
    public ArrayList parseAgreementFileInfoList(JSONArray jsonArray){
        ArrayList<FinancialInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            FinancialInfo financialInfo = new FinancialInfo();
            financialInfo.setPrdCode(object.getString("PrdCode"));
            financialInfo.setPrdName(object.getString("PrdName"));
            financialInfo.setPrdAmt(object.getString("PrdAmt"));
            financialInfo.setDeadLimit(object.getString("DeadLimit"));
            financialInfo.setPlanIncome(object.getString("PlanIncome"));
            financialInfo.setAppAmt(object.getString("AppAmt"));
            financialInfo.setAcceptMethod(object.getString("AcceptMethod"));
            financialInfo.setTransDate(object.getString("TransDate"));
            financialInfo.setOriginAppSno(object.getString("OriginAppSno"));
            financialInfo.setStartIntDate(object.getString("StartIntDate"));
            financialInfo.setEndIntDate(object.getString("EndIntDate"));
            financialInfo.set_MCSJnlNo(object.getString("_MCSJnlNo"));
            financialInfo.setCrowdFundCode(object.getString("CrowdFundCode"));
            financialInfo.setSaleMode(object.getString("SaleMode"));
            financialInfo.setPrdSponsor(object.getString("PrdSponsor"));
            financialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
            financialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
            financialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
            dataList.add(financialInfo);
        }
        return dataList;
    }

    /**
     * 提前过滤Status
     */
    public ArrayList parseFilteredInfoList(JSONArray jsonArray){
        ArrayList<FinancialInfo> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // The status is read before any bean is built, so skipped elements cost no setter
            // calls. setPrdStatus below reads the same key again.
            String prdStatus = object.getString("PrdStatus");
            // Only status strings "3" and "6" pass. A missing PrdStatus gives null, which equals
            // neither, so that element is dropped. fastjson turns a numeric 3 into "3", so a
            // number or a string both match, but "03" or " 3" do not. Example: statuses
            // ["1","3","6",null] yield a two-element list holding the second and third entries, in
            // that order.
            if("3".equals(prdStatus)||"6".equals(prdStatus)){
                FinancialInfo financialInfo = new FinancialInfo();
                financialInfo.setBookingBuyInvalidDate(object.getString("BookingBuyInvalidDate"));
                financialInfo.setColBeginDate(object.getString("ColBeginDate"));
                financialInfo.setColEndDate(object.getString("ColEndDate"));
                financialInfo.setEstablishDate(object.getString("EstablishDate"));
                financialInfo.setIncome(object.getString("Income"));
                financialInfo.setIsSave(object.getString("IsSave"));
                financialInfo.setMinBuyAmt(object.getString("MinBuyAmt"));
                financialInfo.setPrdCode(object.getString("PrdCode"));
                financialInfo.setPrdDay(object.getString("PrdDay"));
                financialInfo.setPrdEndDate(object.getString("PrdEndDate"));
                financialInfo.setPrdName(object.getString("PrdName"));
                // This re-reads the status that was just checked, so every bean in the result
                // holds "3" or "6" here.
                financialInfo.setPrdStatus(object.getString("PrdStatus"));
                financialInfo.setPrdType(object.getString("PrdType"));
                financialInfo.setRiskLevel(object.getString("RiskLevel"));
                financialInfo.setStepAmt(object.getString("StepAmt"));
                financialInfo.setVersionCode(object.getString("VersionCode"));
                financialInfo.setTransDate(object.getString("TransDate"));

                financialInfo.setDeadLimit(object.getString("DeadLimit"));
                financialInfo.setPrdAmt(object.getString("PrdAmt"));
                financialInfo.setPrdVol(object.getString("PrdVol"));
                financialInfo.setPlanIncome(object.getString("PlanIncome"));
                financialInfo.setProdName(object.getString("ProdName"));
                financialInfo.setProdCode(object.getString("ProdCode"));
                financialInfo.setTradeStatus(object.getString("TradeStatus"));
                financialInfo.setProdDay(object.getString("ProdDay"));
                financialInfo.setAppAmt(object.getString("AppAmt"));
                financialInfo.setBusiCode(object.getString("BusiCode"));
                financialInfo.setTrsDate(object.getString("TrsDate"));
                financialInfo.setSaleTimeFlag(object.getString("SaleTimeFlag"));
                financialInfo.setSaleTime(object.getString("SaleTime"));
                financialInfo.setSaleDate(object.getString("SaleDate"));
                financialInfo.setSaleFlag(object.getString("SaleFlag"));
                financialInfo.setCrowdFundCode(object.getString("CrowdFundCode"));
                financialInfo.setSaleMode(object.getString("SaleMode"));
                financialInfo.setPrdSponsor(object.getString("PrdSponsor"));
                financialInfo.setPrdTotalQuota(object.getString("PrdTotalQuota"));
                financialInfo.setPrdRedeemQuota(object.getString("PrdRedeemQuota"));
                financialInfo.setPrdRedeemPercent(object.getString("PrdRedeemPercent"));
                financialInfo.setPerSigMinBuyAmt(object.getString("PerSigMinBuyAmt"));
                financialInfo.setPerSigMaxBuyAmt(object.getString("PerSigMaxBuyAmt"));
                // Skipped elements are never added, so result indexes no longer line up with array
                // indexes once anything is filtered out.
                dataList.add(financialInfo);

            }
        }
        // If no element passes the status check, the method returns an empty list, not null.
        return dataList;
    }
}
