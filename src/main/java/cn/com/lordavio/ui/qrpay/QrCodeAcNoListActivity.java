/*
 * Lists the account numbers held in QrCodeBean's shared accInfoList and hands item taps to
 * QrCodeAcNoItemClick. The static backgroundMode, set through setRelBackground, is read only in
 * onCreate to pick a tinted or clear backdrop. Taps on the backdrop and the close view each go to
 * their own handler, and the Back key closes the screen through closeWithTag with tag 2.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.braretro.adapter.QrAccountAdapter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.List;

public class QrCodeAcNoListActivity extends BaseActivity{
	QrAccountAdapter adapter;
	private ListView listView;
	private RelativeLayout backgroundLayout;
	
	public static int backgroundMode = 0;
	
	/**
	 * Finishes with a result Intent whose "closeTag" extra tells the caller how the list was left,
	 * then plays the pop-in animation.
	 */
	void closeWithTag(int tagId) {
		Intent in = new Intent();
		in.putExtra("closeTag", tagId);
	    activity.finishActForResult(in);
	    overridePendingTransition(R.anim.act_pop_in, 0);
	}
	
	public static void setRelBackground(int mode){
		backgroundMode = mode;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qraccountno_select);
		initHeader(this);
		
		List<String> dataList = QrCodeBean.getInstance().accInfoList;
		adapter = new QrAccountAdapter(this, dataList);
		
		listView = (ListView) findViewById(R.id.lv_qraccountno_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new QrCodeAcNoItemClick(this));
		
		backgroundLayout = (RelativeLayout) findViewById(R.id.rel_qraccountno_background);
	    // 0x70000000 is ARGB black at alpha 0x70 (112 of 255). Any mode other than 1 gives a fully
	    // transparent backdrop.
	    if (backgroundMode==1) {
	    	backgroundLayout.setBackgroundColor(0x70000000);
	    } else {
	    	backgroundLayout.setBackgroundColor(0x00000000);
	    }
		backgroundLayout.setOnClickListener(new QrCodeAcNoRetryClick(this));
		findViewById(R.id.tv_qraccountno_close).setOnClickListener(new QrCodeAcNoReloadClick(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the default finish does not run and the caller gets
		// closeTag 2 instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeWithTag(2);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
