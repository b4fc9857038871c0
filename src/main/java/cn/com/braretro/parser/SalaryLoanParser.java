/*
 * Maps one JSON result object onto a SalaryLoanInfo, copying ten fields as strings.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.SalaryLoanInfo;

import com.alibaba.fastjson.JSONObject;

public class SalaryLoanParser {
    /**
     * Does no validation or number parsing; any absent key leaves null in the matching field.
     */
    public SalaryLoanInfo parseSalaryLoan(JSONObject resultobj) {
        SalaryLoanInfo salaryloan = new SalaryLoanInfo();
        salaryloan.setIdNo(resultobj.getString("IdNo"));
        salaryloan.setLoanAmount(resultobj.getString("LoanAmount"));
        salaryloan.setLoanLimit(resultobj.getString("LoanLimit"));
        salaryloan.setMobilePhone(resultobj.getString("MobilePhone"));
        salaryloan.setMonBalance(resultobj.getString("MonBalance"));
        salaryloan.setMonIncome(resultobj.getString("MonIncome"));
        salaryloan.setMonLifepay(resultobj.getString("MonLifepay"));
        salaryloan.setName(resultobj.getString("Name"));
        salaryloan.setOtherPay(resultobj.getString("OtherPay"));
        salaryloan.setPayWay(resultobj.getString("PayWay"));
        return salaryloan;
    }
}
