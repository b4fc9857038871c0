/*
 * Handles the risk check made from FinancialDetailQryActivity before a purchase. After
 * checkResponse passes, the parsed RiskFlag picks the next step. Y shows a notice, and N asks
 * whether to take the risk questionnaire. An empty flag opens FinancialBuyEnterActivity with the
 * product and the parsed sign info, and X asks whether to redo the risk assessment.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class RiskCheckCallback implements ResultCallback {
    final FinancialDetailQryActivity owner;
    RiskCheckCallback(FinancialDetailQryActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onFailure(Object data) {
        this.owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        this.owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(data.toString());
        if(owner.activity.checkResponse(response)) {
            FinancialInfo info=new FinancialInfoParser().parseInfo(response);
            String RiskFlag=info.getRiskFlag();//判断是否作过风险评估
            if("Y".equals(RiskFlag)){//天空优选系列产品风险评估提示框
                String content="1、按监管规定，首次购买银行理财需至柜面签约，请您持示例金融借记卡至我行网点柜面进行签约。\n2、天空优选系列产品无须进行示例金融风险评估，请直接前往产品页购买。";
                DialogUtils.showNoticeDialog(owner, content, null);
            }else if("N".equals(RiskFlag)){
                //风险评估提示
                String content="您没有做风险评估,是否进行风险评估";
                DialogUtils.showConfirmDialog(owner, content, new RiskQuestionDialogCallback(this));
            }else if("".equals(RiskFlag)){
                Intent intent = new Intent(owner, FinancialBuyEnterActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("FinancialInfo",owner.productInfo);
                bundle.putSerializable("SignInfo",info);
                intent.putExtra("bundle",bundle);
                // This path uses request code 100, as ToBuyEnterCallback does, while the
                // assessment screens open with 101.
                owner.startActivityForResult(intent, 100);
            }else if("X".equals(RiskFlag)){
                //风险评估等级不匹配提示框
                String content="风险等级不匹配，请重新进行风险评估！";
                DialogUtils.showConfirmDialog(owner, content, new RiskAssessmentDialogCallback(this));
            }
        }
    }
}
