/*
 * Redemption entry screen that shows the product passed under "FinancialInfo" in the "bundle"
 * extra and collects a redeem count and a trade password. Submitting runs RedeemButtonListener,
 * which validates the count and then asks for confirmation. RedeemConfirmListener then reads info,
 * redeemCountEdit and passwordEdit directly to build the request. A result code of 100 from a
 * screen started later closes this one with the same code.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

public class FinancialRedeem_EnterActivity extends BaseActivity {
  EditText redeemCountEdit;
  PEEditText passwordEdit;
  FinancialInfo info;
  private TextView prdCodeText;
  private TextView prdNameText;
  private TextView amountText;
  private TextView volumeText;
  private TextView establishDateText;
  private TextView endDateText;
  private Button confirmButton;

  private void initViews() {
    this.prdCodeText = ((TextView)findViewById(R.id.financial_redeem_enter_PrdCode));
    this.prdNameText = ((TextView)findViewById(R.id.financial_redeem_enter_PrdName));
    this.amountText = ((TextView)findViewById(R.id.financial_redeem_enter_PrdAmt));
    this.volumeText = ((TextView)findViewById(R.id.financial_redeem_enter_PrdVol));
    this.establishDateText = ((TextView)findViewById(R.id.financial_redeem_enter_establishDate));
    this.endDateText = ((TextView)findViewById(R.id.financial_redeem_enter_EndDate));
    this.redeemCountEdit = ((EditText)findViewById(R.id.financial_redeem_enter_Count));
    this.confirmButton = ((Button)findViewById(R.id.financial_redeem_enter_Submit));
    this.passwordEdit = ((PEEditText)findViewById(R.id.financial_redeem_enter_password));
    this.passwordEdit.initialize(
            PasswordAttrs.tradePasswordAttrs(), this);
    this.passwordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
    
    // The extra must be present, because getBundleExtra returns null when it is missing and the
    // getSerializable call then throws. info must be set here, before loadInfo and the listener
    // use it.
    this.info = ((FinancialInfo)getIntent().getBundleExtra("bundle").getSerializable("FinancialInfo"));
    loadInfo();
    this.confirmButton.setOnClickListener(new RedeemButtonListener(this));
  }

  private void loadInfo()
  {
    this.prdCodeText.setText(this.info.getPrdCode());
    this.prdNameText.setText(this.info.getPrdName());
    this.amountText.setText(StringFormatUtils.formatMoneyWithCurrency(this.info.getPrdAmt()));
    // The held volume goes through the money formatter, then through normalizeAmount, before the
    // share-unit suffix is appended.
    this.volumeText.setText(StringFormatUtils.normalizeAmount(StringFormatUtils.formatMoneyWithCurrency(this.info.getPrdVol())) + "份");
    this.establishDateText.setText(StringFormatUtils2.insertDateDashes(this.info.getEstablishDate()));
    this.endDateText.setText(StringFormatUtils2.insertDateDashes(this.info.getPrdEndDate()));
  }

  @Override
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.financial_redeem_enter);
    initHeader(this);
    showTitle("理财赎回录入");
    // initViews must come after setContentView, because it looks up views in that layout.
    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The password field has its own onDestroy, which is called here so that it is released
    // together with the screen.
    this.passwordEdit.onDestroy();
  }

  final void showConfirmDialog() {
    DialogUtils.showConfirmDialog(this, "请确认是否赎回", new RedeemConfirmListener(this));
  }

  /**
   * Checks run in order and stop at the first failure, each showing its own toast: empty, not a
   * number, zero, then more than the held volume. Returns true only if all pass. For example, 150
   * against a held 100 is rejected, while 100 against 100 passes.
   */
  final boolean validateRedeemCount()
  {
    boolean validate = false;
    if (this.redeemCountEdit.getText().toString().length() <= 0) {
      ToastUtils.showToast(this, "赎回份数不能为空", Toast.LENGTH_SHORT);
    } else if (Double.isNaN(parseCount(this.redeemCountEdit.getText().toString()))) {
      ToastUtils.showToast(this, "赎回份数格式不正确", Toast.LENGTH_SHORT);
    } else if (parseCount(this.redeemCountEdit.getText().toString()) == 0) {
      ToastUtils.showToast(this, "赎回份数不能为零", Toast.LENGTH_SHORT);
    } else if (parseCount(this.redeemCountEdit.getText().toString()) > Double.parseDouble(this.info.getPrdVol()))
      ToastUtils.showToast(this, "赎回份数不能大于持Os有份额", Toast.LENGTH_SHORT);
    else {
      validate = true;
    }
    return validate;
  }

  /**
   * Returns NaN instead of throwing, which lets validateRedeemCount treat bad input as an ordinary
   * check. Double.parseDouble accepts forms such as "1e2" (100) and "Infinity", and Infinity then
   * fails the held-volume check.
   */
  private static double parseCount(String text) {
    try {
      return Double.parseDouble(text);
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result code 100 is acted on, and the request code is ignored. This screen passes the
    // 100 on to whatever launched it and closes. Any other code leaves it open.
    switch (resultCode) {
    case 100:
      setResult(100);
      finish();
      break;
    }
  }
}
