/*
 * Buy button handler on the participation detail screen: it shows a short toast and stops when the
 * fund's account number equals the logged-in session name. Otherwise it opens
 * PartCrowdFund_EnterActivity for a result with the current fundInfo.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ToastUtils;

/**
 * 参与众筹详情页 - 立即购买按钮事件监听器<br>
 * 
 */
class PartCrowdFundEnterClickListener implements View.OnClickListener {

	final PartCrowdFund_QryDetailActivity activity;

	PartCrowdFundEnterClickListener(PartCrowdFund_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		String accountNo = this.activity.fundInfo.getAccountNo();
		
		// 当前登录用户的账号
		String loginAccountNo = this.activity.constant.getSessionInfo().getName();
		
		// When the session name is null the comparison is skipped, and the user goes on to the
		// enter screen.
		if (loginAccountNo != null && accountNo.equals(loginAccountNo)) {
			String tips = "\u53d1\u8d77\u4eba\u4e0d\u80fd\u53c2\u4e0e\u81ea\u5df1\u53d1\u8d77\u7684\u4f17\u7b79";
			
			ToastUtils.showToast(this.activity, tips, Toast.LENGTH_SHORT);
			return;
		}
	
		/**
		 * 跳转到 “购买”
		 * */
		Intent intent = new Intent(this.activity, PartCrowdFund_EnterActivity.class);
		
		Bundle bundle = new Bundle();
		// The same fundInfo object is passed on under the FundInfo key inside the bundle extra.
		bundle.putSerializable("FundInfo", this.activity.fundInfo);
		intent.putExtra("bundle", bundle);
		
		this.activity.startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
	}
}
