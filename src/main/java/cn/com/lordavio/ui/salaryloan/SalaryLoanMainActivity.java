/*
 * Collects the salary loan figures, checks them and posts them to the loan info endpoint.
 * initViews attaches watchers to the three amount inputs, a listener to the pay way spinner and
 * SubmitClickListener2 to the next button, each given this activity. validateInput and
 * requestLoanInfo read the package-visible fields those helpers can reach. When a later screen
 * returns result code 100, this screen returns 100 as well and closes.
 */
package cn.com.lordavio.ui.salaryloan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.SalaryLoanInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SalaryLoanMainActivity extends BaseActivity
{
    // 月收入
    EditText monthlyIncomeEdit;
    
    // 基本生活支出
    EditText livingExpenseEdit;
    
    // 其他支出
    EditText otherPayEdit;
    
    // 可支配收入
    TextView balanceText;
    
    private Spinner payWaySpinner;
    
    // 贷款期限
    String loanTerm;
    
    // 贷款金额
    private EditText loanAmountEdit;
    
    // 还款方式
    private TextView payWayText;
    
    // 下一步
    private Button nextButton;
    
    SalaryLoanInfo loanInfo;
    
    /**
     * None of the methods here assign it. validateInput and requestLoanInfo only read it, so it
     * must be filled in before they run.
     */
    double disposableIncome;
    
    double incomeSum;
    
    double expenseSum;
    
    double otherPaySum;
    
    private double loanAmount;
    
    private void initViews()
    {
        // 月收入
        monthlyIncomeEdit = (EditText) findViewById(R.id.edt_monthly_income);
        
        // 基本生活支出
        livingExpenseEdit = (EditText) findViewById(R.id.edt_living_expense);
        
        // 其他支出
        otherPayEdit = (EditText) findViewById(R.id.edt_others_expense);
        
        // 可支配收入
        balanceText = (TextView) findViewById(R.id.txt_personal_income);
        
        payWaySpinner = (Spinner) findViewById(R.id.sp_paymode);
        
        // 贷款金额
        loanAmountEdit = (EditText) findViewById(R.id.edt_loan_amount);
        payWayText = (TextView) findViewById(R.id.textView_payway);
        
        // 下一步
        nextButton = (Button) findViewById(R.id.btn_submit);
        
        FormatUtils.setupSpinnerAdapter(this, payWaySpinner, R.array.pay_way_list);
        // PayWay is sent from this text, which starts as 等额本息, and not from the spinner selection.
        payWayText.setText("等额本息");
        // 为EditText添加监听事件
        monthlyIncomeEdit.addTextChangedListener(new ThreeAmountWatcher(this));
        livingExpenseEdit.addTextChangedListener(new AmountDifferenceWatcher(this));
        otherPayEdit.addTextChangedListener(new ThreeAmountWatcher(this));
        // 为spinner添加监听事件
        payWaySpinner.setOnItemSelectedListener(new SelectionListener(this));
        // 为下一步按钮添加监听事件
        nextButton.setOnClickListener(new SubmitClickListener2(this));
    }
    
    final void requestLoanInfo()
    {
        activity.showDialog();
        String reqUrl = "https://app.lender.example/portal/SalaryLoanInfo.do";
        Map<String, Object> parames = new HashMap<String, Object>();
        parames.put("MonIncome", monthlyIncomeEdit.getText().toString());
        parames.put("MonLifepay", livingExpenseEdit.getText().toString());
        parames.put("OtherPay", otherPayEdit.getText().toString());
        // MonBalance is the double in text form, so 3000 is sent as "3000.0". The other amounts go
        // as typed.
        parames.put("MonBalance", String.valueOf(disposableIncome));
        // LoanLimit carries the term label itself, such as "12个月".
        parames.put("LoanLimit", loanTerm);
        parames.put("LoanAmount", loanAmountEdit.getText().toString());
        parames.put("PayWay", payWayText.getText().toString());
        activity.requestPost(reqUrl, parames, new ApplyResponseCallback(this));
    }
    
    /** 数据输入验证 */
    final boolean validateInput()
    {
        // 判断各输入项是否为空
        if (monthlyIncomeEdit.getText().toString().length() <= 0) {
            // The empty checks run first, in order, and each failure toasts and then falls through
            // to return false. The other-pay input may be left empty.
            ToastUtils.showToast(this, "月收入不能为空", Toast.LENGTH_SHORT);
        } else if (livingExpenseEdit.getText().toString().length() <= 0) {
            ToastUtils.showToast(this, "月基本生活支出不能为空", Toast.LENGTH_SHORT);
        } else if (disposableIncome <= 0) {
            // A disposable income of zero or less counts as missing.
            ToastUtils.showToast(this, "可支配收入不能为空", Toast.LENGTH_SHORT);
        } else if (loanAmountEdit.getText().toString().length() <= 0) {
            ToastUtils.showToast(this, "贷款金额不能为空", Toast.LENGTH_SHORT);
        } else {
            // After parsing, the amount must lie in 10000 to 200000 inclusive and be a multiple of
            // 100 (15050 % 100 is 50, so it is rejected). It may not exceed disposable income
            // times 8, 15 or 20 for 12, 24 or 36 months. Example: 2000 a month over 12个月 allows
            // 16000, so 20000 is refused. Any other term text skips the multiple check.
            loanAmount = Double.parseDouble(loanAmountEdit.getText().toString());
            if (loanAmount < 10000 || loanAmount > 200000) {
                ToastUtils.showToast(this, "抱歉，我公司薪金贷产品贷款金额仅限10000元至200000元。如有不便，请谅解！",
                        Toast.LENGTH_SHORT);
            } else if (loanAmount % 100 != 0) {
                ToastUtils.showToast(this, "贷款金额必须是100整数倍", Toast.LENGTH_SHORT);
            } else if (loanTerm.equals("12个月") && loanAmount > disposableIncome * 8) {
                ToastUtils.showToast(this, "贷款金额不得超过可支配月收入的8倍，请降低贷款金额或延长贷款期限", Toast.LENGTH_SHORT);
            } else if (loanTerm.equals("24个月") && loanAmount > disposableIncome * 15) {
                ToastUtils.showToast(this, "贷款金额不得超过可支配月收入的15倍，请降低贷款金额或延长贷款期限", Toast.LENGTH_SHORT);
            } else if (loanTerm.equals("36个月") && loanAmount > disposableIncome * 20) {
                ToastUtils.showToast(this, "贷款金额不得超过可支配月收入的20倍，请降低贷款金额或延长贷款期限", Toast.LENGTH_SHORT);
            } else {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Passes result code 100 on and closes; other codes keep this screen open.
        switch (resultCode) {
            case 100:
                setResult(100);
                finish();
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_loan_main);
        initHeader(this);
        showTitle("贷款信息");
        initViews();
    }
}
