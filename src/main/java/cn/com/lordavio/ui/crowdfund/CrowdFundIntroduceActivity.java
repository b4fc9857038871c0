/*
 * Shows the crowdfund introduction from a bundled HTML asset in a WebView, under the common header
 * and a fixed title.
 */
package cn.com.lordavio.ui.crowdfund;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 众筹简介页面，内容取自本地assets
 */
public class CrowdFundIntroduceActivity extends BaseActivity {

	private WebView webView;

	private void initView() {
		webView = (WebView) findViewById(R.id.wv_crowdfund_introduce);
		// A transparent background lets the layout's own background show behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl("file:///android_asset/crowdfundintroduce.html");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_introduce);
		initHeader(this);
		showTitle("众筹简介");
		initView();
	}
}
