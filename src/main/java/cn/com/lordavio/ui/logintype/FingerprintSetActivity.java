/*
 * Shows the fingerprint setting screen by inflating activity_fingerprint_set; it has no other
 * logic.
 */
package cn.com.lordavio.ui.logintype;

import android.os.Bundle;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FingerprintSetActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fingerprint_set);
	}
}
