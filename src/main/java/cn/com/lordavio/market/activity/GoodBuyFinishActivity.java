/*
 * Shows the trade result screen. It reads the hot and item lists from the Intent's "Bundle" extra,
 * fills a grid of hot goods and an item list, and wires a home button. The header back button is
 * hidden. The back key returns result 100 and finishes; the confirm and order screens answer that
 * code by also returning 100 and finishing.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.adapter.GoodsAdapter;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.view.CustGridView;
import cn.com.braretro.view.ListViewInScrollView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 订单购买完成页
 */
public class GoodBuyFinishActivity extends BaseActivity{

	private CustGridView hotGrid;
    private ListViewInScrollView itemListView;
    private Button finishButton;
    private TextView hotTitleText;
    ArrayList itemList = new ArrayList();
    ArrayList hotList = new ArrayList();
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_order_buy_finish);
		initHeader(this);
		showTitle("交易结果");
		// 不显示返回按钮
		setBtnBackVisibility(false);
		setupListViews();
	}
	
	@SuppressWarnings("unchecked")
	private void setupListViews() {
		hotList = (ArrayList) getIntent().getBundleExtra("Bundle").getSerializable("hotList");
		itemList = (ArrayList) getIntent().getBundleExtra("Bundle").getSerializable("itemList");
		finishButton = (Button) findViewById(R.id.go_home_btn);
		hotTitleText = (TextView) findViewById(R.id.goods_hot_title);
		hotGrid = (CustGridView) findViewById(R.id.goods_hot_list);
		itemListView = (ListViewInScrollView) findViewById(R.id.goods_item_list);
        GoodsAdapter hotAdapter = new GoodsAdapter(this, hotList);
        // With an empty hot list, the title keeps its layout visibility and the grid gets no
        // adapter; size() throws if the extra has no hotList.
        if(hotList.size()>0){
        	hotTitleText.setVisibility(View.VISIBLE);
        	hotGrid.setAdapter(hotAdapter);
        }
        hotGrid.setOnItemClickListener(new OrderItemClickListener(this));

        itemListView.setAdapter(new OrderItemAdapter(this));
        
        finishButton.setOnClickListener(new HomeClickListener(this));
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Result 100 is the code the confirm and order screens react to by setting 100
			// themselves and finishing, so the whole purchase flow closes.
			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(this,0,1);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
