/*
 * Shows a bundled FAQ HTML page from the app's assets in a transparent WebView, after onCreate
 * sets the layout and header title, since initView looks up the WebView.
 */
package cn.com.lordavio.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class QuestionActivity extends BaseActivity{

	private WebView webView;

	private void initView() {
		webView = (WebView) findViewById(R.id.wv_question);
		webView.setBackgroundColor(Color.TRANSPARENT);  // 设置背景色
		webView.loadUrl("file:///android_asset/problem.html");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		initHeader(this);
		showTitle("常见问题");
		initView();
	}
}
