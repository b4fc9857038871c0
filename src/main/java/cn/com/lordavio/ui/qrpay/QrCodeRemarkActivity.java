/*
 * Lets the user edit a payment remark, prefilled from QrCodeBean's PayeeComments, and hands the
 * back, editor-action and confirm events to their handlers. closeWithTag returns a "closeTag"
 * extra to the caller, without the pop-in animation that the account list adds.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class QrCodeRemarkActivity extends BaseActivity {

	EditText remarkEdit;
	
	void closeWithTag(int tagId) {
		Intent in = new Intent();
		in.putExtra("closeTag", tagId);
	    activity.finishActForResult(in);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_trans_remark);
		initHeader(this);
		showTitle("");
		
		findViewById(R.id.iv_select_rem_back).setOnClickListener(new QrCodeRemarkBackClick(this));
		remarkEdit = (EditText) findViewById(R.id.et_trans_remark);
		
		// Only a non-empty stored remark is copied in; otherwise the field keeps its layout
		// default.
		if (!"".equals(QrCodeBean.getInstance().PayeeComments)) {
			remarkEdit.setText(QrCodeBean.getInstance().PayeeComments);
		}
		remarkEdit.setOnEditorActionListener(new QrCodeRemarkEditorActionListener(this));
		
		findViewById(R.id.btn_select_rem_ok).setOnClickListener(new QrCodeRemarkConfirmClick(this));
	}
	
}
