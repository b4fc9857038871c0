/*
 * Shows a fixed list of four frequently asked questions about QR code payment through
 * InfoListAdapter. Each entry is a map with title and content keys, and tapping an item is handled
 * by a listener given this activity.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.braretro.adapter.InfoListAdapter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QcCodeQuestionActivity extends BaseActivity {
	private ListView questionList;
	InfoListAdapter adapter;
	/**
	 * Raw list of maps; the order of insertion is the order handed to the adapter.
	 */
	private List questions = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_galog_information);
		initHeader(this);
		showTitle("常见问题");
		questionList = ((ListView) findViewById(R.id.card_info));
		// Filled before the adapter is built from the same list.
		loadQuestions();

		adapter = new InfoListAdapter(this, questions);
		questionList.setAdapter(adapter);
		questionList.setOnItemClickListener(new QcCodeQuestionItemClick(this));
	}

	private void loadQuestions() {
		Map titleMap1;
		Map titleMap2;
		Map titleMap3;
		Map titleMap4;
			//第一问
			titleMap1 = new HashMap();
			titleMap1.put("title", "一、如何使用付款？");
			titleMap1
					.put("content",
							"\t\t\t\t登录示例银行直销银行，点击首页“扫码支付”并开启后，向支持银联二维码扫码的商户展示二维码或条形码，商户使用扫码枪或摄像头等设备，快速扫描用户的二维码（或条形码）即可完成交易。");
			questions.add(titleMap1);
			//第二问
			titleMap2 = new HashMap();
			titleMap2.put("title", "二、付款方式");
			titleMap2.put("content", "\t\t\t\t二维码支付功能开通后，默认支持手机银行上绑定的所有电子账户进行支付，目前暂不支持信用卡支付。");
			questions.add(titleMap2);
		
			//第三问
			titleMap3 = new HashMap();
			titleMap3.put("title", "三、扣款规则");
			titleMap3
					.put("content",
							"\t\t\t\t系统默认按照直销银行绑定卡列表顺序进行扣款，您可在扣款顺序设置中根据您的支付习惯进行扣款顺序设置。");
			questions.add(titleMap3);
		
			//第四问
			titleMap4 = new HashMap();
			titleMap4.put("title", "四、付款安全");
			titleMap4
					.put("content",
							"\t\t\t\t付款码仅用于当面向商户付款时使用，请勿通过其他途径泄露付款码页面任何信息。二维码和条形码自动更新，生成的二维码在1分钟之内有效。\n"
									+ "\t\t\t\t系统默认交易需要验证绑定卡交易密码，用户可根据操作习惯开启相应金额的小额免密功能。 ");
			questions.add(titleMap4);
		
	}
}
