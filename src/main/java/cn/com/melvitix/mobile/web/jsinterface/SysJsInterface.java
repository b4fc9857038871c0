/*
 * Script bridge object that CIWebView.setWebView registers as CSII in local mode, holding the
 * view, its activity as read at construction, and the local provider.
 */
package cn.com.melvitix.mobile.web.jsinterface;

import android.app.Activity;

import cn.com.melvitix.mobile.web.CIWebView;
import cn.com.melvitix.mobile.web.resource.LocalResourceProvider;

public class SysJsInterface {
    private final String tag = "web-SysJsInterface:";
    private Activity activity;
    private CIWebView webView;

    private LocalResourceProvider provider;

    public SysJsInterface(CIWebView webView, LocalResourceProvider provider) {
        activity = webView.getActivity();
        this.webView = webView;
        this.provider = provider;
    }
}
