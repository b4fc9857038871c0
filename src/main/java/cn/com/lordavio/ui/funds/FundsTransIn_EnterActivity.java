/*
 * Collects an amount for moving funds into the card taken from session info, and offers three
 * confirm requests that draw on different sources. onCreate sets up the views, posts the
 * pre-transfer request, then binds listeners that are each built with this activity. confirmPayIn
 * reads transferPreInfo, while confirmUnionpayIn and toTransferIn read selectedAccount. Every
 * request shows the progress dialog before posting. A result code of 100 from a started screen is
 * passed back up, and this screen closes.
 */
package cn.com.lordavio.ui.funds;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.AcListInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.entity.TransferPreInfo;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FundsTransIn_EnterActivity extends BaseActivity
{

    LinearLayout accountLayout;
    Spinner accountSpinner;
    TextView amountCapsText;
    LinearLayout amountLayout;
    private TextView amountHintText;
    TextView balanceText;
    LinearLayout bankLayout;
    TextView bankNameText;
    private TextView cardNoText;
    LinearLayout cardLayout;
    private TextView confirmText;
    private TextView helpText;
    /**
     * Payer source for confirmUnionpayIn and toTransferIn. It has package access and nothing in
     * this class assigns it, so those methods throw if it is still null when they run.
     */
    AcListInfo selectedAccount;
    private Button submitButton;
    /**
     * Supplies the names, accounts and bank for confirmPayIn. It stays null until something
     * outside this class sets it.
     */
    TransferPreInfo transferPreInfo;
    ArrayList transferRecords;
    private RecordInfo payeeInfo;
    String transferMode = "1";
    private EditText amountEdit;
    TextView feeText;
    TextView payeeText;
    TextView payerText;
    LinearLayout spinnerLayout;

    /**
     * Must run after setContentView, because findViewById searches that layout. It ends with
     * showPayeeCard, so a session record is required at startup.
     */
    private void initViews() {
        cardNoText = (TextView) findViewById(R.id.fundsTransIn_enter_account_card_text);
        accountSpinner = (Spinner) findViewById(R.id.fundsTransIn_enter_account_spinner);
        payerText = (TextView) findViewById(R.id.fundsTransIn_enter_account_usreName_text);
        balanceText = (TextView) findViewById(R.id.fundsTransIn_enter_balance_text);
        amountEdit = (EditText) findViewById(R.id.fundsTransIn_enter_amount_edit);
        amountCapsText = (TextView) findViewById(R.id.fundsTransIn_enter_limitAmountStr_text);
        bankNameText = (TextView) findViewById(R.id.fundsTransIn_enter_account_bank_text);
        feeText = (TextView) findViewById(R.id.fundsTransIn_enter_fee_text);
        amountHintText = (TextView) findViewById(R.id.fundsTransIn_enter_amount_msg_text);
        amountLayout = (LinearLayout) findViewById(R.id.fundsTransIn_enter_amount_linear);
        submitButton = (Button) findViewById(R.id.fundsTransIn_enter_next_btn);
        payeeText = (TextView) findViewById(R.id.fundsTransIn_enter_account_cardName_text);
        helpText = (TextView) findViewById(R.id.fundsTransIn_enter_cardExplain_btn);
        accountLayout = (LinearLayout) findViewById(R.id.fundsTransIn_enter_account_linear);
        bankLayout = (LinearLayout) findViewById(R.id.fundsTransIn_enter_account_bank_linear);
        confirmText = (TextView) findViewById(R.id.fundsTransIn_enter_confirm_text);
        cardLayout = (LinearLayout) findViewById(R.id.fundsTransIn_enter_account_bank_linear);
        spinnerLayout = (LinearLayout) findViewById(R.id.fundsTransIn_enter_account_spinner_linear);
        setControlBg(submitButton);
        // Links the amount field to the caps label. validateAmount later reads that label to
        // reject a zero amount.
        StringFormatUtils.bindLimitedAmountInput(amountEdit, amountCapsText);
        showPayeeCard();
    }

    private void bindListeners() {
        submitButton.setOnClickListener(new TransInEnterNextClickListener(this));
        accountSpinner.setOnItemSelectedListener(new TransInAccountSelectListener(this));
        confirmText.setOnClickListener(new TransInRefreshClickListener(this));
        helpText.setOnClickListener(new BankCardExplainClickListener(this));
    }

    /**
     * Posts an empty parameter map and hands the reply to TransInEnterDataHandler, which is built
     * with this activity.
     */
    private void loadTransferPreInfo() {
        activity.showDialog();
        HashMap hashMap = new HashMap();
        activity.requestPost("https://bank.example/portal/TransferInPre.do", hashMap, new TransInEnterDataHandler(this));
    }

    /**
     * Reads the session record and shows its name as the card number. A null record throws here,
     * during initViews.
     */
    private void showPayeeCard() {
        this.payeeInfo = constant.getSessionInfo();
        this.cardNoText.setText(this.payeeInfo.getName());
    }

    /**
     * Has package access and is not called in this class. It posts an empty map and hands the
     * reply to TransInBalanceHandler.
     */
    final void queryAccountBalance() {
        activity.showDialog();
        HashMap hashMap = new HashMap();
        activity.requestPost("https://bank.example/portal/AcctNoBalQry.do", hashMap, new TransInBalanceHandler(this));
    }

    /**
     * Sends the amount exactly as typed, with no formatting. The payer account comes from
     * getEceAcctNo and the payee account from getAcctNo.
     */
    final void confirmPayIn() {
        activity.showDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("PayerName", transferPreInfo.getPayerName());
        hashMap.put("PayeeName", transferPreInfo.getPayeeName());
        hashMap.put("PayeeAcNo", transferPreInfo.getAcctNo());
        hashMap.put("PayerAcNo", transferPreInfo.getEceAcctNo());
        hashMap.put("PayerBankName", transferPreInfo.getOpenBankName());
        hashMap.put("TrsAmount", amountEdit.getText().toString());
        activity.requestPost("https://bank.example/portal/PpayInConfirm.do", hashMap, new TransInEnterToConfirmHandler(this));
    }

    /**
     * Builds the request only from selectedAccount plus the typed amount, with the currency fixed
     * to CNY. Its reply goes to a different handler than confirmPayIn's.
     */
    final void confirmUnionpayIn() {
        activity.showDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("PayerAcNo", selectedAccount.getPyrAct());
        hashMap.put("PayerBankName", selectedAccount.getPyrOBkNam());
        hashMap.put("PayeeAcNo", selectedAccount.getPyeAct());
        hashMap.put("AgrNo", selectedAccount.getAgrNo());
        hashMap.put("BankCode", selectedAccount.getBankCode());
        hashMap.put("CurrencyCd", "CNY");
        hashMap.put("TrsAmount", amountEdit.getText().toString());
        activity.requestPost("https://bank.example/portal/UnionpayInConfirm.do", hashMap, new TransInEnterToConfirmAltHandler(this));
    }

    /**
     * Returns true only when all three checks pass, and shows a short toast for the first check
     * that fails. The first two toasts ask for a valid amount and the third says the amount cannot
     * be empty.
     */
    final boolean validateAmount() {
        if (StringFormatUtils2.trimTrailingZeros(amountEdit.getText().toString()).equals("0")) {
            ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
            return false;
        } else if (amountCapsText.getText().toString().equals("零元整")) {
            ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
            return false;
        } else if (amountEdit.getText().toString().length() <= 0) {
            ToastUtils.showToast(this, "转入金额不能为空", Toast.LENGTH_SHORT);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Public, unlike the other confirm methods. The session record's code is sent as PayeeName and
     * its name as PayeeCardNbr, which is the same name showPayeeCard displays as the card number.
     */
    public void toTransferIn() {
        activity.showDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("PayerCardNbr", selectedAccount.getAccountNo());
        hashMap.put("PayerName", selectedAccount.getAcName());
        hashMap.put("PayeeName", payeeInfo.getCode());
        hashMap.put("PayeeCardNbr", payeeInfo.getName());
        hashMap.put("CurrencyCd", "CNY");
        hashMap.put("TrsAmount", amountEdit.getText().toString());
        activity.requestPost("https://bank.example/portal/TransferInConfirm.do", hashMap, new TransInEnterToConfirmCopyHandler(this));
    }

    /**
     * Shows the tip layout in a ThemeDialog. Its confirm text gets a listener that is built with
     * both this activity and the dialog.
     */
    final void showConfirmDialog() {
        Dialog dialog = new Dialog(this, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_tip_layout);
        ((TextView) dialog.findViewById(R.id.dialog_confirm_text)).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Handles only result code 100: it sets 100 as this screen's result too and finishes, so a 100
     * from a later screen closes the whole chain. Any other code leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case 100:
                setResult(100);
                finish();
                break;
        }
    }

    /**
     * initViews sets up the views and payeeInfo before the pre-transfer request is posted and the
     * listeners are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_transferinenter);
        initHeader(this);
        showTitle("资金转入");
        initViews();
        loadTransferPreInfo();
        bindListeners();
    }
}
