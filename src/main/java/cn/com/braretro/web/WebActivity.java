/*
 * Hosts a CIWebView screen with a title bar. onCreate sets the layout, starts a proxy when the
 * debug flag is set, builds the bridge, then calls initTitle before init. That order matters
 * because initTitle assigns webView and actionId, and init uses both. Back presses from the key or
 * the title button go to webView.handleBack.
 */
package cn.com.braretro.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.util.Constant;
import cn.com.melvitix.mobile.cache.ZipCacheManager;
import cn.com.melvitix.mobile.web.CIWebView;
import cn.com.melvitix.mobile.web.ProxyServerManager;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * Web界面类
 */
public class WebActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	private String actionId = "";
	private String actionName = "";
	private JsNativeBridge bridge;
	
	/**
	 * Package-private so BackClickListener can reach it; null until initTitle runs.
	 */
	CIWebView webView;
	
	public void hideTitleBackBtn() {
		
	}
	
	public void init()
	{
		// actionId is still empty unless the intent carried extras.
		webView.initialize(this, actionId, bridge);
		webView.setHardwareAcceleration();
		if(Constant.isDebugB){
			// With the debug flag set, the sample page loads through loadProxiedUrl from the asset
			// base; otherwise a remote page loads directly.
			webView.loadProxiedUrl("file:///android_asset/", "samples/vx/index.html");
		}else{
			webView.loadUrl("http://192.168.1.110:8080/portal/samples/index.html");
		}
	}

	public void initTitle() {
		backButton = (ImageView)findViewById(R.id.back_toggle_right3);
		titleView = (TextView)findViewById(R.id.title_text);
		backButton.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		findViewById(R.id.img_text_right).setVisibility(View.GONE);
		findViewById(R.id.text_right).setVisibility(View.GONE);
		webView =(CIWebView) findViewById(R.id.ci_web);
		
		backButton.setOnClickListener(new BackClickListener(this));
		if (getIntent().getExtras() != null) {
			// Any extras at all set this fixed action id; only the title comes from the ActionName
			// extra, which may be null.
			actionId = "ZNCKGuiJiDetailQry";
			actionName = getIntent().getStringExtra("ActionName");
			System.out.println("Actionid:"+actionId);
		}
		titleView.setText(actionName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		if(Constant.isDebugB){
			ProxyServerManager.getInstance().startProxy(new JsNativeBridge(this));
		}
		ZipCacheManager.getInstance().setLogEnabled(true);
		this.bridge = new JsNativeBridge(this);
		initTitle();
		init();
		showDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.destroy();
		// Matches onCreate: the proxy is stopped only under the same flag that started it.
		if(Constant.isDebugB){
			ProxyServerManager.getInstance().stopProxy();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the web view, as the title back button does; it closes the screen itself
		// when the page has no history.
		if (keyCode == event.KEYCODE_BACK){
			webView.handleBack();
			return true;
		}
			
		return super.onKeyDown(keyCode, event);
	}
}
