/*
 * Shows details of a fund passed under "FundInfo" and animates a progress bar up to the share
 * already raised. bindData fills the text and computes progress in thousandths. Each onResume
 * resets the bar to zero and starts a Timer whose CountdownTask posts one message per tick. The
 * handler adds each message's value to the bar on the main thread, and onPause cancels the timer.
 * A child result code of 100 is passed up and closes this screen.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class PartCrowdFund_QryDetailActivity extends BaseActivity {

	CrowdFundInfo fundInfo;

	private TextView fundCodeView;
	private TextView totalMoneyView;
	private TextView productCodeView; // 产品代码
	private TextView productNameView;
	private TextView rateView;
	private TextView productCodeView2; // 产品代码
	private TextView remainMoneyView;
	private TextView periodView;
	private TextView establishDateView;
	private TextView endDateView;
	private TextView stateView;
	private TextView initiatorView;
	private TextView createDateView;
	private TextView fundCodeView2;
	private TextView periodRangeView; // 起止日期
	private TextView aliasView;
	private Button detailButton;
	/**
	 * The raised share in thousandths, 0 to 1000, set by bindData and read by CountdownTask.
	 */
	int progress;
	private LinearLayout aliasLayout;
	ProgressBar progressBar;

	/**
	 * Task state: 1 means the next run loads progress, 2 means loaded, and 0 means the countdown
	 * ended.
	 */
	int tickCount;
	Timer timer;

	/**
	 * Built on the main thread with the activity, so handleMessage can touch progressBar, which
	 * the timer thread must not do. Each message's what is added to the bar, and CountdownTask
	 * always sends 1.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				timer.cancel();
				
			}
			progressBar.incrementProgressBy(msg.what);
		}
	};

	private void initViews() {
		// 获得传值
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		fundInfo = (CrowdFundInfo) bundle.getSerializable("FundInfo");

		// 绑定控件
		aliasView = (TextView) findViewById(R.id.batie);
		aliasLayout = (LinearLayout) findViewById(R.id.batielay);
		// A null or empty alias hides the whole alias row.
		if (fundInfo.getAlias() == null || "".equals(fundInfo.getAlias())) {
			aliasLayout.setVisibility(View.GONE);
		} else {
			aliasLayout.setVisibility(View.VISIBLE);
			aliasView.setText(fundInfo.getAlias());
		}

		fundCodeView = (TextView) findViewById(R.id.qryCode);
		totalMoneyView = (TextView) findViewById(R.id.combakang);
		productCodeView = (TextView) findViewById(R.id.pid);
		productNameView = (TextView) findViewById(R.id.pidname);
		rateView = (TextView) findViewById(R.id.rate1);
		remainMoneyView = (TextView) findViewById(R.id.partcrowdfund5_2);
		periodView = (TextView) findViewById(R.id.daysTextView2);
		establishDateView = (TextView) findViewById(R.id.rangeText2);
		endDateView = (TextView) findViewById(R.id.interestRateText2);
		stateView = (TextView) findViewById(R.id.state2);
		initiatorView = (TextView) findViewById(R.id.initiator);
		productCodeView2 = (TextView) findViewById(R.id.textView2);
		createDateView = (TextView) findViewById(R.id.creationDate);
		fundCodeView2 = (TextView) findViewById(R.id.crowd_fund_code);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		periodRangeView = (TextView) findViewById(R.id.rangeTextView);

		bindData();

		detailButton = (Button) findViewById(R.id.btn_detail);
		detailButton.setOnClickListener(new PartCrowdFundEnterClickListener(
				this));
	}

	private void bindData() {
		// 以下入参均为fundInfo参数
		fundCodeView.setText("众筹编码  " + fundInfo.getCrowdFundCode());
		productNameView.setText(fundInfo.getProductName());
		productCodeView.setText(fundInfo.getProductCode());
		rateView.setText(FormatUtils.formatTwoDecimals(fundInfo.getProductRate()) + "%");
		productCodeView2.setText(fundInfo.getProductCode());

		// Only the integer part of each amount is shown.
		totalMoneyView.setText(FormatUtils.getIntegerPart(fundInfo
				.getTotalMoney()));
		remainMoneyView.setText(FormatUtils.getIntegerPart(fundInfo
				.getCrowdFundRemainMoney()));

		periodView.setText(fundInfo.getProductPeriod() + "天");
		establishDateView.setText(fundInfo.getEstablishDate());
		endDateView.setText(fundInfo.getPrdEndDate());

		stateView.setText(FormatUtils.getCrowdStatusText(fundInfo
				.getCrowdFundState()));
		initiatorView.setText(fundInfo.getInitName());
		fundCodeView2.setText(fundInfo.getCrowdFundCode());
		createDateView.setText(fundInfo.getCreateDate());
		periodRangeView.setText(fundInfo.getBeginDate() + "---"
				+ fundInfo.getEndDate());

		// 计算进度
		double remain = Double.parseDouble(fundInfo
				.getCrowdFundRemainMoney());
		double total = Double.parseDouble(fundInfo.getTotalMoney());
		Double x = Double.valueOf(total - remain) / total;
		progress = (int) (x * 1000);
		progressBar.setMax(1000);
		// The bar starts empty; onResume fills it.
		progressBar.setProgress(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partcrowdfund_detailview);
		initHeader(this);
		showTitle("产品详情");
		initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		
		// Resetting to 1 makes the new task reload progress, so the animation replays from zero on
		// every resume.
		tickCount = 1;
		progressBar.setProgress(0);
		timer = new Timer();
		// The first tick comes after 500 ms, then one every 2 ms. Progress 750 gives 750
		// increments of 1, about 1.5 s after the delay if ticks keep pace.
		timer.schedule(new CountdownTask(), 500, 2);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling stops further ticks; messages already posted still add to the bar.
		if (timer != null) {
			timer.cancel();
		}
	}

	// ---------------- event listeners ----------------
	private class CountdownTask extends TimerTask {
		/**
		 * Increments left for this task, copied from progress on its first run.
		 */
		private int count;

		@Override
		public void run() {
			synchronized (this) {
				// The first run copies progress and sets tickCount to 2, so later runs only count
				// down.
				if (tickCount == 1) {
					count = progress;
					tickCount = 2;
				}
				// Once count hits 0, the task cancels itself and sets tickCount to 0. If progress
				// is 0, this happens on the first run with no increments.
				if (count < 1) {
					cancel();
					tickCount = 0;
				} else {
					handler.sendEmptyMessage(1);
					count = count - 1;

				}

			}
		}
	}

}
