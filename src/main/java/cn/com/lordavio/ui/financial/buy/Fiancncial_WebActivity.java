/*
 * Shows a page in a WebView, taking its URL and header title from the "Bundle" extra. When the
 * "flag" extra is "3", it then loads the "Address" extra, which replaces the first URL.
 */
package cn.com.lordavio.ui.financial.buy;

import android.os.Bundle;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class Fiancncial_WebActivity extends BaseActivity
{

	private WebView webView;
	
	private String url;
	private String title;
	private String flag;
	private String address;

	private void initWebView()
	{
		// The key is "Bundle" with a capital B, unlike the "bundle" key used by the buy screens.
		// If the extra is missing, getBundleExtra returns null and the next line throws.
		final Bundle bundle = getIntent().getBundleExtra("Bundle");
		url = bundle.getString("Url");
		title = bundle.getString("Title");
		webView = (WebView) findViewById(R.id.webview);
		showTitle(title);
		webView.loadUrl(url);
		webView.setWebViewClient(new FinancialWebViewClient(this));
		flag = getIntent().getStringExtra("flag");
		if ("3".equals(flag))
		{
			address = getIntent().getStringExtra("Address");
			webView.loadUrl(address);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_webview);
		initHeader(this);
		initWebView();
	}
}
