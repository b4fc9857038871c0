/*
 * Page client for CIWebView that reports load errors as toasts, cancels on SSL errors, sends tel:
 * links to the dialer and keeps other links in the view. While WebConfig's running flag is set,
 * each request goes to the provider chosen by WebConfig.mode. If that provider returns a stream,
 * the response is served from it, with a MIME type taken from the URL's extension.
 */
package cn.com.melvitix.mobile.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.com.melvitix.mobile.web.util.WebConfig;
import cn.com.melvitix.mobile.web.util.WebLogger;

import java.io.InputStream;

/**
 * @classname CIWebViewClient.java
 * <p>
 *	页面加载回调及链接跳转处理
 * </p>
 */
class CIWebViewClient extends WebViewClient {
	
	final CIWebView webView;
	
	CIWebViewClient(CIWebView webView){
		this.webView = webView;
	}
	
	@Override
    public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }    

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
    
    @Override 
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	String errorMsg = "未知错误!";
        // Known codes map to specific messages; any other code keeps the unknown-error text.
        switch(errorCode){
	    	case ERROR_AUTHENTICATION: 
	    		errorMsg="用户认证失败!";
	    		break;

	    	case ERROR_BAD_URL:
            	errorMsg="URL 格式错误!";
            	break;

	    	case ERROR_CONNECT:
            	errorMsg="连接服务器失败!";
            	break;
            	
	    	case ERROR_HOST_LOOKUP:
            	errorMsg="服务器绑定或代理失败!";
            	break;

	    	case ERROR_PROXY_AUTHENTICATION:
            	errorMsg="用户代理验证失败!";
            	break;
            	
	    	case ERROR_TIMEOUT:
            	errorMsg="网络连接超时!";
            	break;

    	}
    	// Needs webView.activity set, which the Activity constructors and initialize provide.
    	Toast.makeText(webView.activity, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
        // Cancelling stops loading of any page whose certificate check fails, with no prompt.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    	WebLogger.debug(webView.activity, "shouldInterceptRequest--------"+url);
        // The flag is set by ProxyServerManager.startProxy and cleared by stopProxy.
        if (WebConfig.getInstance().isRunning()){
        	WebLogger.debug(webView.activity, "shouldInterceptRequest--------"+url);
        	
            InputStream is = null;
            switch (WebConfig.mode) {
            case 0:
                if (webView.resourceProvider != null) {
                	is = webView.resourceProvider.openStream(url);
                }
                break;
            case 1:
            	if (webView.localProvider!=null) {
                	is = webView.localProvider.openStream(url);
                }
                break;
            default:
                break;
            }

            // Strips query and fragment before taking the extension: "app/main.js?v=2#top" gives
            // path "app/main.js" and type ".js", while "dir.v1/page" gives ".v1/page", which
            // WebConfig maps to text/html.
            String path = url.split("[?#]", 2)[0];
            int typeIdx = path.lastIndexOf(".");
            String fileType = typeIdx!=-1?path.substring(typeIdx):"";
            // A null stream means the provider does not serve this URL, so the WebView loads it
            // normally.
            if (is==null) {
            	return super.shouldInterceptRequest(view, url);
            }
            String mimeType = WebConfig.getInstance().getMimeType(fileType);
            // The body is always declared UTF-8, whatever the file type.
            return new WebResourceResponse(mimeType, "UTF-8", is);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		// 拨打电话等连接跳转系统功能
		if(url.startsWith("tel:")){
    	   Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
    	   webView.activity.startActivity(intent);
    	} else {
            view.loadUrl(url);
		}
		// Returning true means the WebView never navigates on its own; every non-tel URL is loaded
		// again through loadUrl.
		return true;
	}
}
