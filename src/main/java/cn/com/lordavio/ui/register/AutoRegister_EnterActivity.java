/*
 * Screen where a self-registering user binds a bank card and sets an e-account password. onCreate
 * wires the views, which also starts a token request, then reads the RegisterInfo and IDCardInfo
 * from the "bundle" extra. Submit validates the form and queries the bank for the typed card
 * number. The callbacks built here receive this activity, and fields such as tokenName,
 * requestPath and scheduleOpenFlag are not assigned anywhere in this class. The result page opens
 * with request code 101, and a result code of 100 from it makes this screen return 100 and close
 * too.
 */
package cn.com.lordavio.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.entity.RegisterInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;
import java.util.Map;

public class AutoRegister_EnterActivity extends BaseActivity implements View.OnClickListener {
    CheckBox agreeCheckBox;
    String accountNo;
    private EditText accountNoInput;
    /**
     * Read by openResultPage and passed on as isFlag: "1" selects the reservation message, and the
     * finish screen treats "0" as an account opened now.
     */
    String scheduleOpenFlag;
    /**
     * Its visibility decides whether validateInputs checks the card password at all.
     */
    LinearLayout cardPwdLayout;
    private String userDuty;
    String checkedBankInner;
    private PEEditText accountPwdConfirmInput;
    private PEEditText accountPwdInput;
    /**
     * Must hold non-blank text before submit passes validation.
     */
    TextView bankNameView;
    private PEEditText cardPwdInput;
    String checkedBankName;
    private IDCardInfo idCardInfo;
    boolean initialized;
    TextView queryBankView;
    private RegisterInfo registerInfo;
    private String seq;
    private Button submitButton;
    /**
     * Sent as _tokenName with the registration; nothing in this class assigns it.
     */
    String tokenName;
    String checkedBankId;
    private TextView userInfoView;
    private TextView protocolView;
    private TextView webLinkView;
    /**
     * Path appended to the portal base URL in submitRegister; nothing in this class assigns it.
     */
    String requestPath;
    /**
     * These three start as empty strings, so submitRegister puts "" rather than null into the
     * params when nothing has filled them. A bankInner of "1" adds the card password to the
     * request.
     */
    String payeeBankId = "";
    String payeeBankName = "";
    String bankInner = "";

