/*
 * WebView subclass that sets up page settings and page clients, adds script bridges in local mode,
 * and handles back navigation. The two Activity constructors and initialize record the activity
 * and set the shared WebConfig.mode: 0 for a plain ResourceProvider, 1 for a
 * LocalResourceProvider. They then call setWebView, which installs CIWebChromeClient and
 * CIWebViewClient. The page client later reads the activity and the providers through
 * package-visible fields. Because mode is static, the view set up last decides the mode for every
 * view and for request interception.
 */
package cn.com.melvitix.mobile.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.melvitix.mobile.web.jsinterface.AtnJsInterface;
import cn.com.melvitix.mobile.web.jsinterface.SysJsInterface;
import cn.com.melvitix.mobile.web.resource.LocalResourceProvider;
import cn.com.melvitix.mobile.web.resource.ResourceProvider;
import cn.com.melvitix.mobile.web.util.WebConfig;
import cn.com.melvitix.mobile.web.util.WebLogger;

/**
 * @classname CIWebView.java
 * <p>
 * webview 扩展类
 * </p>
 */
public class CIWebView extends WebView {

    /**
     * Kept apart from the application context passed to the super constructor; used for window
     * flags, toasts and starting the dialer.
     */
    Activity             activity;

    private boolean      destroyOnDetach            = false;
    LocalResourceProvider localProvider              = null;
    ResourceProvider     resourceProvider           = null;
    private String       startUrl                   = "";
    private boolean      canGoBack                  = false;

	public CIWebView(Activity ctx, ResourceProvider provider) {
		super(ctx.getApplicationContext());
		activity = ctx;
		WebConfig.mode = 0;
        resourceProvider = provider;
		setWebView();
	}
	
	public CIWebView(Activity ctx, String startUrl, LocalResourceProvider provider) {
		super(ctx.getApplicationContext());
		activity = ctx;
		WebConfig.mode = 1;
        localProvider = provider;
        this.startUrl = startUrl;
		setWebView();
	}
	
	/**
	 * Layout constructors set no mode, provider or clients and leave activity null; call
	 * initialize before use.
	 */
	public CIWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CIWebView(Context context) {
		super(context);
	}
	
	// 本地模式下处理返回操作
	public void handleBack(){
        // Only local mode (1) handles back here; in mode 0 nothing happens.
        switch(WebConfig.mode){
        case 1:
            if(canGoBack){
                // Hands back navigation to the page script, which reaches the ACTION bridge
                // registered in setWebView; the reload below is skipped.
                this.loadUrl("javascript:NativeCall.androidGetValue(\"ACTION.CanGoBack(NativeCall.goBack())\")");
                break;
            }
            // With no page history to return to, the local provider reloads its content instead.
            if(localProvider!=null){
                localProvider.reload();
            }
            break;
        default:
            break;
        }
	}

    public void initialize(Activity ctx, String startUrl, LocalResourceProvider provider){
        activity = ctx;
        WebConfig.mode = 1;
        localProvider = provider;
        this.startUrl = startUrl;
        setWebView();
    }

    // 代理运行且系统低于 API 11 时改用本地代理地址
    public void loadProxiedUrl(String baseUrl, String urlLoadToWeb)
    {
        String url = baseUrl;
        if (WebConfig.getInstance().isRunning() && WebConfig.getInstance().getSdkVersion() < 11)
        {
            url = "http://" + WebConfig.host + ":" + WebConfig.port + "/";
        }

        super.loadUrl(url + urlLoadToWeb);
    }
	
	public Activity getActivity(){
		return activity;
	}
	
	@Override
	public void destroy(){
		super.destroy();
	}
	
	@Override
	protected void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    if (destroyOnDetach) {
	        try {
	            destroy();
	        } catch (Exception e) {
	        }
	    }
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
		this.invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	public void setBgTransparent(){
		this.setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void setHardwareAcceleration(){
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}

    @SuppressLint("JavascriptInterface")
	public void setWebView(){
		getSettings().setJavaScriptEnabled(true);
        // Bridges are added only when a local provider exists, so mode 0 views expose no script
        // objects.
        if (localProvider!=null) {
            addJavascriptInterface(new SysJsInterface(this, localProvider), "CSII");
            addJavascriptInterface(new AtnJsInterface(this, localProvider), "ACTION");
        }
		getSettings().setAllowFileAccess(false);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getSettings().setDatabaseEnabled(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setUseWideViewPort(true);
        // Web SQL databases are stored under the app's private data directory, built from its
        // package name.
        getSettings().setDatabasePath("/data/data/"+this.getContext().getPackageName()+"/databases/");
		getSettings().setAppCacheEnabled(false);

		setWebChromeClient(new CIWebChromeClient(this));
		setWebViewClient(new CIWebViewClient(this));
	}
	
	public void setIsLog(boolean isLog){
		// Switches logging for every WebLogger caller, not only for this view.
		WebLogger.enabled = isLog;
	}
	
	public void setLoadStatus(boolean canGoBack){
	}
}
