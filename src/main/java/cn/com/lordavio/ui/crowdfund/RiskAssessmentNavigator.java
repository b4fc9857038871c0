/*
 * On confirm, opens the risk assessment screen from the query callback's activity, with the string
 * extra flag "2", under request code 101. Cancel does nothing.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.financial.riskassessment.Financial_RiskAssmentActivity;

class RiskAssessmentNavigator implements DialogActionCallback
{
    final CrowdFundQryCallback outer;

    RiskAssessmentNavigator(CrowdFundQryCallback out)
    {
        outer = out;
    }

    @Override
    public void onConfirm()
    {
        Intent intent = new Intent(outer.activity,
                Financial_RiskAssmentActivity.class);
        intent.putExtra("flag", "2");
        outer.activity.startActivityForResult(intent, 101);
        // The transition is applied right after the start, with 0 for both animation arguments.
        ActivityTransitionUtils.applyTransition(outer.activity, 0, 0);
    }

    @Override
    public void onCancel()
    {
    }
}
