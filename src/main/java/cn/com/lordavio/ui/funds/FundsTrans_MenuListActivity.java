/*
 * Shows the fund-transfer menu: a banner sized to a fifth of the screen height above a list of
 * items from MenuData, while a request for the account's type and status is sent. Taps on the
 * first two rows depend on those codes. Only an account of type "ACT" with an allowed status opens
 * the transfer-in or transfer-out entry screen, and other cases show a notice dialog.
 */
package cn.com.lordavio.ui.funds;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.adapter.MapListAdapter;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;

import java.util.ArrayList;
import java.util.HashMap;

public class FundsTrans_MenuListActivity extends BaseActivity 
	implements AdapterView.OnItemClickListener {


	private MapListAdapter menuAdapter;
	private ArrayList itemList;
	private ListView listView;
	private ImageView bannerImage;
	private int screenHeight;
	
	/**
	 * Both codes stay null until assigned from outside this class; while accountTypeCode is null,
	 * taps on rows 0 and 1 do nothing.
	 */
	String accountStatusCode;
	String accountTypeCode;
	
	private void loadSpeedTransferPre() {
		
		activity.showDialog();
		HashMap<String,String> params = new HashMap<String,String>();
		activity.requestPost("https://mbank.example/portal/SpeedTransferPre.do", params, 
				new MenuListResponseCallback(this));
	}
	
	private void initViews() {
		itemList = new MenuData().transferItems();
		menuAdapter = new MapListAdapter(this, itemList);
		listView = (ListView)findViewById(R.id.funds_menu_list);
		bannerImage = (ImageView) findViewById(R.id.funds_menu_banner);
		
		screenHeight = DeviceInfo.getScreenHeight(this);
		ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
		// Worked case: a 1920-pixel screen gives a 384-pixel banner.
		params.height = screenHeight / 5;
		bannerImage.setLayoutParams(params);
		bannerImage.setImageResource(R.drawable.fund_transfer_banner);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_menu_list);

		initHeader(this);
		showTitle("光速汇");
		
		// The request is sent before initViews; until the codes are set, the null checks in
		// onItemClick ignore taps.
		loadSpeedTransferPre();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView parent, View arg1, int position,
			long arg3) {
		switch (position) {
		case 0:
			if (accountTypeCode!= null) {
				
				if("ACT".equals(accountTypeCode)){
					
					if("BSBF".equals(accountStatusCode)){

						DialogUtils.showNoticeDialog(this,"账户状态异常，不允许该交易",null);
						
					}else{
							startForwardIntent(FundsTransIn_EnterActivity.class);
					}					
					}else{
					
						DialogUtils.showNoticeDialog(this,"您的电子账户尚未激活，请从绑定银行卡的手机银行、网银等渠道向电子账户转入任意金额激活。", null);
					}
			}

			break;
		case 1:
			if (accountTypeCode != null) {
				
				if("ACT".equals(accountTypeCode)){
					
					// The transfer-out row also refuses status "ZSBF", which the transfer-in row
					// at position 0 lets through.
					if("BSBF".equals(accountStatusCode) || "ZSBF".equals(accountStatusCode)){
							
						DialogUtils.showNoticeDialog(this, "账户状态异常，不允许该交易", null);
						
					}else{
							
							startForwardIntent(FundsTransOut_EnterActivity.class);
					}					
				}else{
					
					DialogUtils.showNoticeDialog(this, "您的电子账户尚未激活，请从绑定银行卡的手机银行、网银等渠道向电子账户转入任意金额激活。", null);
					
				}
			}
			
			break;
			

		default:
			break;
		}
	}

}
