/*
 * Makes the WebView handle every link itself. Each URL is loaded into the same view, and true is
 * returned so the system does not open it elsewhere.
 */
package cn.com.lordavio.ui.financial.buy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the page's own WebView.
 */
class FinancialWebViewClient extends WebViewClient {
	final Fiancncial_WebActivity activity;

	FinancialWebViewClient(Fiancncial_WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
