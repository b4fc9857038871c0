/*
 * Shows a shop item's web page. onCreate sets the layout and header, then reads a ShopQryInfo from
 * the intent's "bundle" extra under the key "QryInfo". It loads that item's ware URL in a zoomable
 * web view that uses a ShopDetailWebViewClient. The back key steps back through the web view's
 * history before falling through to normal back handling.
 */
package cn.com.lordavio.ui.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import cn.com.braretro.entity.ShopQryInfo;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * @description :天空购商品详情界面<br>
 */
public class ShopQuery_DetailActivity extends BaseActivity {
	private WebView webView;
	/** 商品实体 **/
	private ShopQryInfo shopQryInfo;
	private String wareURL;

	/**
	 * <p>
	 * 初始化
	 * </p>
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.shopQueryDetail_webView1);
		// The launching intent must carry a bundle holding a serializable "QryInfo" entry, or this
		// line fails.
		shopQryInfo = (ShopQryInfo)getIntent().getBundleExtra("bundle").getSerializable("QryInfo");
		wareURL = shopQryInfo.getWareURL();
		webView.getSettings().setSupportZoom(true);// 支持缩放
		webView.loadUrl(wareURL);
		webView.setWebViewClient(new ShopDetailWebViewClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_detail_main1);
		initHeader(this);
		showTitle("天空购");
		// This runs after setContentView, so findViewById can locate the web view.
		initWebView();
	}
	
	/**
	 * <p>
	 * WebView视图返回键监听
	 * </p>
	 * 
	 * @param keyCode 键值
	 * @param event 事件
	 * @return True/False
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
