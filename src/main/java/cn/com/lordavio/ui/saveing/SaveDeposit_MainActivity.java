/*
 * Shows the deposit account's balance, total interest and expected income above a menu list. Two
 * layouts open SaveFetch_EnterActivity and SaveTransIn_EnterActivity. onCreate builds the views
 * and queries the balance. onResume queries it again, so coming back to this screen refreshes the
 * figures. The reply goes to DepositMainCallback, and refreshBalanceTexts writes the three amounts
 * from depositInfo into their TextViews.
 */
package cn.com.lordavio.ui.saveing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.braretro.adapter.MapListAdapter;
import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveDeposit_MainActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView balanceText;
    private TextView interestText;
    private TextView incomeText;
    private LinearLayout headerLayout;
    private LinearLayout fetchLayout;
    private LinearLayout transferInLayout;

    private ListView listView;
    private MapListAdapter adapter;

    DepositInfo depositInfo;
    private ArrayList accountItems;
    private RecordInfo accountInfo;

    /**
     * Reads accountInfo, which initViews takes from the session, so initViews must run before the
     * first call, as onCreate ensures.
     */
    private void requestBalance() {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("SignAcNo", accountInfo.getName());
        params.put("SignAcName", accountInfo.getCode());
        String url = "https://bank.example/portal/IntelgtActBalanceQry.do";
        activity.requestPost(url, params, new DepositMainCallback(this));
    }

    private void initViews() {
        // The session record supplies the account values that every balance query sends.
        accountInfo = constant.getSessionInfo();
        balanceText = (TextView) findViewById(R.id.save_deposit_main_balance_text);
        interestText = (TextView) findViewById(R.id.save_deposit_main_interest_text);
        incomeText = (TextView) findViewById(R.id.save_deposit_main_income_text);

        fetchLayout = (LinearLayout) findViewById(R.id.save_deposit_main_fetch_layout);
        transferInLayout = (LinearLayout) findViewById(R.id.save_deposit_main_transfer_in_layout);
        listView = (ListView) findViewById(R.id.save_deposit_main_list_view);
        headerLayout = (LinearLayout) findViewById(R.id.save_deposit_main_header_layout);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.main_top_transBG));
        fetchLayout.setOnClickListener(this);
        transferInLayout.setOnClickListener(this);
        MenuData menuData = new MenuData();
        // The menu rows come from MenuData.accountItems. Item clicks go to
        // DepositMenuItemClickListener.
        accountItems = menuData.accountItems();
        adapter = new MapListAdapter(this, accountItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DepositMenuItemClickListener(this));
    }

    /**
     * depositInfo is not assigned in this file and must be non-null before this runs. Each amount
     * is formatted by its own new MoneyFormatter.
     */
    final void refreshBalanceTexts() {
        balanceText.setText(new MoneyFormatter().formatMoney(depositInfo.getAcctBal()));
        interestText.setText(new MoneyFormatter().formatMoney(depositInfo.getTotalInteRest()));
        incomeText.setText(new MoneyFormatter().formatMoney(depositInfo.getTotalExpIncome()));
    }


    @Override
    public void onClick(View v) {

        // Only the two layouts registered in initViews reach this switch. Any other id is ignored.
        switch (v.getId()) {
            case R.id.save_deposit_main_fetch_layout:
                startForwardIntent(SaveFetch_EnterActivity.class);
                break;
            case R.id.save_deposit_main_transfer_in_layout:
                startForwardIntent(SaveTransIn_EnterActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_deposit_main);
        initHeader(this);
        showTitle("我的日盈存");
        initViews();
        // On first launch onResume runs right after onCreate, so two balance queries are posted.
        requestBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying here covers every return to this screen, including from the fetch and
        // transfer-in screens.
        requestBalance();
    }
}
