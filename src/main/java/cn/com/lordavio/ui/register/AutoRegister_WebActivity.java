/*
 * Shows the registration agreement by loading a bundled HTML asset into a WebView under a header
 * titled 注册协议. initWebView runs after setContentView, because it looks up the WebView in that
 * layout.
 */
package cn.com.lordavio.ui.register;

import android.os.Bundle;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 注册页面（手机银行注册协议）
 *
 */
public class AutoRegister_WebActivity extends BaseActivity {

	private WebView webView;
	
	private void initWebView(){
		webView = (WebView) findViewById(R.id.autoregister_web);
		webView.loadUrl("file:///android_asset/HBankAgreement.html");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autoregister_web);
		
		initHeader(this);
		showTitle("注册协议");
		
		initWebView();
	}
}
