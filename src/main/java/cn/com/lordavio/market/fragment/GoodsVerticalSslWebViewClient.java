/*
 * WebViewClient for the goods view that cancels a load whenever the WebView reports an SSL
 * certificate error, so such a page is not shown.
 */
package cn.com.lordavio.market.fragment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsVerticalSslWebViewClient extends WebViewClient {
	final GoodsVerticalFragment fragment;
	
	GoodsVerticalSslWebViewClient(GoodsVerticalFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override 
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { 
		handler.cancel();//证书校验失败时不继续加载
	} 

}
