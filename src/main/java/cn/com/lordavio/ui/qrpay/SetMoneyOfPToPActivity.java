/*
 * Lets the user enter a transfer amount. The field accepts digits and a decimal point and passes
 * through a custom input filter and text watcher, and confirm is handled by a listener built from
 * this activity.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class SetMoneyOfPToPActivity extends BaseActivity {

	EditText amountEdit;
	Button confirmButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_money_of_ptop_activity);
		initHeader(this);
		showTitle("设置金额");
		amountEdit = (EditText) findViewById(R.id.set_money_edit);
		confirmButton = (Button) findViewById(R.id.set_money_button);
		amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountEdit.setFilters(new InputFilter[] { new SetMoneyAmountInputFilter(this) });
		amountEdit.addTextChangedListener(new SetMoneyAmountTextWatcher(this));
		confirmButton.setOnClickListener(new SetMoneyConfirmClickListener(this));
	}

	final boolean isAmountValid() {
		boolean isPass = true;
		String amount = "0.00";
		// The entry is normalised by MoneyFormatter. Any entry that formats to 0.00 is rejected
		// with a toast and false, and every other formatted value passes.
		amount = MoneyFormatter.formatMoney((Object) amountEdit.getText().toString());
		if("0.00".equals(amount)) {
			ToastUtils.showToast(this, "支付金额不能为零", Toast.LENGTH_SHORT);
			isPass = false;
		}
		return isPass;
	}

}
