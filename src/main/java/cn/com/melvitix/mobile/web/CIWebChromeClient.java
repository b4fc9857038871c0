/*
 * Chrome callbacks for a CIWebView; the only behaviour added is granting more Web SQL database
 * space when a page exceeds its quota.
 */
package cn.com.melvitix.mobile.web;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * @classname CIWebChromeClient.java
 * <p>
 *	处理数据库配额超限
 * </p>
 */
class CIWebChromeClient extends WebChromeClient {
	
	final CIWebView webView;
	
	CIWebChromeClient(CIWebView webView){
		this.webView = webView;
	}
	
	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
	    // Grants twice the estimated size, so an estimate of 5 MB yields a 10 MB quota.
	    quotaUpdater.updateQuota(estimatedSize * 2);
	}

}
