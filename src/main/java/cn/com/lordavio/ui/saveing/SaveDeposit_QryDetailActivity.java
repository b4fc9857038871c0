/*
 * Shows one sub-account's details passed in by the launching screen. initViews finds the text
 * views and reads a serialized DepositDetailInfo stored under "DetailInfo" inside the "bundle"
 * extra. showDetails then fills every field, and the action button gets a
 * DepositDetailQueryClickListener. Amounts go through FormatUtils.formatTwoDecimals and then
 * StringFormatUtils.formatMoneyWithCurrency. The next-term rate gets a percent sign and the day
 * count the unit 天.
 */
package cn.com.lordavio.ui.saveing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.DepositDetailInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

public class SaveDeposit_QryDetailActivity extends BaseActivity {

    DepositDetailInfo depositDetail;
    RecordInfo accountInfo;
    ArrayList detailList;
    private TextView startIntDateText;
    private TextView endIntDateText;
    private TextView leftAmountText;
    private TextView payAmountText;
    private TextView closeDateText;
    private TextView balanceText;
    private TextView totalInterestText;
    private TextView expIncomeText;
    private TextView statusText;
    private TextView nextTermRateText;
    private TextView daysToNextTermText;
    private Button actionButton;

    private void initViews() {

        startIntDateText = (TextView) findViewById(R.id.save_deposit_qry_detail_start_int_date_text);
        endIntDateText = (TextView) findViewById(R.id.save_deposit_qry_detail_end_int_date_text);
        closeDateText = (TextView) findViewById(R.id.save_deposit_qry_detail_close_date_text);
        leftAmountText = (TextView) findViewById(R.id.save_deposit_qry_detail_left_amount_text);
        payAmountText = (TextView) findViewById(R.id.save_deposit_qry_detail_pay_amount_text);
        balanceText = (TextView) findViewById(R.id.save_deposit_qry_detail_balance_text);
        totalInterestText = (TextView) findViewById(R.id.save_deposit_qry_detail_total_interest_text);
        expIncomeText = (TextView) findViewById(R.id.save_deposit_qry_detail_exp_income_text);
        statusText = (TextView) findViewById(R.id.save_deposit_qry_detail_status_text);
        nextTermRateText = (TextView) findViewById(R.id.save_deposit_qry_detail_next_term_rate_text);
        daysToNextTermText = (TextView) findViewById(R.id.save_deposit_qry_detail_days_to_next_term_text);
        actionButton = (Button) findViewById(R.id.save_deposit_qry_detail_action_button);

        accountInfo = constant.getSessionInfo();
        // The intent must carry the "bundle" extra. getBundleExtra returns null without it, and
        // the getSerializable call then throws NullPointerException.
        depositDetail = (DepositDetailInfo) getIntent().getBundleExtra("bundle")
                .getSerializable("DetailInfo");

        // showDetails must come after depositDetail is read, because it dereferences it for every
        // field.
        showDetails();
        bindClickListeners();

    }

    private void bindClickListeners() {
        actionButton.setOnClickListener(new DepositDetailQueryClickListener(this));
    }

    private void showDetails() {
        // substring(0, 10) keeps only the first ten characters. Both dates must be at least ten
        // characters long, or StringIndexOutOfBoundsException is thrown.
        endIntDateText.setText(depositDetail.getEndIntDate().substring(0, 10));
        startIntDateText.setText(depositDetail.getStartIntDate().substring(0, 10));
        // The close date is shown as received, with no trimming or formatting.
        closeDateText.setText(depositDetail.getCloseAcctDate());
        leftAmountText.setText(StringFormatUtils
                .formatMoneyWithCurrency(FormatUtils
                        .formatTwoDecimals(depositDetail.getLeftAmt())));
        payAmountText.setText(StringFormatUtils
                .formatMoneyWithCurrency(FormatUtils
                        .formatTwoDecimals(depositDetail.getPayAmount())));
        balanceText.setText(StringFormatUtils
                .formatMoneyWithCurrency(FormatUtils
                        .formatTwoDecimals(depositDetail.getAcctBal())));
        totalInterestText.setText(StringFormatUtils
                .formatMoneyWithCurrency(FormatUtils
                        .formatTwoDecimals(depositDetail.getTotalInterest())));
        expIncomeText.setText(StringFormatUtils
                .formatMoneyWithCurrency(FormatUtils
                        .formatTwoDecimals(depositDetail.getExpIncome())));
        // The raw status value is mapped to display text by FormatUtils.getAccountStatusText.
        statusText.setText(FormatUtils.getAccountStatusText(depositDetail.getAcctStatus()));
        nextTermRateText
                .setText(FormatUtils.formatTwoDecimals(depositDetail.getNextTermRate()) + "%");
        // The day count is concatenated as is, so a number 5 shows as 5 followed by the unit.
        daysToNextTermText.setText(depositDetail.getDaysToNextTerm() + "天");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_deposit_qry_detail);
        initHeader(this);
        showTitle("子账户详情");
        initViews();
    }

}
