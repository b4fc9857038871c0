/*
 * Shows the finished transfer-in from Intent extras: payer and payee card numbers, the amount at
 * two decimals with currency, and the MaxMoney text as given. Leaving by the back key sets result
 * 100, and the enter and confirm screens in this flow respond to 100 by setting it themselves and
 * finishing.
 */
package cn.com.lordavio.ui.funds;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FundsTransIn_FinishActivity extends BaseActivity {

    private TextView amountText;
    private TextView payeeCardText;
    private TextView payerCardText;
    private String innerFlag;
    private Button finishButton;
    private TextView maxMoneyText;
    private TransferInfo transferInfo;

    /**
     * Requires the InnerFlag extra and a bundle extra holding a TransferInfo under the key
     * TransferInfo. Both are dereferenced without null checks, so a missing one throws here.
     */
    private void initViews() {
        this.payerCardText = (TextView) findViewById(R.id.fundsTransIn_finish_payerCard_text);
        this.payeeCardText = (TextView) findViewById(R.id.fundsTransIn_finish_payeeCard_text);
        this.amountText = (TextView) findViewById(R.id.fundsTransIn_finish_amount_text);
        this.maxMoneyText = (TextView) findViewById(R.id.fundsTransIn_finish_validAmount_text);
        this.finishButton = (Button) findViewById(R.id.fundsTransOut_finish_close_btn);
        String maxMoney = getIntent().getStringExtra("MaxMoney");
        this.innerFlag = getIntent().getStringExtra("InnerFlag");
        this.transferInfo = (TransferInfo) getIntent().getBundleExtra("bundle").getSerializable("TransferInfo");
        if (this.innerFlag.equals("0")) {
            this.payerCardText.setText(this.transferInfo.getPayerCardNbr());
            this.payeeCardText.setText(this.transferInfo.getPayeeCardNbr());
            // formatTwoDecimals runs first, so formatMoneyWithCurrency receives the two-decimal
            // string rather than the raw amount.
            this.amountText.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(this.transferInfo.getTrsAmount())));
            this.maxMoneyText.setText(maxMoney);
        } else {
            this.payerCardText.setText(this.transferInfo.getPayerCardNbr());
            this.payeeCardText.setText(this.transferInfo.getPayeeCardNbr());
            this.amountText.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(this.transferInfo.getTrsAmount())));
            this.maxMoneyText.setText(maxMoney);
        }
        this.finishButton.setOnClickListener(new TransOutFinishCloseListener(this));
    }

    /**
     * The header back button is hidden before the views load, so the hardware back key handled in
     * onKeyDown, which reports result 100, is the back path left on this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_transferinfinish);
        initHeader(this);
        showTitle("资金转入结果");
        setBtnBackVisibility(false);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back key closes the flow and reports completion to the caller
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(100);
            finish();
            ActivityTransitionUtils.applyTransition(this, 0, 1);
            return true;
        }
        // Every key other than back keeps the default handling.
        return super.onKeyDown(keyCode, keyEvent);
    }
}
