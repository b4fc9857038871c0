/*
 * Shows the outcome of self-registration from the "bundle" extra built by the enter screen.
 * onCreate binds every view and the confirm button before fillResultViews writes into them. The
 * header back button is hidden, and the hardware back key sets result 100 and finishes, which the
 * enter screen passes on.
 */
package cn.com.lordavio.ui.register;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class AutoRegister_FinishActivity extends BaseActivity {
    private String bankInner;
    private Button confirmButton;
    private String scheduleOpenFlag;
    private TextView successTextView;
    private TextView accountNameView;
    private TextView firstLabelView;
    private TextView secondLabelView;
    private TextView firstValueView;
    private TextView secondValueView;

    private void fillResultViews() {
        // The extra must be present; without it b is null and the next line throws.
        Bundle b = getIntent().getBundleExtra("bundle");
        this.successTextView.setText(b.getString("Seccess_Text"));
        this.scheduleOpenFlag = b.getString("isFlag");
        this.accountNameView.setText(b.getString("AccountName"));
        this.bankInner = b.getString("BankInner");
        // Only scheduleOpenFlag "0" shows the e-account number, a fixed branch name and "立即登录".
        // Any other value, including null, shows the ID number and the phone.
        if ("0".equals(this.scheduleOpenFlag)) {
            this.confirmButton.setText("立即登录");
            this.firstLabelView.setText("电子账户");
            this.secondLabelView.setText("开户行");
            this.firstValueView.setText(b.getString("AccountNo"));
            this.secondValueView.setText("星河金融总部");
            return;
        }
        this.confirmButton.setText("完成");
        this.firstLabelView.setText("身份证号");
        this.secondLabelView.setText("手机号");
        this.firstValueView.setText(b.getString("IdNo"));
        this.secondValueView.setText(b.getString("MobilePhone"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_register_finish);
        initHeader(this);
        showTitle("注册结果");
        // The header back button is hidden, so leaving goes through the confirm button or the
        // hardware back key.
        setBtnBackVisibility(false);
        this.successTextView = (TextView) findViewById(R.id.auto_register_finish_success_text_view);
        this.accountNameView = (TextView) findViewById(R.id.auto_register_finish_account_name_view);
        this.firstLabelView = (TextView) findViewById(R.id.auto_register_finish_first_label_view);
        this.secondLabelView = (TextView) findViewById(R.id.auto_register_finish_second_label_view);
        this.firstValueView = (TextView) findViewById(R.id.auto_register_finish_first_value_view);
        this.secondValueView = (TextView) findViewById(R.id.auto_register_finish_second_value_view);
        this.confirmButton = (Button) findViewById(R.id.auto_register_finish_confirm_button);
        this.confirmButton.setOnClickListener(new FinishClickListener(this));
        fillResultViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false and are left to default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Result 100 makes AutoRegister_EnterActivity also return 100 and finish.
        setResult(100);
        finish();
        return true;
    }
}
