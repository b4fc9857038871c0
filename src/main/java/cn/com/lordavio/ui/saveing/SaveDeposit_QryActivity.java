/*
 * Collects a date range and posts a transaction query for the session account. initViews sets up
 * the account-state spinner, shows the account name, registers click and touch listeners and fills
 * default dates. toQueryData checks the range with validateDates and then posts with
 * DepositQryCallback, which also receives the dates. A child screen returning result code 100
 * makes this screen return 100 and close as well.
 */
package cn.com.lordavio.ui.saveing;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class SaveDeposit_QryActivity extends BaseActivity implements View.OnClickListener {

    TextView accountText;
    EditText beginDateEdit;
    EditText endDateEdit;
    private Spinner accountSpinner;
    private Button queryButton;
    private RecordInfo accountInfo;
    String selectedState;
    ArrayList accountList;
    DatePickerDialog datePicker;
    private SimpleDateFormat dateFormat;

    private void initViews() {

        accountText = (TextView) findViewById(R.id.save_deposit_qry_account_text);
        accountSpinner = (Spinner) findViewById(R.id.save_deposit_qry_account_spinner);
        beginDateEdit = (EditText) findViewById(R.id.save_deposit_qry_begin_date_edit);  //查询起始日期
        endDateEdit = (EditText) findViewById(R.id.save_deposit_qry_end_date_edit);   //查询结束日期
        queryButton = (Button) findViewById(R.id.save_deposit_qry_query_button);

        // The spinner entries come from the account_state_list array resource.
        // StateSpinnerSelectedListener handles selections.
        FormatUtils.setupSpinnerAdapter(activity, accountSpinner, R.array.account_state_list);

        accountInfo = constant.getSessionInfo();
        // toQueryData sends this same text as SignAcNo, so the displayed account name is the one
        // queried.
        accountText.setText(accountInfo.getName());

        queryButton.setOnClickListener(this);
        beginDateEdit.setOnClickListener(this);
        endDateEdit.setOnClickListener(this);
        setControlBg(queryButton);
        initDateFields();
        accountSpinner.setOnItemSelectedListener(new StateSpinnerSelectedListener(this));
    }

    private void initDateFields() {
        // The pattern is a four-digit year, two-digit month and two-digit day joined by hyphens.
        // It is used only to format the default begin date.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 默认查询起始日期为当前日期前三个月
        beginDateEdit.setText(dateFormat.format(FormatUtils.addMonthsToDate(FormatUtils.getToday(), 3, true)));
        beginDateEdit.setOnTouchListener(new StartDateTouchListener(this));
        // 当前日期为默认查询结束日期
        endDateEdit.setText(FormatUtils.getCurrentDate());
        endDateEdit.setOnTouchListener(new EndDateTouchListener(this));
    }

    /**
     * Returns false after showing one notice for the first failed check. Begin must pass
     * isDateBefore against end. Only then is end checked against the current date. Both checks
     * compare the raw field text through FormatUtils.
     */
    private boolean validateDates() {

        boolean resultBoolean = true;
        if (!FormatUtils.isDateBefore(beginDateEdit.getText().toString(), endDateEdit.getText().toString())) {
            DialogUtils.showNoticeDialog(this, "开始时间大于结束时间", null);
            resultBoolean =  false;
        } else {
            // 判断查询结束日期是否大于当前日期
            if (!FormatUtils.isDateBefore(endDateEdit.getText().toString(), FormatUtils.getCurrentDate())) {
                DialogUtils.showNoticeDialog(this, "结束日期不能大于当前日期", null);
                resultBoolean = false;
            }
        }
        return resultBoolean;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 判断相应子类界面是否跳转到主界面
        switch (resultCode) {

            // Passing 100 on with setResult before finishing gives this screen's caller the same
            // code.
            case 100:
                setResult(100);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the query button reaches toQueryData. The date fields also use this listener,
            // but they fall to the default case and do nothing.
            case R.id.save_deposit_qry_query_button:
                toQueryData(beginDateEdit.getText().toString(),
                        endDateEdit.getText().toString(), "0");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_deposit_qry);
        initHeader(this);
        showTitle("销户账户查询");
        initViews();
    }

    public void toQueryData(String beginDate, String endDate, String status) {

        // Nothing is posted when validation fails, and validateDates has already shown its notice.
        if (validateDates() == true) {
            activity.showDialog();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("SignAcNo", accountText.getText().toString());
            params.put("BeginDate", beginDate);
            params.put("EndDate", endDate);
            params.put("ActStatus", "1");
            String url = "https://bank.example/portal/IntelgtTrsQry.do";
            // The dates also go to DepositQryCallback, so its reply handling has the same range
            // that was queried.
            activity.requestPost(url, params, new DepositQryCallback(this, beginDate, endDate));
        }
    }


}
