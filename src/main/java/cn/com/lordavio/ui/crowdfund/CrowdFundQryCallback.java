/*
 * Handles the reply to a crowdfunding detail query by closing the progress dialog and, when
 * checkResponse accepts the JSON, branching on the parsed risk flag. "Y" shows a notice only, "N"
 * and "X" ask for confirmation and hand navigation to RiskQuestionNavigator or
 * RiskAssessmentNavigator, and an empty flag opens the entry screen with the detail screen's info.
 * Both navigators reach the screen through this object's activity field.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.CrowdFinancialParser;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class CrowdFundQryCallback implements ResultCallback
{
    final CrowdFund_QryDetailActivity activity;
    
    CrowdFundQryCallback(CrowdFund_QryDetailActivity act)
    {
        activity = act;
    }
    
    @Override
    public void onFailure(Object result)
    {
        // Failure only closes the progress dialog and shows no message.
        activity.activity.dismissDialog();
    }
    
    @Override
    public void onSuccess(Object result)
    {
        // The dialog is closed before parsing, so it goes away even when checkResponse rejects the
        // reply.
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(json))
        {
            String riskFlag = new CrowdFinancialParser().parseCrowdFinancialInfo(json).getRiskFlag();

            // Each test calls equals on the literal, so a null flag, or any value other than "Y",
            // "N", "" or "X", matches no branch and the screen stays as it is.
            if ("Y".equals(riskFlag))
            {
                DialogUtils.showNoticeDialog(activity,
                        "十分抱歉,按监管规定,"
                                + "首次购买银行理财需至柜面签约,"
                                + "您需持青松金融借记卡到我行网点柜面进行签约!",
                        null);
            }
            else if ("N".equals(riskFlag))
            {
                DialogUtils.showConfirmDialog(activity, "您没有做风险评估,是否进行风险评估",
                        new RiskQuestionNavigator(this));
            }
            else if ("".equals(riskFlag))
            {
                Intent intent = new Intent(activity,
                        CrowdFund_EnterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CrowdInfo", activity.info);
                intent.putExtra("bundle", bundle);
                // Started for a result under request code 100, while both risk navigators use 101.
                activity.startActivityForResult(intent, 100);
            }
            else if ("X".equals(riskFlag))
            {
                DialogUtils.showConfirmDialog(activity, "风险等级不匹配，请重新进行风险评估！",
                        new RiskAssessmentNavigator(this));
            }
        }
    }
}
