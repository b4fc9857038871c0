/*
 * On confirm, opens the risk question screen from the query callback's activity under request code
 * 101, the same code RiskAssessmentNavigator uses, but with no extras. Cancel does nothing.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.financial.riskassessment.Financial_RiskQuestion_Activity;

class RiskQuestionNavigator implements DialogActionCallback
{
    final CrowdFundQryCallback outer;

    RiskQuestionNavigator(CrowdFundQryCallback out)
    {
        outer = out;
    }

    @Override
    public void onConfirm()
    {
        Intent intent = new Intent(outer.activity,
                Financial_RiskQuestion_Activity.class);
        outer.activity.startActivityForResult(intent, 101);
        ActivityTransitionUtils.applyTransition(outer.activity, 0, 0);
    }

    @Override
    public void onCancel()
    {
    }
}
