/*
 * Shows the crowdfund rules from a bundled HTML asset in a WebView with a transparent background,
 * under the common header and a fixed title.
 */
package cn.com.lordavio.ui.crowdfund;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 众筹规则页面，内容取自本地assets
 */
public class CrowdFundRuleActivity extends BaseActivity {

	private WebView webView;

	private void initView() {
		webView = (WebView) findViewById(R.id.wv_crowdfund_rule);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl("file:///android_asset/crowdfundrule.html");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_rule);
		initHeader(this);
		showTitle("众筹规则");
		initView();
	}
}
