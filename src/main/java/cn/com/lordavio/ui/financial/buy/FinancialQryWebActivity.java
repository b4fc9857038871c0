/*
 * Shows the customer's risk level before a purchase and requires the agreement checkbox before
 * moving on. With the box ticked, the buy button opens FinancialBuyEnterActivity for a result and
 * passes it the product. The link texts open the web screen with flag "1" or "2", or open the
 * product agreement screen. A result of 100 from the buy flow is passed up and closes this screen.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FinancialQryWebActivity extends BaseActivity implements View.OnClickListener {

    private FinancialInfo productInfo,signInfo;

    private TextView agreementLinkText, riskLinkText, agreementText;
    private CheckBox agreeCheckBox;
    private TextView riskLevelText;

    private Button buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_product_web);
        initHeader(this);
        showTitle("风险提示");
        initViews();
    }

    //初始化控件
    private void initViews() {
        Intent intent = getIntent();
        Bundle receiveBundle = intent.getBundleExtra("bundle");
        // Both objects must be in the "bundle" extra. signInfo supplies the customer risk shown
        // below, and productInfo is handed on to the next screens.
        productInfo = (FinancialInfo) receiveBundle.getSerializable("FinancialInfo");
        signInfo = (FinancialInfo) receiveBundle.getSerializable("SignInfo");

        agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
        riskLevelText = (TextView) findViewById(R.id.riskLevelText);
        agreementLinkText = (TextView) findViewById(R.id.agreementLinkText);
        riskLinkText = (TextView) findViewById(R.id.riskLinkText);
        agreementText = (TextView) findViewById(R.id.agreementText);

        riskLevelText.setText(FormatUtils.getFundTypeText(signInfo.getCustRisk()));
        buyButton = (Button) findViewById(R.id.btn_product_web_Buymoney);
        setControlBg((buyButton));
        buyButton.setOnClickListener(this);
        agreementLinkText.setOnClickListener(this);
        riskLinkText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    private void goToBuyEnter()
    {
         Intent intent = new Intent(FinancialQryWebActivity.this,FinancialBuyEnterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FinancialInfo", productInfo);
        intent.putExtra("bundle", bundle);
        // Request code 101 is sent, but onActivityResult here only looks at the result code.
        startActivityForResult(intent, 101);
        ActivityTransitionUtils.applyTransition(this,0,0);
    }

    // 子界面返回100时表示交易已完成，同样返回100并关闭自己
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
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
            case R.id.btn_product_web_Buymoney:
                // Without the tick, only a toast is shown and nothing opens.
                if (agreeCheckBox.isChecked() == true) {
                    goToBuyEnter();

                } else {
                    ToastUtils.showToast(FinancialQryWebActivity.this, "请先阅读服务协议并同意！", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.agreementLinkText:
                Intent it = new Intent(FinancialQryWebActivity.this,
                        Fiancncial_WebActivity.class);
                // The web screen receives only a "flag" extra: "1" from agreementLinkText and "2"
                // from riskLinkText.
                it.putExtra("flag", "1");
                startActivity(it);

                break;
            case R.id.riskLinkText:
                Intent its = new Intent(FinancialQryWebActivity.this,
                        Fiancncial_WebActivity.class);
                its.putExtra("flag", "2");
                startActivity(its);

                break;
            case R.id.agreementText:
                // No "flag" or "SignInfo" is passed, so Financial_ProductAgreement gets a null
                // flag. It therefore queries FinancialProductInfoDetailQry.do and, since the flag
                // is not "1", asks GetShowPDFFileIMG.do for page images. signInfo is read there
                // only for flags "2" and "3".
                Intent intents = new Intent(FinancialQryWebActivity.this,Financial_ProductAgreement.class);
                Bundle bundles = new Bundle();
                bundles.putSerializable("FinancialInfo", productInfo);
                intents.putExtra("bundle", bundles);
                startActivity(intents);
                break;
            default:
                break;
        }

    }
}
