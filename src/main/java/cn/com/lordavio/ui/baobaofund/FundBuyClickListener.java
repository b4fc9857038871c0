/*
 * Handles a buy tap on the fund detail screen: it forwards the loaded fund data to the
 * pre-purchase screen, or shows a short unavailable toast when no fund data is loaded.
 */
package cn.com.lordavio.ui.baobaofund;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class FundBuyClickListener implements View.OnClickListener {
	final FundProductDetailActivity activity;

	FundBuyClickListener(FundProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		boolean hasProduct = activity.fundInfo != null;
		if (hasProduct) {
			Bundle bundle = new Bundle();
			// startForwardIntent nests this bundle under the "Bundle" extra key.
			bundle.putSerializable("fundInfo", activity.fundInfo);
			activity.startForwardIntent(FundBuyPreActivity.class, bundle);
		} else {
			ToastUtils.showToast(activity.activity, "暂不可购买此基金产品", Toast.LENGTH_SHORT);
		}
	}
}