    private void initViews() {
        // The token request goes out first, so its reply may arrive while the rest of the form is
        // still being wired.
        requestToken();
        this.userInfoView = (TextView) findViewById(R.id.auto_register_enter_user_info_view);
        this.accountNoInput = (EditText) findViewById(R.id.auto_register_enter_account_no_input);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.auto_register_enter_agree_check_box);
        this.protocolView = (TextView) findViewById(R.id.auto_register_enter_protocol_view);
        this.webLinkView = (TextView) findViewById(R.id.auto_register_enter_web_link_view);
        this.webLinkView.setOnClickListener(this);
        this.cardPwdLayout = (LinearLayout) findViewById(R.id.auto_register_enter_card_pwd_layout);
        this.protocolView.setOnClickListener(new AgreementCheckListener(this));
        this.accountNoInput.addTextChangedListener(new AccountNoTextWatcher(this));
        this.cardPwdInput = (PEEditText) findViewById(R.id.auto_register_enter_card_pwd_input);
        this.accountPwdInput = (PEEditText) findViewById(R.id.auto_register_enter_account_pwd_input);
        this.accountPwdConfirmInput = (PEEditText) findViewById(R.id.auto_register_enter_account_pwd_confirm_input);
        // Each secure input gets its own attribute set, while all three get the identical public
        // key below, so changing the key means changing three lines.
        this.cardPwdInput.initialize(PasswordAttrs.tradePasswordAttrs(), this);
        this.accountPwdInput.initialize(PasswordAttrs.tradePassword2Attrs(), this);
        this.accountPwdConfirmInput.initialize(PasswordAttrs.tradePassword3Attrs(), this);
        this.cardPwdInput.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
        this.accountPwdInput.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
        this.accountPwdConfirmInput.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
        this.submitButton = (Button) findViewById(R.id.auto_register_enter_submit_button);
        this.bankNameView = (TextView) findViewById(R.id.auto_register_enter_bank_name_view);
        this.submitButton.setOnClickListener(this);
        this.activity.setControlBg(this.submitButton);
        this.queryBankView = (TextView) findViewById(R.id.auto_register_enter_query_bank_view);
        this.queryBankView.setOnClickListener(this);
    }

    /**
     * Without the "bundle" extra, registerInfo, seq and idCardInfo stay null, yet submitRegister
     * and openResultPage read them, so this screen needs that extra.
     */
    private void loadRegisterInfo() {
        if (getIntent().getBundleExtra("bundle") != null) {
            this.registerInfo = (RegisterInfo) getIntent().getBundleExtra("bundle").getSerializable("registerInfo");
            // Shows the user id and the ID number on one line, separated by a run of spaces.
            this.userInfoView.setText(new StringBuilder(String.valueOf(this.registerInfo.getUserId())).append("          ").append(this.registerInfo.getIdNo()).toString());
            this.seq = this.registerInfo.getSeq();
            this.idCardInfo = (IDCardInfo) getIntent().getBundleExtra("bundle").getSerializable("idCardInfo");
        }
        // Read whether or not the bundle exists; it may be null and is turned into an industry
        // code only at submit time.
        this.userDuty = getIntent().getStringExtra("UserDuty");
    }

    /**
     * Shows the loading dialog and posts to GenToken.do with no parameters, leaving the reply to
     * EnterTokenCallback.
     */
    final void requestToken() {
        this.activity.showDialog();
        this.activity.requestPost("https://portal.example/portal/GenToken.do", null, new EnterTokenCallback(this));
    }

    /**
     * Builds the registration form from the typed card number, RegisterInfo, IDCardInfo and fields
     * set from outside this class. It posts the form to the portal path in requestPath with
     * AccountCheckCallback, so registerInfo and idCardInfo must already be loaded.
     */
    final void submitRegister() {
        this.activity.showDialog();
        Map<String, String> params = new HashMap();
        params.put("Seq", this.seq);
        params.put("AcNo", this.accountNoInput.getText().toString().trim());
        params.put("MobilePhone", this.registerInfo.getMobilePhone());
        params.put("ReferrNo", this.registerInfo.getReferrNo());
        params.put("IdNo", this.registerInfo.getIdNo());
        params.put("PayeeBankId", this.payeeBankId);
        params.put("PayeeBankName", this.payeeBankName);
        params.put("UserId", this.registerInfo.getUserId());
        params.put("_tokenName", this.tokenName);
        // Each getValue call gets the server time as a string, and the time is read anew for each
        // of the three password fields.
        params.put("EAccountTrsPwdNoPin", this.accountPwdInput.getValue(new StringBuilder(String.valueOf(this.activity.constant.getServerTime())).toString()));
        params.put("EAccountTrsPwdConfirmNoPin", this.accountPwdConfirmInput.getValue(new StringBuilder(String.valueOf(this.activity.constant.getServerTime())).toString()));
        params.put("BankInner", this.bankInner);
        // Only when bankInner is exactly "1" is TrsPassword added; otherwise the key is absent
        // from the params, not empty.
        if ("1".equals(this.bankInner)) {
            params.put("TrsPassword", this.cardPwdInput.getValue(new StringBuilder(String.valueOf(this.activity.constant.getServerTime())).toString()));
        }
        params.put("Gender", this.idCardInfo.getGender());
        params.put("Nation", this.idCardInfo.getNation());
        params.put("Address", this.idCardInfo.getAddress());
        params.put("License", this.idCardInfo.getLicense());
        params.put("IdentityValidS", this.idCardInfo.getIdentityValidS());
        // A long-term ID card is sent with a far-future expiry date
        if (this.idCardInfo.getIdentityValidE().contains("长期")) {
            params.put("IdentityValidE", "9999-01-01");
        } else {
            params.put("IdentityValidE", this.idCardInfo.getIdentityValidE());
        }
        params.put("Birthdate", this.idCardInfo.getBirthdate());
        params.put("ApplyJnlNo", this.idCardInfo.getApplyJnlNo());
        params.put("AnthTransType", this.idCardInfo.getAnthTransType());
        params.put("ApplyState", this.idCardInfo.getApplyState());
        // The duty text from the intent is turned into a code here.
        params.put("UserDuty", FormatUtils.getIndustryCode(this.userDuty));
        this.activity.requestPost("https://portal.example/portal/" + this.requestPath, params, new AccountCheckCallback(this));
    }

    /**
     * Looks up the bank for the typed card number when the query link is tapped; onClick has
     * already rejected a blank number, and BankCardCallback handles the reply.
     */
    private void queryBankName() {
        this.activity.showDialog();
        Map<String, String> out = new HashMap();
        out.put("AccountNo", this.accountNoInput.getText().toString().trim());
        this.activity.requestPost("https://portal.example/portal/queryBankInfo.do", out, new BankCardCallback(this));
    }

    /**
     * Same lookup as queryBankName but answered by BankCheckCallback, and run on submit only after
     * validateInputs passes. submitRegister is not called from this class.
     */
    private void queryBankInfoBeforeSubmit() {
        this.activity.showDialog();
        Map<String, String> params = new HashMap();
        params.put("AccountNo", this.accountNoInput.getText().toString().trim());
        this.activity.requestPost("https://portal.example/portal/queryBankInfo.do", params, new BankCheckCallback(this));
    }

    /**
     * The success text is set only when scheduleOpenFlag is non-null. "1" gives the next-day
     * reservation message.
     */
    final void openResultPage() {
        Intent intent = new Intent(this, AutoRegister_FinishActivity.class);
        Bundle b = new Bundle();
        // These keys are read back by name on the finish screen: "Seccess_Text", "isFlag",
        // "BankInner", "AccountName", "AccountNo", "IdNo" and "MobilePhone" must keep this
        // spelling.
        b.putString("Tittle", "自助注册");
        if (this.scheduleOpenFlag != null) {
            if (this.scheduleOpenFlag.equals("1")) {
                b.putString("Seccess_Text", "由于您注册我行直销银行时不在联网核查期间，我们已为您办理预约开户，您的账户预计将在次日9:00开户成功，请留意短信通知!");
            } else if ("1".equals(this.bankInner)) {
                b.putString("Seccess_Text", "欢迎您加入天空银行，请牢记您的账户信息");
            } else {
                b.putString("Seccess_Text", "欢迎您加入天空银行，请牢记您的账户信息");
            }
        }
        b.putString("BankInner", this.bankInner);
        b.putString("isFlag", this.scheduleOpenFlag);
        b.putBoolean("Type", true);
        b.putString("RightText", "注册结果");
        b.putString("LeftText", "填写注册信息");
        b.putString("MidText", "绑定卡信息");
        // Uses the accountNo field, not the typed card number; the finish screen shows it as the
        // e-account number when isFlag is "0".
        b.putString("AccountNo", this.accountNo);
        b.putString("AccountName", this.registerInfo.getUserId());
        b.putString("IdNo", this.registerInfo.getIdNo());
        b.putString("MobilePhone", this.registerInfo.getMobilePhone());
        intent.putExtra("bundle", b);
        // Request code 101 is not checked on return; onActivityResult looks only at the result
        // code.
        startActivityForResult(intent, 101);
        ActivityTransitionUtils.applyTransition(this, 0, 0);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own toast. The
     * order is: agreement ticked, card number non-blank, bank name non-blank, card password if its
     * row is visible, then the e-account password and its confirmation. A validity_check of -1 is
     * reported as empty and -2 as not six digits, and any other value passes.
     */
    private boolean validateInputs() {
        boolean isValid = false;
        if (!this.agreeCheckBox.isChecked()) {
            ToastUtils.showToast(this, "请阅读开户协议", Toast.LENGTH_SHORT);
        } else if (this.accountNoInput.getText().toString().trim().equals("")) {
            ToastUtils.showToast(this, "银行卡号不能为空", Toast.LENGTH_SHORT);
        } else if (this.bankNameView.getText().toString().trim().equals("")) {
            ToastUtils.showToast(this, "请选择开户行", Toast.LENGTH_SHORT);
        } else {
            // The card password is checked only when its row is shown.
            if (this.cardPwdLayout.getVisibility() == View.VISIBLE) {
                if (this.cardPwdInput.validity_check() == -1) {
                    ToastUtils.showToast(this, "卡交易密码不能为空", Toast.LENGTH_SHORT);
                    // Returns at once, so the e-account password checks are skipped when the card
                    // password fails.
                    return false;
                } else if (this.cardPwdInput.validity_check() == -2) {
                    ToastUtils.showToast(this, "卡交易密码输入长度须为6位", Toast.LENGTH_SHORT);
                    return false;
                }
            }
            if (this.accountPwdInput.validity_check() == -1) {
                ToastUtils.showToast(this, "电子账户密码不能为空", Toast.LENGTH_SHORT);
            } else if (this.accountPwdInput.validity_check() == -2) {
                ToastUtils.showToast(this, "电子账户密码输入长度须为6位", Toast.LENGTH_SHORT);
            } else if (this.accountPwdConfirmInput.validity_check() == -1) {
                ToastUtils.showToast(this, "电子账户确认密码不能为空", Toast.LENGTH_SHORT);
            } else if (this.accountPwdConfirmInput.validity_check() == -2) {
                ToastUtils.showToast(this, "电子账户确认密码输入长度须为6位", Toast.LENGTH_SHORT);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Only result code 100 matters, whatever the request code. The screen passes 100 on and
     * closes, so the finish screen's back key also unwinds this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case 100:
                setResult(100);
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Handles the bank query link, the web link and the submit button; the protocol text has its
     * own listener set in initViews.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_register_enter_query_bank_view:
                if (this.accountNoInput.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(this, "银行卡号不能为空", Toast.LENGTH_SHORT);
                    return;
                } else {
                    queryBankName();
                    return;
                }
            case R.id.auto_register_enter_web_link_view:
                startActivity(new Intent(this, AutoRegister_WebActivity.class));
                return;
            case R.id.auto_register_enter_submit_button:
                if (validateInputs()) {
                    queryBankInfoBeforeSubmit();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_register_enter);
        initHeader(this);
        showTitle("绑定银行卡");
        // initViews must run before loadRegisterInfo, because loadRegisterInfo writes into
        // userInfoView.
        initViews();
        loadRegisterInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three secure inputs are released after the base class teardown.
        this.cardPwdInput.onDestroy();
        this.accountPwdInput.onDestroy();
        this.accountPwdConfirmInput.onDestroy();
    }
}
