/*
 * Shows the outcome of a wealth-product purchase or reservation, using a FinancialInfo passed
 * under key "Info" inside the "bundle" extra. The product status picks the wording. Status "2"
 * gives a purchase result and hides the booking-expiry row. Status "1" gives a reservation result,
 * fills in the expiry date and shows that row. Pressing back returns result code 100 and closes
 * the screen.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FinancialBuy_FinishActivity extends BaseActivity {
	private TextView amountText;
	private TextView periodText;
	private TextView incomeText;
	private TextView bookingInvalidDateText;
	private TextView establishDateText;
	private TextView endDateText;
	private TextView resultTitleText;
	private TextView amountLabelText;

	private LinearLayout bookingInvalidLayout;

	private Button buyButton;

	private FinancialInfo productInfo;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_buy_finish);
		initHeader(this);
		setBtnBackVisibility(false);
		showTitle("理财购买结果");
		initViews();
	}

	//初始化控件
	private void initViews() {
		buyButton = (Button) findViewById(R.id.btn_buymoney);
		amountText = (TextView) findViewById(R.id.tv_info_amount);
		periodText = (TextView) findViewById(R.id.tv_info_day);
		incomeText = (TextView) findViewById(R.id.tv_info_yearlyilet);
		bookingInvalidDateText = (TextView) findViewById(R.id.tv_info_bookingbugendtime);
		establishDateText = (TextView) findViewById(R.id.tv_info_begindate);
		endDateText = (TextView) findViewById(R.id.tv_info_enddate);

		amountLabelText = (TextView) findViewById(R.id.amountLabelText);
		bookingInvalidLayout = (LinearLayout) findViewById(R.id.bookingInvalidLayout);
		resultTitleText = (TextView) findViewById(R.id.resultTitleText);

		Intent intent = getIntent();
		Bundle receiveBundle = intent.getBundleExtra("bundle");
		// The intent must carry the "bundle" extra with a FinancialInfo under "Info". initViews
		// reads it before filling any status-dependent view.
		productInfo = (FinancialInfo) receiveBundle.getSerializable("Info");

		// PrdStatus=2表示可购买，1表示可预约
		if (productInfo.getPrdStatus().equals("2")) {
			// 可购买时，金额显示为购买金额，隐藏预约失效日期
			amountLabelText.setText("购买金额");
			// The amount is first cut to two decimals, and the currency formatter is then applied
			// to that text.
			amountText.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(productInfo.getAmount())));

			bookingInvalidLayout.setVisibility(View.GONE);

			resultTitleText.setText("交易成功");
		} else if (productInfo.getPrdStatus().equals("1")) {
			amountLabelText.setText("预约金额");
			amountText.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(productInfo.getAmount())));

			// Only the reservation branch inserts dashes into a date. The establish and end dates
			// below are shown as received.
			bookingInvalidDateText.setText(StringFormatUtils2.insertDateDashes(productInfo.getBookingBugInvalidDate()));

			resultTitleText.setText("预约成功");

			bookingInvalidLayout.setVisibility(View.VISIBLE);
		}

		establishDateText.setText(productInfo.getEstablishDate());
		endDateText.setText(productInfo.getPrdEndDate());
		// The fields below are filled for every status. For a status other than "1" or "2", the
		// label, amount and title keep their layout text.
		periodText.setText(productInfo.getPrdDay() + "天");
		incomeText.setText(FormatUtils.formatTwoDecimals(productInfo.getIncome()) + "%");

		buyButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// Back returns 100, the same code that makes the onActivityResult handlers in this package
		// close their own screens with 100.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(100);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
}
