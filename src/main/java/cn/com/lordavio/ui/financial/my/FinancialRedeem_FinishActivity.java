/*
 * Redemption result screen opened by RedeemPreCallback. It shows the journal number and redeemed
 * count from the FinancialInfo under "info" in the "bundle" extra, plus the ColBeginDate and
 * ColEndDate string extras. Leaving by the finish button or by the Back key sets result 100 and
 * closes, which in turn closes FinancialRedeem_EnterActivity.
 */
package cn.com.lordavio.ui.financial.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FinancialRedeem_FinishActivity extends BaseActivity {
  private FinancialInfo info;
  private TextView serialNoText;
  private TextView redeemCountText;
  private TextView beginDateText;
  private TextView endDateText;
  private Button finishButton;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.financial_redeem_finish);
    initHeader(this);
    // The header back button is hidden, so the only exits are the finish button and the Back key,
    // and both return 100.
    setBtnBackVisibility(false);
    showTitle("赎回结果");
    initViews();
  }

  private void initViews() {
    this.serialNoText = ((TextView)findViewById(R.id.financial_redeem_finish_SNJnlNo));
    this.redeemCountText = ((TextView)findViewById(R.id.financial_redeem_finish_TxnVol));
    this.beginDateText = ((TextView)findViewById(R.id.financial_redeem_finish_ColBeginDate));
    this.endDateText = ((TextView)findViewById(R.id.financial_redeem_finish_ColEndDate));
    this.finishButton = ((Button)findViewById(R.id.financial_redeem_finish_Submit));
    
    this.info = ((FinancialInfo)getIntent().getBundleExtra("bundle").getSerializable("info"));
    this.serialNoText.setText(this.info.get_MCSJnlNo());
    // The redeemed count is formatted the same way as the held volume on the entry screen.
    this.redeemCountText.setText(StringFormatUtils.normalizeAmount(StringFormatUtils.formatMoneyWithCurrency(this.info.getRedeemCount())) + "份");

    // These dates do not come from the server reply. RedeemPreCallback copies them from the entry
    // screen's EstablishDate and PrdEndDate.
    this.beginDateText.setText(StringFormatUtils2.insertDateDashes(getIntent().getStringExtra("ColBeginDate")));
    this.endDateText.setText(StringFormatUtils2.insertDateDashes(getIntent().getStringExtra("ColEndDate")));
    this.finishButton.setOnClickListener(new RedeemFinishButtonListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean ret;
    // Back is handled like the finish button, so the entry screen
    // closes too. Other keys get default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      setResult(100);
      finish();
      ActivityTransitionUtils.applyTransition(this, 0, 1);
      ret = true;
    } else {
      ret = super.onKeyDown(keyCode, event);
    }
    return ret;
  }
}
