/*
 * Screen for choosing a date range and querying an account's transaction details. initViews binds
 * the views, fills the default dates, and reads the current account from constant, showing its
 * title and the currency of its first entry. Each button fills the date fields as needed and sends
 * a Message whose obj is a one-letter date type to QueryHandler. That handler runs validateDates
 * and, only if the dates pass, posts the query. Touch listeners on the two date fields open a date
 * picker for the field that was touched.
 */
package cn.com.lordavio.ui.accqry;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.entity.BankAcInfo;
import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AccQuery_DetailActivity extends BaseActivity 
implements View.OnClickListener {
	
	/**
	 * Package-private so QueryResultCallback can pass the account title on as the EaccNo extra.
	 */
	TextView accountText;
	private TextView currencyText;
	private Button todayButton;
	private Button weekButton;
	private Button monthButton;
	private Button queryButton;
	/**
	 * Package-private because the touch listeners, QueryHandler and QueryResultCallback all read
	 * these fields.
	 */
	EditText beginDateEdit;
	EditText endDateEdit;
	
	private ArrayList accounts;
	private BankAcInfo selectedAccount;
	private ListInfo account;
	private Handler handler;
	private SimpleDateFormat dateFormat;
	DatePickerDialog datePicker;
	/**
	 * Set by QueryHandler from the message obj and forwarded to the list screen.
	 */
	String dateType;
	/**
	 * Filled by QueryResultCallback with the parsed first page of rows.
	 */
	ArrayList details;
	
	
	private void initViews() {
		accountText = (TextView) findViewById(R.id.tv_card_acc);
		currencyText = (TextView) findViewById(R.id.tv_accqryinput_zhlb);
		todayButton = (Button) findViewById(R.id.btn_accqryinput_bbrq);
		weekButton = (Button) findViewById(R.id.btn_accqryinput_bbzq);
		monthButton = (Button) findViewById(R.id.btn_accqryinput_byq);
		queryButton = (Button) findViewById(R.id.btn_accqryinput_query);
		beginDateEdit = (EditText) findViewById(R.id.et_accqryinput_begindate);
		endDateEdit = (EditText) findViewById(R.id.et_accqryinput_enddate);
		todayButton.setOnClickListener(this);
		weekButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		setControlBg(todayButton);
		setControlBg(weekButton);
		setControlBg(monthButton);
		setControlBg(queryButton);
		initDates();
		// constant must hold account info with at least one entry, since get(0) is read; only the
		// first entry's currency is shown.
		account = constant.getAccountInfo();
		accountText.setText(account.getTitle());
		accounts = account.getEntries();
		selectedAccount = (BankAcInfo) accounts.get(0);
		currencyText.setText(FormatUtils.getCurrencyName(
				this.selectedAccount.getCurrency()));
		// QueryHandler is created here on the UI thread, so the messages sent from onClick are
		// handled on that thread after onClick returns.
		this.handler = new QueryHandler(this);
	}
	
	private void initDates() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		beginDateEdit.setText(dateFormat.format(FormatUtils.addMonthsToDate(
				FormatUtils.getToday(), 1, true)));
		beginDateEdit.setOnTouchListener(new BeginDateTouchListener(this));
		endDateEdit.setText(FormatUtils.getCurrentDate());
		endDateEdit.setOnTouchListener(new EndDateTouchListener(this));
	}
	
	/**
	 * Checks run in order, and the first failure shows its own notice and returns false. The begin
	 * date must be before the end date, the end date must be before today's date, and the range
	 * must fit the three-month limit. Only when all three pass does it return true.
	 */
	final boolean validateDates() {
		boolean result = false;
		if (!FormatUtils.isDateBefore(beginDateEdit.getText().toString(),
				endDateEdit.getText().toString())) {
			DialogUtils.showNoticeDialog(this, "开始时间大于结束时间",
					null);
		} else if (!FormatUtils.isDateBefore(endDateEdit.getText().toString(),
				FormatUtils.getCurrentDate())) {
			DialogUtils.showNoticeDialog(this, "结束日期不能大于当前日期",
					null);
		} else {
			// For the range check, the end date is shifted by addMonthsToDateString with 3 and
			// true and reformatted as yyyy-MM-dd. That result must come before the begin date;
			// otherwise a notice says the range is too large.
			if (!FormatUtils.isDateBefore(dateFormat.format(FormatUtils.addMonthsToDateString(
					endDateEdit.getText().toString(), 3, true)), 
					beginDateEdit.getText().toString())) {
				DialogUtils.showNoticeDialog(this, "查询日期范围太大，最大可查三个月的记录",
						null);
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// A new Message is made for each click. sendMessage only queues it, so validation and the
		// request run after this method has updated the fields.
		Message message = new Message();
		// Today sets both fields to today and sends type "a". Week sends "b" with a begin date six
		// days back, so seven days including today. Month sends "c" with a begin date 29 days
		// back, so thirty days. Query keeps the typed dates and sends "d".
		switch (v.getId()) {
		case R.id.btn_accqryinput_bbrq:
			beginDateEdit.setText(FormatUtils.getCurrentDate());
			endDateEdit.setText(FormatUtils.getCurrentDate());
			message.obj = "a";
			handler.sendMessage(message);
			break;
		case R.id.btn_accqryinput_bbzq:
			beginDateEdit.setText(FormatUtils.getDateAfterDays(-6));
			endDateEdit.setText(FormatUtils.getCurrentDate());
			message.obj = "b";
			handler.sendMessage(message);
			break;
		case R.id.btn_accqryinput_byq:
			beginDateEdit.setText(FormatUtils.getDateAfterDays(-29));
			endDateEdit.setText(FormatUtils.getCurrentDate());
			message.obj = "c";
			handler.sendMessage(message);
			break;
		case R.id.btn_accqryinput_query:
			message.obj = "d";
			handler.sendMessage(message);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById looks views up in it.
		setContentView(R.layout.acc_query_detail);
		initHeader(this);
		showTitle("交易明细查询");
		initViews();
	}
}
