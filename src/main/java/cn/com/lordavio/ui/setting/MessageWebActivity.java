/*
 * Opens a web page whose address and header title come from the launching Intent's "Bundle" extra,
 * under the keys "Url" and "Title". initWebView runs after setContentView and initHeader, since it
 * looks up the WebView and sets the title. JavaScript is enabled, and MessageWebViewClient handles
 * page loads.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class MessageWebActivity extends BaseActivity {

	private WebView webView;
	private String url;
	private String title;

	private void initWebView() {
		Intent intent = getIntent();
		// Extra and key names are case sensitive: this screen reads "Bundle", not "bundle".
		Bundle bundle = intent.getBundleExtra("Bundle");
		url = bundle.getString("Url");
		title = bundle.getString("Title");
		webView = (WebView) findViewById(R.id.webview);
		showTitle(title);
		webView.loadUrl(url);
		WebSettings webSettings = webView.getSettings();
		// The wide viewport and overview mode fit the page to the screen width, and the zoom
		// settings let the user pinch-zoom.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MessageWebViewClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_web);
		initHeader(this);
		initWebView();
	}

}
