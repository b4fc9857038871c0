/*
 * Final confirmation step for a transfer out: shows the details passed in the Intent, then submits
 * them with an SMS code and a trade password. onCreate reads the TransferInfo, MaxMoney and
 * Balance extras and then requests a token. The send-SMS button starts a countdown and asks for a
 * code. The confirm button validates the inputs and posts the transfer. A result code of 100 from
 * a started screen is passed back up, and this screen finishes.
 */
package cn.com.lordavio.ui.funds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

public class FundsTransOut_ConfirmActivity extends BaseActivity implements View.OnClickListener {

    private TextView amountText;
    private TextView payeeCardText;
    private TextView payerCardText;
    private Button confirmButton;
    private TextView payerAccountText;
    private TextView balanceText;
    private Button sendSmsButton;
    private EditText smsCodeEdit;
    private TextView payeeDeptText;
    private String balance;
    private TextView bankNameText;
    private LinearLayout bankNameLayout;
    private PEEditText tradePasswordEdit;

    TextView maxMoneyText;
    SmsCodeCountDownTimer smsTimer;
    /**
     * Starts null and has package access; nothing in this class assigns it. requestSmsCode and
     * submitTransfer send it unchanged as _tokenName.
     */
    String tokenName;
    private String maxMoney;
    private TransferInfo transferInfo;

    /**
     * setPublicKey follows initialize, so the password field is fully configured before any value
     * is read from it. The Intent must carry the bundle holding TransferInfo, because it is
     * dereferenced directly. showTransferDetail runs last because it needs transferInfo, maxMoney
     * and balance already read.
     */
    private void initViews() {
        this.payerCardText = (TextView) findViewById(R.id.fundsTransOut_confirm_payerCard_text);
        this.payerAccountText = (TextView) findViewById(R.id.fundsTransOut_confirm_payerAccount_text);
        this.payeeCardText = (TextView) findViewById(R.id.fundsTransOut_confirm_payeeCard_text);
        this.balanceText = (TextView) findViewById(R.id.fundsTransOut_confirm_curBalance_text);
        this.amountText = (TextView) findViewById(R.id.fundsTransOut_confirm_amount_text);
        this.payeeDeptText = (TextView) findViewById(R.id.fundsTransOut_confirm_payeeDept_text);
        this.maxMoneyText = (TextView) findViewById(R.id.fundsTransOut_confirm_validAmount_text);
        this.confirmButton = (Button) findViewById(R.id.fundsTransOut_confirm_confirm_btn);
        this.tradePasswordEdit = (PEEditText) findViewById(R.id.fundsTransOut_confirm_password_edit);
        this.bankNameText = (TextView) findViewById(R.id.fundsTransOut_confirm_payeeBank_text);
        this.bankNameLayout = (LinearLayout) findViewById(R.id.fundsTransOut_confirm_payeeBank_linear);
        this.tradePasswordEdit.initialize(PasswordAttrs.tradePasswordAttrs(), this);
        this.tradePasswordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
        this.sendSmsButton = (Button) findViewById(R.id.fundsTransOut_login_sendSms_btn);
        this.smsCodeEdit = (EditText) findViewById(R.id.fundsTransOut_login_sms_edit);
        this.sendSmsButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        setControlBg(this.sendSmsButton);
        setControlBg(this.confirmButton);
        this.transferInfo = (TransferInfo) getIntent().getBundleExtra("bundle").getSerializable("TransferInfo");
        this.maxMoney = getIntent().getStringExtra("MaxMoney");
        this.balance = getIntent().getStringExtra("Balance");
        showTransferDetail();
    }

