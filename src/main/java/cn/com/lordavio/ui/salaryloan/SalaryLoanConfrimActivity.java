/*
 * Collects the employer details for a salary loan and submits the application. onCreate reads the
 * SalaryLoanInfo passed in, loads the provinces and requests a token. Choosing a province loads
 * its cities, the search button queries firms by city and keyword, and the single onItemSelected
 * stores each spinner choice in a field. The SMS button asks for a phone code, and the submit
 * button runs validateInput before submitLoan, which posts the loan figures together with the
 * stored place, firm, answer and tokens.
 */
package cn.com.lordavio.ui.salaryloan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.CityInfo;
import cn.com.braretro.entity.FirmInfo;
import cn.com.braretro.entity.ProvinceInfo;
import cn.com.braretro.entity.SalaryLoanInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SalaryLoanConfrimActivity extends BaseActivity implements AdapterView.OnItemSelectedListener
{
    private TextView nameText;
    
    private TextView phoneText;
    
    Spinner provinceSpinner;
    
    /**
     * Package-visible because CityListCallback sets its adapter when the city reply arrives.
     */
    Spinner citySpinner;
    
    // 公司名称 公司名输入框
    EditText firmNameEdit;
    
    // 公司名称 搜索公司
    Spinner firmSpinner;
    
    private Spinner staffSpinner;
    
    private Spinner insureSpinner;
    
    private Spinner corePeopleSpinner;
    
    // 搜索按钮
    private Button searchButton;
    
    // 提交按钮
    private Button submitButton;
    
    private EditText smsCodeEdit;
    
    Button smsCodeButton;
    
    SmsCodeCountDownTimer smsTimer;
    
    /**
     * Set from the selected ProvinceInfo; the code is sent by loadCities, and the name, like
     * cityName, goes into the submit.
     */
    private String provinceCode;
    
    private String provinceName;
    
    private String cityCode;
    
    private String cityName;
    
    private String firmName;
    
    private String staffAnswer;
    
    private String insureAnswer;
    
    private String corePeopleAnswer;
    
    /**
     * Shown only while the chosen firm's flag is "1". Its visibility decides whether validateInput
     * checks the core people answer at all.
     */
    private LinearLayout firmFlagLayout;
    
    private SalaryLoanInfo loanInfo;
    
    /**
     * Sent as _tokenName by both sendPhoneToken and submitLoan. None of the methods here assign
     * it; requestToken hands this activity to TokenCallback.
     */
    String tokenName;
    
    private void initViews()
    {
        nameText = (TextView) findViewById(R.id.txt_name);
        phoneText = (TextView) findViewById(R.id.txt_phone);
        provinceSpinner = (Spinner) findViewById(R.id.sp_province);
        citySpinner = (Spinner) findViewById(R.id.sp_city);
        firmNameEdit = (EditText) findViewById(R.id.edt_firm_name);
        firmSpinner = (Spinner) findViewById(R.id.sp_press_name);
        staffSpinner = (Spinner) findViewById(R.id.sp_check_state);
        insureSpinner = (Spinner) findViewById(R.id.sp_more_state);
        corePeopleSpinner = (Spinner) findViewById(R.id.sp_by_state);
        smsCodeEdit = (EditText) findViewById(R.id.edt_code);
        
        // Precondition: the launching intent carries a bundle extra named bundle holding a
        // SalaryLoanInfo under the key LoanLnfos. The name and phone shown here come from it and
        // are sent again on submit.
        loanInfo = (SalaryLoanInfo) getIntent().getBundleExtra("bundle").getSerializable("LoanLnfos");
        nameText.setText(loanInfo.getName());
        phoneText.setText(loanInfo.getMobilePhone());
        
        // 搜索公司
        searchButton = (Button) findViewById(R.id.btn_search);
        // 提交
        submitButton = (Button) findViewById(R.id.btn_submit);
        // 发送短信
        smsCodeButton = (Button) findViewById(R.id.btn_code);
        // 公司标志为"1"时显示
        firmFlagLayout = (LinearLayout) findViewById(R.id.layout_by_state);
        
        // All three answer spinners use the R.array.yn items, and validateInput compares their
        // selected text with 否.
        FormatUtils.setupSpinnerAdapter(this, staffSpinner, R.array.yn);
        FormatUtils.setupSpinnerAdapter(this, insureSpinner, R.array.yn);
        FormatUtils.setupSpinnerAdapter(this, corePeopleSpinner, R.array.yn);
        
        // 加载省份
        loadProvinces();
        
        submitButton.setOnClickListener(new SubmitClickListener(this));
        searchButton.setOnClickListener(new KeywordSearchClickListener(this));
        smsCodeButton.setOnClickListener(new SendCodeClickListener(this));
        
        // This activity is the one listener for all six spinners; onItemSelected tells them apart
        // by view id.
        provinceSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
        firmSpinner.setOnItemSelectedListener(this);
        staffSpinner.setOnItemSelectedListener(this);
        insureSpinner.setOnItemSelectedListener(this);
        corePeopleSpinner.setOnItemSelectedListener(this);
    }
    
    /**
     * Posts with no parameters. onCreate calls it after initViews, so the token request goes out
     * after the province request.
     */
    final void requestToken()
    {
        activity.showDialog();
        String reqUrl = "https://app.lender.example/portal/GenToken.do";
        activity.requestPost(reqUrl, null, new TokenCallback(this));
    }
    
    /**
     * The SMS code goes to the applicant's phone taken from loanInfo, not to a typed number.
     * TokenIndex and TokenMessage are fixed values, and tokenName is reused.
     */
    final void sendPhoneToken()
    {
        activity.showDialog();
        String requestURL = "https://app.lender.example/portal/GenPhoneToken.do";
        Map<String, Object> params = new HashMap<String, Object>();
        params.clear();
        params.put("MobilePhone", loanInfo.getMobilePhone());
        params.put("_tokenName", tokenName);
        params.put("TokenIndex", "1");
        params.put("TokenMessage", "sms.LoanSign.P");
        activity.requestPost(requestURL, params, new ResponseCallback(this));
    }
    
    /**
     * IsStaff and IsInsure are sent as "1" because SubmitClickListener calls this only after
     * validateInput, which stops on 否 for either answer. The typed SMS code travels untrimmed as
     * _pTokenName.
     */
    final void submitLoan()
    {
        activity.showDialog();
        String reqUrl = "https://app.lender.example/portal/SalaryLoan.do";
        Map<String, Object> parames = new HashMap<String, Object>();
        parames.put("MonIncome", loanInfo.getMonIncome());
        parames.put("MonLifepay", loanInfo.getMonLifepay());
        parames.put("OtherPay", loanInfo.getOtherPay());
        parames.put("MonBalance", loanInfo.getMonBalance());
        parames.put("LoanLimit", loanInfo.getLoanLimit());
        parames.put("LoanAmount", loanInfo.getLoanAmount());
        parames.put("LoanName", "薪金贷");
        parames.put("PayWay", loanInfo.getPayWay());
        parames.put("Name", loanInfo.getName());
        parames.put("IsStaff", "1");
        parames.put("IsInsure", "1");
        parames.put("MobilePhone", loanInfo.getMobilePhone());
        parames.put("ProvinceName", provinceName);
        parames.put("CityName", cityName);
        parames.put("FirmNameOne", firmName);
        parames.put("CorePeople", corePeopleAnswer);
        parames.put("_tokenName", tokenName);
        parames.put("_pTokenName", smsCodeEdit.getText().toString());
        activity.requestPost(reqUrl, parames, new LoanSubmitCallback(this));
    }
    
    /**
     * 加载省份
     */
    private void loadProvinces()
    {
        activity.showDialog();
        String reqUrl = "https://app.lender.example/portal/FirmProvinceQry.do";
        Map<String, Object> params = new HashMap<String, Object>();
        // Selecting a province later triggers loadCities, so the city list always follows the
        // chosen province.
        activity.requestPost(reqUrl, params, new AdapterListCallback(this));
    }
    
    /**
     * 根据省份查询城市
     */
    private void loadCities()
    {
        activity.showDialog();
        String reqUrl = "https://app.lender.example/portal/FirmCityQry.do";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ProvinceCode", provinceCode);
        activity.requestPost(reqUrl, params, new CityListCallback(this));
    }
    
    /**
     * Public, unlike the other request methods. Sends the cityCode chosen in the city spinner and
     * the typed keyword; the SpinnerListCallback gets the reply.
     */
    public void toKeyWordQuery()
    {
        activity.showDialog();
        String reqUrl = "https://app.lender.example/portal/FirmNameQry.do";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CityCode", cityCode);
        params.put("KeyWord", firmNameEdit.getText().toString());
        activity.requestPost(reqUrl, params, new SpinnerListCallback(this));
    }
    
    /** 数据输入验证 */
    final boolean validateInput()
    {
        // Checks run in a fixed order and stop at the first failure, which toasts and falls
        // through to return false. Example: staff and insure answers other than 否, a typed code
        // and a hidden firm layout return true without looking at corePeopleAnswer. With the
        // layout visible and corePeopleAnswer 否, the refusal toast shows and the method returns
        // false.
        if (staffAnswer.equals("否")) {
            ToastUtils.showToast(this, "抱歉，我公司暂时不能为您提供薪金贷服务。如有不便，请谅解！", Toast.LENGTH_SHORT);
        } else if (insureAnswer.equals("否")) {
            ToastUtils.showToast(this, "抱歉，我公司暂时不能为您提供薪金贷服务。如有不便，请谅解！", Toast.LENGTH_SHORT);
        } else if (smsCodeEdit.getText().toString().length() <= 0) {
            ToastUtils.showToast(this, "短信验证码不能为空", Toast.LENGTH_SHORT);
        } else if (firmFlagLayout.getVisibility() != View.VISIBLE) {
            return true;
        } else if (corePeopleAnswer.equals("否")) {
            ToastUtils.showToast(this, "抱歉，我公司暂时不能为您提供薪金贷服务。如有不便，请谅解！", Toast.LENGTH_SHORT);
        } else {
            return true;
        }
        return false;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only result code 100 matters: this screen passes 100 on to its own caller and closes, so
        // a 100 from a later screen unwinds through here. Other codes leave it open.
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
        setContentView(R.layout.activity_salary_loan_confrim);
        initHeader(this);
        showTitle("申请人信息");
        initViews();
        requestToken();
        
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {
        // View ids tell the six spinners apart.
        switch (parent.getId()) {
            case R.id.sp_province:
                ProvinceInfo provinceInfo = (ProvinceInfo) parent.getSelectedItem();
                provinceCode = provinceInfo.getProvinceCode();
                provinceName = provinceInfo.getProvinceName();
                // Each province choice, including the initial one the spinner reports once its
                // list is bound, reloads the cities and so replaces the city adapter.
                loadCities();
                break;
            case R.id.sp_city:
                CityInfo cityInfo = (CityInfo) parent.getSelectedItem();
                cityCode = cityInfo.getCityCode();
                cityName = cityInfo.getCityName();
                break;
            case R.id.sp_press_name:
                
                FirmInfo firmInfo = (FirmInfo) parent.getSelectedItem();
                firmName = firmInfo.getDeptName();
                // "1" shows the extra core people question; any other flag hides it, which also
                // makes validateInput skip that answer.
                if (firmInfo.getFlag().equals("1")) {
                    firmFlagLayout.setVisibility(View.VISIBLE);
                } else {
                    firmFlagLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.sp_check_state:
                
                staffAnswer = (String) parent.getSelectedItem();
                // The refusal toast appears at selection time as well, but only validateInput
                // actually blocks the submit.
                if (staffAnswer.equals("否")) {
                    ToastUtils.showToast(this, "抱歉，我公司暂时不能为您提供薪金贷服务。如有不便，请谅解！", Toast.LENGTH_SHORT);
                }
                
                break;
            case R.id.sp_more_state:
                
                insureAnswer = (String) parent.getSelectedItem();
                if (insureAnswer.equals("否")) {
                    ToastUtils.showToast(this, "抱歉，我公司暂时不能为您提供薪金贷服务。如有不便，请谅解！", Toast.LENGTH_SHORT);
                }
                
                break;
            case R.id.sp_by_state:
                
                corePeopleAnswer = (String) parent.getSelectedItem();
                if (corePeopleAnswer.equals("否")) {
                    ToastUtils.showToast(this, "抱歉，我公司暂时不能为您提供薪金贷服务。如有不便，请谅解！", Toast.LENGTH_SHORT);
                }
                
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        
    }
    
}
