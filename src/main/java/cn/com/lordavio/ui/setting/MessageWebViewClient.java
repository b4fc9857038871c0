/*
 * Keeps every link the message page follows inside the same WebView.
 */
package cn.com.lordavio.ui.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the message WebView.
 */
class MessageWebViewClient extends WebViewClient {
	final MessageWebActivity activity;

	MessageWebViewClient(MessageWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true stops the WebView from handling the URL a second time after loadUrl has
		// already started it.
		return true;
	}
}
