/*
 * Shows the fingerprint payment setup screen by inflating its layout, with no further behaviour of
 * its own.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Bundle;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FingerprintPayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_increase_finger_pay);
		
	}

}
