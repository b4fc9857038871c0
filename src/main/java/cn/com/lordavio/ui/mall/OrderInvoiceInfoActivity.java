/*
 * Invoice editor. It reads the current invoice type and title from the "Bundle" extra, preselects
 * the personal or company radio and sets up the title field. It returns the choice with result
 * code 1002 and a "Bundle" holding "invoicetitle", "invoicetype" and "IsNot". Confirm, cancel,
 * type-change and title-length handling live in listener classes that receive this activity.
 * validateInput and submitInvoice are package-visible so those listeners can call them.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 发票内容
 * 
 * */
public class OrderInvoiceInfoActivity extends BaseActivity
{

	EditText titleEdit;	
	RadioButton personalRadio;
	RadioButton companyRadio;
	String invoiceType;
	private RadioButton thirdRadio;
	private RadioGroup typeGroup;
	private Button confirmButton; // 确定按钮
	private Button cancelButton; // 取消按钮
	private String invoiceTypeExtra; // 发票类型
	private String invoiceTitleExtra; // 发票抬头

	/**
	 * 初始化控件
	 * */
	private void initViews()
	{

		titleEdit = (EditText) findViewById(R.id.invoice_title_et);
		confirmButton = (Button) findViewById(R.id.btn_confirm_info);
		cancelButton = (Button) findViewById(R.id.btn_cancel_info);
		typeGroup = (RadioGroup) findViewById(R.id.radioGroup_InvoiceType);
		personalRadio = (RadioButton) findViewById(R.id.radio_personal);
		companyRadio = (RadioButton) findViewById(R.id.radio_Company);
		thirdRadio = (RadioButton) findViewById(R.id.radio_type1);
		Bundle bundle = getIntent().getBundleExtra("Bundle");
		invoiceTitleExtra = bundle.getString("invoicetitle");
		invoiceTypeExtra = bundle.getString("invoicetype");

		// equals is called on the extra, so "invoicetype" must be present. "2" selects company;
		// "1" and every other value, "0" included, fall through to the personal setup.
		if (invoiceTypeExtra.equals("1"))
		{

			// The literal text is overwritten a few lines below by the passed-in title, so the
			// field ends up showing invoiceTitleExtra.
			titleEdit.setText("个人");
			titleEdit.setEnabled(false);
			personalRadio.setChecked(true);
			invoiceType = "1";
			titleEdit.setText(invoiceTitleExtra);
			// The checked radio gets white text and the other gets the accent colour. Each branch
			// sets both so they never match.
			personalRadio.setTextColor(Color.parseColor("#ffffff"));
			companyRadio.setTextColor(Color.parseColor("#0085d0"));
		}
		else if (invoiceTypeExtra.equals("2"))
		{

			titleEdit.setText("公司");
			// Only the company type leaves the title editable and shows a hint for a company name.
			titleEdit.setEnabled(true);
			titleEdit.setHint("可输入单位名称");
			companyRadio.setChecked(true);
			companyRadio.setTextColor(Color.parseColor("#ffffff"));
			personalRadio.setTextColor(Color.parseColor("#0085d0"));
			invoiceType = "2";
			titleEdit.setText(invoiceTitleExtra);
		}
		else
		{
			// 个人
			titleEdit.setText("个人");
			titleEdit.setEnabled(false);
			personalRadio.setChecked(true);
			invoiceType = "1";
			titleEdit.setText(invoiceTitleExtra);
			personalRadio.setTextColor(Color.parseColor("#ffffff"));
			companyRadio.setTextColor(Color.parseColor("#0085d0"));
		}

		confirmButton.setOnClickListener(new InvoiceSubmitClickListener(this));
		cancelButton.setOnClickListener(new InvoiceNoneClickListener(this));
		typeGroup.setOnCheckedChangeListener(new InvoiceTypeCheckListener(this));
	}
	
	
	
	TextWatcher textWatcher = new InvoiceTitleLengthWatcher(this);

	/***
	 * 发票提交
	 * **/
	final void submitInvoice()
	{
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("invoicetitle", titleEdit.getText().toString()
				.trim()); // 发票抬头
		// IsNot is "1" for company or personal and "0" for no invoice. initViews only ever sets
		// "1" or "2", and any other invoiceType returns just the title.
		if ("2".equals(invoiceType)) // 单位
		{
			bundle.putString("invoicetype", "2");
			bundle.putString("IsNot", "1");
		}
		else if ("1".equals(invoiceType)) // 个人
		{
			bundle.putString("invoicetype", "1");
			bundle.putString("IsNot", "1");
		}
		else if ("0".equals(invoiceType)) // 不开发票
		{
			bundle.putString("invoicetype", "0");
			bundle.putString("IsNot", "0");
		}
		intent.putExtra("Bundle",bundle);
		// The result is set before finish so the caller receives code 1002. The transition is
		// applied after finish so it affects the exit animation.
		this.setResult(1002, intent);
		finish();
		ActivityTransitionUtils.applyTransition(activity, 0, 1);

	}

	/**
	 * 发票信息
	 * **/

	final boolean validateInput()
	{
		boolean valid = true;
		// Only the company type demands a non-blank title; a personal invoice may be submitted
		// with an empty one.
		if ("2".equals(invoiceType)
				&& "".equals(titleEdit.getText().toString().trim()))
		{
			valid = false;
			ToastUtils.showToast(OrderInvoiceInfoActivity.this, "请输入公司单位名称",
					Toast.LENGTH_SHORT);
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_info);
		initHeader(this);
		showTitle("发票信息");
		initViews();
	}
}