    private void showTransferDetail() {
        this.payerCardText.setText(this.transferInfo.getPayerCardNbr());
        this.payeeCardText.setText(this.transferInfo.getPayeeCardNbr());
        // The payer account row shows the payer card number as well.
        this.payerAccountText.setText(this.transferInfo.getPayerCardNbr());
        this.balanceText.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(this.balance)));
        this.payeeDeptText.setText(this.transferInfo.getPayeeDeptName());
        // Unlike the balance, the amount is not passed through formatTwoDecimals first.
        this.amountText.setText(StringFormatUtils.formatMoneyWithCurrency(this.transferInfo.getTrsAmount()));
        this.maxMoneyText.setText(this.maxMoney);
        // Any inner flag other than 0, null included, returns here and leaves the bank row as the
        // layout sets it. For flag 0, parseDouble throws on amount text that is not a number; an
        // amount of 50000 hides the row, while 50000.01 shows it with the bankName extra.
        if (!"0".equals(this.transferInfo.getInnerFlag())) {
            return;
        }
        // Payee bank is only shown for amounts above 50000
        if (Double.parseDouble(this.transferInfo.getTrsAmount()) > 50000.0d) {
            this.bankNameLayout.setVisibility(View.VISIBLE);
            this.bankNameText.setText(getIntent().getStringExtra("bankName"));
            return;
        }
        // With GONE the row takes no space.
        this.bankNameLayout.setVisibility(View.GONE);
    }

    /**
     * Passes null instead of a parameter map and hands the reply to TransOutConfirmTokenHandler.
     */
    final void requestToken() {
        activity.showDialog();
        activity.requestPost("https://bank.example/portal/GenToken.do", null, new TransOutConfirmTokenHandler(this));
    }

    /**
     * An inner flag of 0 sends SavePayeeFlag 1, and any other flag, null included, sends 0. The
     * SMS code typed by the user goes out as _pTokenName.
     */
    private void submitTransfer() {
        activity.showDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("PayerAccountNo", transferInfo.getPayerCardNbr());
        hashMap.put("PayerAccountName", transferInfo.getPayerAccountName());
        hashMap.put("PayerCurrencyCode", transferInfo.getPayerCurrencyCode());
        hashMap.put("PayeeAccountNo", transferInfo.getPayeeCardNbr());
        hashMap.put("PayeeAccountName", transferInfo.getPayeeAccountName());
        hashMap.put("TrsAmount", transferInfo.getTrsAmount());
        hashMap.put("innerFlag", transferInfo.getInnerFlag());
        hashMap.put("PayeeDeptId", transferInfo.getPayeeDeptId());
        hashMap.put("PayeeDeptName", transferInfo.getPayeeDeptName());
        if ("0".equals(transferInfo.getInnerFlag())) {
            hashMap.put("SavePayeeFlag", "1");
        } else {
            hashMap.put("SavePayeeFlag", "0");
        }
        hashMap.put("_tokenName", this.tokenName);
        // The password field is read twice, once for TrsPassword and once for EAccountTrsPwd. Each
        // read passes the server time converted to a decimal string.
        hashMap.put("TrsPassword", this.tradePasswordEdit.getValue(new StringBuilder(String.valueOf(activity.constant.getServerTime())).toString()));
        hashMap.put("EAccountTrsPwd", this.tradePasswordEdit.getValue(new StringBuilder(String.valueOf(activity.constant.getServerTime())).toString()));
        hashMap.put("_pTokenName", this.smsCodeEdit.getText().toString());
        activity.requestPost("https://bank.example/portal/TransferOut.do", hashMap, new TransOutConfirmSubmitHandler(this));
    }

    private void requestSmsCode() {
        activity.showDialog();
        HashMap hashMap = new HashMap();
        hashMap.clear();
        hashMap.put("MobilePhone", transferInfo.getMobilePhone());
        hashMap.put("_tokenName", this.tokenName);
        hashMap.put("TokenIndex", "1");
        hashMap.put("TokenMessage", "sms.TransferOut.P");
        activity.requestPost("https://bank.example/portal/GenPhoneToken.do", hashMap, new TransOutConfirmMessageHandler(this));
    }

    /**
     * validity_check is called again for each test. A result of -1 gives the empty-password toast,
     * -2 the length-must-be-six toast and -3 the invalid-password toast; any other value passes.
     * The SMS field is checked first, so an empty code is reported before any password problem.
     */
    private boolean validateInput() {
        if (this.smsCodeEdit.getText().toString().length() <= 0) {
            ToastUtils.showToast(this, "短信验证码不能为空", Toast.LENGTH_SHORT);
            return false;
        } else if (this.tradePasswordEdit.validity_check() == -1) {
            ToastUtils.showToast(this, "交易密码不能为空", Toast.LENGTH_SHORT);
            return false;
        } else if (this.tradePasswordEdit.validity_check() == -2) {
            ToastUtils.showToast(this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
            return false;
        } else if (this.tradePasswordEdit.validity_check() != -3) {
            return true;
        } else {
            ToastUtils.showToast(this, "交易密码不合法", Toast.LENGTH_SHORT);
            return false;
        }
    }

    /**
     * Result 100 is passed back up and this screen closes; any other code is ignored.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fundsTransOut_login_sendSms_btn:
                // Each tap creates a new 60-second timer that ticks every second, so 60 ticks, and
                // starts it before the SMS request. The field keeps only the latest timer, and
                // that is the one onDestroy cancels.
                this.smsTimer = new SmsCodeCountDownTimer(60000L, 1000L, this.sendSmsButton);
                this.smsTimer.start();
                requestSmsCode();
                break;
            case R.id.fundsTransOut_confirm_confirm_btn:
                // Submits only when validateInput passes; on failure, the toast is the only
                // feedback.
                if (validateInput()) {
                    submitTransfer();
                    break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_transferoutconfirm);
        initHeader(this);
        showTitle("资金转出确认");
        initViews();
        // The token request comes after initViews, so transferInfo is already loaded when it is
        // posted.
        requestToken();
    }

    /**
     * Releases the password field and stops the SMS timer. smsTimer is null if the send button was
     * never tapped, hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.tradePasswordEdit.onDestroy();
        if (this.smsTimer != null) {
            this.smsTimer.cancel();
        }
    }
}
