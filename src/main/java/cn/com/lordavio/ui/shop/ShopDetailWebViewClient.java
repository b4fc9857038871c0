package cn.com.lordavio.ui.shop;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the detail WebView, so the back key can walk its history.
 */
class ShopDetailWebViewClient extends WebViewClient {
	final ShopQuery_DetailActivity activity;

	ShopDetailWebViewClient(ShopQuery_DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
