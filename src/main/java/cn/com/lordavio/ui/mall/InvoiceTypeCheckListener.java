/*
 * Reacts to the invoice-type radio group. Personal locks the title field to fixed text and sets
 * invoiceType to "1". Company clears and unlocks the field with a hint and sets "2". radio_type1
 * clears and locks the field and sets "0".
 */
package cn.com.lordavio.ui.mall;

import android.graphics.Color;
import android.widget.RadioGroup;

import cn.com.lordavio.R;

/**
 * 选择发票类型
 */
class InvoiceTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final OrderInvoiceInfoActivity activity;
	
	InvoiceTypeCheckListener(OrderInvoiceInfoActivity activity)
	{
		super();
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {

		// Ids that match none of the three cases leave invoiceType and the title field unchanged.
		switch(checkId){
		case R.id.radio_personal:
			activity.titleEdit.setText("个人");
			activity.titleEdit.setEnabled(false);
			// The selected radio's text turns white and the other one takes the blue tone; the
			// radio_type1 case changes neither color.
			activity.companyRadio.setTextColor(Color.parseColor("#0085d0"));  
			activity.personalRadio.setTextColor(Color.parseColor("#ffffff"));
			activity.invoiceType = "1";
			break;
		case R.id.radio_Company:
			activity.personalRadio.setTextColor(Color.parseColor("#0085d0"));  
			activity.companyRadio.setTextColor(Color.parseColor("#ffffff"));
			activity.titleEdit.setText("");
			activity.titleEdit.setHint("输入单位名称");
			activity.titleEdit.setEnabled(true);
			activity.invoiceType = "2";
			break;
		case R.id.radio_type1:
			activity.titleEdit.setText("");
			activity.titleEdit.setHint("");
			activity.titleEdit.setEnabled(false);
			activity.invoiceType = "0";
			break;
		default:
			break;
		}
		
	}

}
