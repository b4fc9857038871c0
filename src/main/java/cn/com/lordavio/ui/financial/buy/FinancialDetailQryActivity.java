/*
 * Shows one product's details, built from two FinancialInfo objects in the "bundle" extra: the
 * list entry under "FinancialInfo" and the fetched detail under "FinancialdetailInfo".
 * bindProductInfo fills the text views and then sets the buy button and the quota progress bar. It
 * checks sold-out conditions first, then the on-sale status, the sale date and the sale time. A
 * buy click either shows the product's reminder message or posts the order fields to
 * FinancialBuySign.do, using a different callback when the sale mode is "4". A child screen that
 * returns 100 makes this one return 100 and close as well.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Timer;

public class FinancialDetailQryActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout aliasLayout;
    private TextView aliasText, prdCodeText, prdNameText, prdTypeText, riskLevelText,
    minBuyText, stepAmountText, incomeText, prdDayText,establishDateText
    ,endDateText, statusText, sponsorText, descriptionText;
    /**
     * These are copied from productInfo in bindProductInfo. onClick also reads saleMode to pick
     * the submit path.
     */
    private String saleFlag,saleMode,saleTimeFlag,saleDate;
    ProgressBar progressBar;
    Timer progressTimer;
    /**
     * Set to 1 just before the progress timer is scheduled.
     */
    int progressState;
    /**
     * One of the bands 0, 16, 33, 50, 66, 83 or 100, chosen in bindProductInfo from the
     * remaining-quota percentage.
     */
    int progressValue;
    FinancialInfo productInfo;

    private LinearLayout faqLayout;
    private Button buyButton;

    private String prdStatus;
    private FinancialInfo detailInfo;

  //实例化一个handeler在线程中进行信息传递。
     Handler handler = new ProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_product_detail);
        initHeader(this);
        showTitle("产品详情");
        initViews();
    }

    //初始化控件
    private void initViews() {

        aliasLayout = (LinearLayout) findViewById(R.id.aliasLayout);
        aliasText = (TextView) findViewById(R.id.aliasText);

        prdCodeText = (TextView) findViewById(R.id.prdCodeText);
        prdNameText = (TextView) findViewById(R.id.prdNameText);
        prdTypeText = (TextView) findViewById(R.id.prdTypeText);
        riskLevelText = (TextView) findViewById(R.id.riskLevelText);
        minBuyText = (TextView) findViewById(R.id.minBuyText);
        stepAmountText = (TextView) findViewById(R.id.stepAmountText);
        incomeText = (TextView) findViewById(R.id.incomeText);
        prdDayText = (TextView) findViewById(R.id.prdDayText);

        establishDateText = (TextView) findViewById(R.id.establishDateText);
        endDateText = (TextView) findViewById(R.id.endDateText);
        statusText = (TextView) findViewById(R.id.statusText);
        sponsorText = (TextView) findViewById(R.id.sponsorText);
        descriptionText = (TextView) findViewById(R.id.descriptionText);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        faqLayout = (LinearLayout) findViewById(R.id.faqLayout);
        buyButton = (Button) findViewById(R.id.buyButton);
        buyButton.setOnClickListener(this);
        faqLayout.setOnClickListener(this);

        bindProductInfo();
    }

    //绑定产品详情信息
    private void bindProductInfo() {
        Intent intent = getIntent();
        Bundle receiveBundle = intent.getBundleExtra("bundle");
        // Both objects must be present. Dates, quotas and sale flags come from productInfo, while
        // codes, names and status come from detailInfo.
        productInfo = (FinancialInfo) receiveBundle.getSerializable("FinancialInfo");
        detailInfo = (FinancialInfo) receiveBundle.getSerializable("FinancialdetailInfo");

        // The alias row appears only for a non-null, non-empty alias.
        if (detailInfo.getAlias() != null&& !"".equals(detailInfo.getAlias())) {

            aliasLayout.setVisibility(View.VISIBLE);
            aliasText.setText(detailInfo.getAlias());
        } else {
            aliasLayout.setVisibility(View.GONE);
        }

        saleTimeFlag = productInfo.getSaleTimeFlag();
        saleDate = productInfo.getSaleDate();

        saleFlag= productInfo.getSaleFlag();

        prdCodeText.setText(detailInfo.getPrdCode());
        prdDayText.setText(detailInfo.getPrdDay());
        prdTypeText.setText(FormatUtils.getNetValueFundTypeText(detailInfo.getPrdType()));
        riskLevelText.setText(FormatUtils.getRiskLevelText(detailInfo.getRiskLevel()));
        prdNameText.setText(detailInfo.getPrdName().toString());

        minBuyText.setText(productInfo.getMinBuyAmt().toString());
        stepAmountText.setText(detailInfo.getPerBuyStepamt().toString());
        // From here on, productInfo also carries the detail's step amount.
        productInfo.setPerBuyStepamt(detailInfo.getPerBuyStepamt());
        incomeText.setText(FormatUtils.formatTwoDecimals(detailInfo.getPlanIncome().toString()) + "%");
        statusText.setText(FormatUtils.getProductStateText(detailInfo.getPrdStatus().toString()));
        sponsorText.setText(detailInfo.getPrdSponsor());

        detailInfo.getPrdType();

        prdStatus=detailInfo.getPrdStatus();   

        saleMode= productInfo.getSaleMode(); //销售协议方式
        
        // Only sale modes "4" and "1" set a description. Any other mode keeps the layout's text.
        if ("4".equals(saleMode)){

         descriptionText.setText("本产品募集资金全额投资于第三方所持有的金融资产及项下权益等，投资前请认真阅读产品说明书及风险揭示书。");
            
        }else if ("1".equals(saleMode))
        {
          descriptionText.setText("本产品为银行理财，由示例机构运作管理，投资方向请参见产品说明书。"); 
 
        }
        
                     
        //详细信息中设置上设置上是时间
        establishDateText.setText(StringFormatUtils2.insertDateDashes(productInfo.getEstablishDate()));
        endDateText.setText(StringFormatUtils2.insertDateDashes(productInfo.getPrdEndDate()));

        // 根据购买的金额和额度判断是否处于已售罄状态
        String prdTotalQuota = productInfo.getPrdTotalQuota();
        String prdRedeemQuota = productInfo.getPrdRedeemQuota();
        // The minimum buy amount and the remaining quota must be numeric strings, and the total
        // quota is parsed the same way further down. Double.parseDouble throws on null or
        // non-numeric text.
        double minBuyAmount = Double.parseDouble(productInfo.getMinBuyAmt());

        // The product counts as sold out when even one minimum purchase no longer fits, e.g. a
        // minimum of 50000 against 30000 remaining. In that case the button is disabled and no
        // timer is started.
        if (minBuyAmount > Double.parseDouble(productInfo.getPrdRedeemQuota())) {
            buyButton.setBackgroundResource(R.drawable.btn_disbalend_style);
            buyButton.setEnabled(false);
            buyButton.setText("已售罄");
            progressBar.setProgress(0);
        } else {

            // A sale flag of "1" is also treated as sold out, with the same disabled button and
            // empty bar.
            if ("1".equals(saleFlag))
            {
            	buyButton.setText("已售罄");
                buyButton.setBackgroundResource(R.drawable.btn_disbalend_style);
                buyButton.setEnabled(false);
                progressBar.setProgress(0);
                
            }else
            {  //销售标志不为"1"时，下面判断是否在销售时间、购买按钮是否能够点击状况
                // 这里以百分比的形式变化进度
                progressBar.setMax(100);
                double total = Double.parseDouble(prdTotalQuota);
                double remain = Double.parseDouble(prdRedeemQuota);
                // The ratio is truncated, not rounded. 350000 left of 1000000 gives 35, which
                // falls in band 33. 199999 left gives 19, which falls in band 16.
                int percentage = (int) ((remain / total) * 100);
                if (percentage == 0) {
                    // 计算的进度为0但剩余额度大于起购金额时，仍显示一段进度
                    if ((int) remain > minBuyAmount) {
                        // Below 1% the truncation gives 0, e.g. 5000 left of 1000000. A sliver of
                        // 16 is still shown if the remaining amount, cut to an int, exceeds the
                        // minimum purchase.
                        progressValue = 16;
                    } else
                        progressValue = 0;

                } else if (percentage > 0 && percentage < 20) {
                    progressValue = 16;
                } else if (percentage >= 20 && percentage < 40) {
                    progressValue = 33;
                } else if (percentage >= 40 && percentage < 60) {
                    progressValue = 50;
                } else if (percentage >= 60 && percentage < 80) {
                    progressValue = 66;
                } else if (percentage >= 80 && percentage < 100) {
                    progressValue = 83;
                }else if(remain != total){

                    // Reached when the percentage is 100 or more but remain differs from total,
                    // that is, more remains than the total. Only an exact match shows a full bar.
                    progressValue = 83;
                }
                else {
                    progressValue = 100;
                }
                progressState = 1;
                progressTimer = new Timer();
                // java.util.Timer runs the task on its own background thread, first after 500 ms
                // and then every 10 ms. The timer starts in every branch that is not sold out,
                // including not-yet-on-sale.
                progressTimer.schedule(new ProgressTimerTask(this), 500, 10);

                // The checks run in order and the first match wins: status "0", then sale date
                // "N", then sale time flag "N", then status "2" for buying and "1" for reserving.
                // Any other status leaves the button's layout text and enabled state unchanged.
                if ("0".equals(prdStatus)){
                	    buyButton.setText("尚未发售");
                	    progressBar.setProgress(100);
                        buyButton.setBackgroundResource(R.drawable.btn_disbalend_style);
                        buyButton.setEnabled(false);
                	
                	}else if("N".equals(saleDate)){
                		    buyButton.setText("尚未发售");
                		    progressBar.setProgress(100);
                            buyButton.setBackgroundResource(R.drawable.btn_disbalend_style);
                            buyButton.setEnabled(false);
                		
                		
                	}else if("N".equals(saleTimeFlag))
                   {
                	      // Outside the sale window, the disabled button shows the sale time text
                	      // taken from productInfo.
                	      String saleTime=productInfo.getSaleTime();
                          buyButton.setText("销售时间：" + saleTime);
                          buyButton.setBackgroundResource(R.drawable.btn_disbalend_style);
                          buyButton.setEnabled(false);
                   }else if("2".equals(detailInfo.getPrdStatus()))
                   {
                          // The buy and reserve branches only change the text and background. The
                          // button keeps whatever enabled state it already had.
                          buyButton.setText("立即购买");
                          buyButton.setBackgroundResource(R.drawable.corner_buy);  
                   }else if("1".equals(detailInfo.getPrdStatus()))
                   {
                          buyButton.setText("预约购买");
                          buyButton.setBackgroundResource(R.drawable.corner_buy);
                   }
                }
            }
        }

    /**
     * Used for sale mode "4". Product identity and status come from detailInfo, while dates,
     * amounts and limits come from productInfo. The fields are posted with ToBuyEnterCallback
     * handling the reply.
     */
    private void submitBuyWithAgreement() {
        activity.showDialog();

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("PrdCode", detailInfo.getPrdCode());//产品代码
        params.put("PrdName", detailInfo.getPrdName());//产品名称
        params.put("PrdDay", detailInfo.getPrdDay());//产品期限
        params.put("IsSave", detailInfo.getIsSave());
        params.put("PrdStatus", detailInfo.getPrdStatus());//产品状态，预约或者购买
        params.put("EstablishDate", productInfo.getEstablishDate());//起息时间
        params.put("PrdEndDate", productInfo.getPrdEndDate());//结束时间
        params.put("MinBuyAmt", productInfo.getMinBuyAmt()); //最低起投点
        params.put("StepAmt", productInfo.getStepAmt());//递增起投点
        params.put("Income", productInfo.getIncome());//预期收益率
        params.put("SaleMode", productInfo.getSaleMode());
        params.put("PerSigMinBuyAmt", productInfo.getPerSigMinBuyAmt());
        params.put("PerSigMaxBuyAmt", productInfo.getPerSigMaxBuyAmt());
        activity.requestPost("https://bank.example/portal/FinancialBuySign.do", params, new ToBuyEnterCallback(this));
    }

    private void submitBuy(){
        activity.showDialog();

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("PrdCode", detailInfo.getPrdCode());
        params.put("PrdName", detailInfo.getPrdName());
        params.put("PrdDay", detailInfo.getPrdDay());
        params.put("IsSave", detailInfo.getIsSave());
        params.put("PrdStatus", detailInfo.getPrdStatus());
        params.put("EstablishDate", productInfo.getEstablishDate());
        params.put("PrdEndDate", productInfo.getPrdEndDate());
        params.put("MinBuyAmt", productInfo.getMinBuyAmt());
        params.put("StepAmt", productInfo.getStepAmt());
        params.put("Income", productInfo.getIncome());
        params.put("SaleMode", productInfo.getSaleMode());
        params.put("PerSigMinBuyAmt", productInfo.getPerSigMinBuyAmt());
        params.put("PerSigMaxBuyAmt", productInfo.getPerSigMaxBuyAmt());
        // Same endpoint and fields as submitBuyWithAgreement. Only the reply handler differs, here
        // RiskCheckCallback.
        activity.requestPost("https://bank.example/portal/FinancialBuySign.do", params, new RiskCheckCallback(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. Any child returning 100 closes this screen with 100, and
        // other codes are ignored.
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
            case R.id.buyButton:
                // A buy flag of "N" stops here with the product's reminder message and sends
                // nothing.
                if ("N".equals(productInfo.getBuyFlag()))
                {
                	ToastUtils.showToast(FinancialDetailQryActivity.this, productInfo.getRemindMsg(),Toast.LENGTH_SHORT);
                	
                }else if("4".equals(saleMode)){
                	submitBuyWithAgreement();
                }else {
                	submitBuy();
                }
            
                break;
            case R.id.faqLayout:

                // The web screen receives its URL and title in a bundle stored under "Bundle" with
                // a capital B, unlike the "bundle" key used elsewhere in this package.
                Intent intent = new Intent(FinancialDetailQryActivity.this,Fiancncial_WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", "file:///android_asset/web/financialproblem.html");
                bundle.putString("Title","常见问题");
                intent.putExtra("Bundle",bundle);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
