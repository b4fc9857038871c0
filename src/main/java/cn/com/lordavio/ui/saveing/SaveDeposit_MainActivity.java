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
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the deposit account's balance, total interest and expected income, with entries for
 * withdrawal, transfer-in and a menu list.
 */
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
     * Uses accountInfo, which initViews sets, so initViews must run before the first call.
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
        // Comes from DepositQryCallback's static getter. It must hold an account before this
        // screen opens.
        accountInfo = constant.getSessionInfo();
        balanceText = (TextView) findViewById(2131166946);
        interestText = (TextView) findViewById(2131166947);
        incomeText = (TextView) findViewById(2131166949);

        fetchLayout = (LinearLayout) findViewById(2131165268);
        transferInLayout = (LinearLayout) findViewById(2131165270);
        listView = (ListView) findViewById(2131166951);
        headerLayout = (LinearLayout) findViewById(2131166945);
        headerLayout.setBackgroundColor(getResources().getColor(2131230763));
        fetchLayout.setOnClickListener(this);
        transferInLayout.setOnClickListener(this);
        MenuData menuData = new MenuData();
        accountItems = menuData.accountItems();
        adapter = new MapListAdapter(this, accountItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DepositMenuItemClickListener(this));
    }

    /**
     * depositInfo must be set before this runs. Each of the three amounts goes through
     * MoneyFormatter.
     */
    final void refreshBalanceTexts() {
        balanceText.setText(new MoneyFormatter().formatMoney(depositInfo.getAcctBal()));
        interestText.setText(new MoneyFormatter().formatMoney(depositInfo.getTotalInteRest()));
        incomeText.setText(new MoneyFormatter().formatMoney(depositInfo.getTotalExpIncome()));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // These ids are the fetch and transfer-in layouts that initViews registers with this
            // listener.
            case 2131165268:
                startForwardIntent(SaveFetch_EnterActivity.class);
                break;
            case 2131165270:
                startForwardIntent(SaveTransIn_EnterActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903355);
        initHeader(this);
        showTitle("我的日盈存");
        initViews();
        requestBalance();
    }

    /**
     * Balance is queried again on every return to this screen, so the amounts update after the
     * fetch and transfer-in screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestBalance();
    }
}
