/*
 * Static fund introduction screen: it loads a bundled HTML page from the app's assets into a
 * WebView whose background is made transparent.
 */
package cn.com.lordavio.ui.baobaofund;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 基金介绍页面，内容取自本地assets
 *
 */
public class FundIntroductionActivity extends BaseActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_introduction);
		initHeader(this);
		showTitle("基金介绍");
		initView();
	}

	private void initView() {
		webView = (WebView)findViewById(R.id.wv_fund_introduction);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl("file:///android_asset/fundintroduction.html");
	}
}
