/*
 * Fills a RiskAssessInfo from one JSON object by copying each key into its setter as a string,
 * with no conversion. A key the object lacks leaves its field null.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.RiskAssessInfo;

import com.alibaba.fastjson.JSONObject;

public class RiskAssessInfoParser {
    /**
     * Key lookups are case-sensitive, so each literal here must match the object's spelling
     * exactly, including the mixed styles such as UserName, Bank_cust_code and the lowercase
     * answer. CustType and Cust_type are separate keys that feed separate setters.
     */
    public RiskAssessInfo parseRiskAssessInfo(JSONObject data) {
        RiskAssessInfo riskAssessInfo = new RiskAssessInfo();
        riskAssessInfo.setUserName(data.getString("UserName"));
        riskAssessInfo.setRiskLevel(data.getString("RiskLevel"));
        riskAssessInfo.setAssessDate(data.getString("AssessDate"));
        riskAssessInfo.setCustType(data.getString("CustType"));
        riskAssessInfo.setAcNo(data.getString("AcNo"));
        riskAssessInfo.setIdNo(data.getString("IdNo"));
        riskAssessInfo.setBank_cust_code(data.getString("Bank_cust_code"));
        riskAssessInfo.setCust_name(data.getString("Cust_name"));
        riskAssessInfo.setId_type(data.getString("Id_type"));
        riskAssessInfo.setId_code(data.getString("Id_code"));
        riskAssessInfo.setMobile_telno(data.getString("Mobile_telno"));
        riskAssessInfo.setAddress(data.getString("Address"));
        riskAssessInfo.setDeposit_acct(data.getString("Deposit_acct"));
        riskAssessInfo.setPaper_code(data.getString("Paper_code"));
        riskAssessInfo.setPaper_code(data.getString("Paper_code"));
        riskAssessInfo.setAnswer(data.getString("answer"));
        riskAssessInfo.setFm_manager_no(data.getString("Fm_manager_no"));
        riskAssessInfo.setCust_type(data.getString("Cust_type"));
        riskAssessInfo.setRisk_end_date(data.getString("Risk_end_date"));
        riskAssessInfo.setFm_acct(data.getString("Fm_acct"));
        riskAssessInfo.setCust_risk(data.getString("Cust_risk"));
        // Custriskgradename and Totalpoint are stored as strings, so any numeric use of Totalpoint
        // has to parse it first.
        riskAssessInfo.setCustriskgradename(data.getString("Custriskgradename"));
        riskAssessInfo.setTotalpoint(data.getString("Totalpoint"));
        riskAssessInfo.setRiskFlag(data.getString("RiskFlag"));
        return riskAssessInfo;
    }
}
