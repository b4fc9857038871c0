/*
 * Switches CancelGoodsActivity between refund-only and return-goods modes when a radio button
 * changes: postLayout's visibility, the hasGoodReturn flag and the reason spinner's string array
 * all follow the choice.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.RadioGroup;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;

/**
 * 取消原因监听
 */
class CancelReasonCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final CancelGoodsActivity activity;

    CancelReasonCheckedListener(CancelGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.refund_refundonly:
                activity.postLayout.setVisibility(View.GONE);
                activity.hasGoodReturn = false;
                // Refund only: postLayout is hidden and the spinner is refilled from
                // refundHoldReason.
                FormatUtils.setupSpinnerAdapter(activity.activity, activity.reasonSpinner,
                        R.array.refundHoldReason);
                break;
            case R.id.refund_returngoods:
                activity.postLayout.setVisibility(View.VISIBLE);
                activity.hasGoodReturn = true;
                FormatUtils.setupSpinnerAdapter(activity.activity, activity.reasonSpinner,
                        R.array.refundGoodReason);
                break;
            // Any other checked id, including -1 when the group is cleared, leaves the form as it
            // is.
            default:
                break;
        }
    }
}
