/*
 * Static help screen whose back button gets a ProcessBackListener bound to this activity.
 */
package cn.com.lordavio.ui.loan;

import android.os.Bundle;
import android.widget.Button;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 如何下载学籍报告：静态说明页。
 */
public class LoanProcessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_process);
		initHeader(this);
		showTitle("学籍报告下载说明");
		Button backButton = (Button) findViewById(R.id.loan_process_back);
		backButton.setOnClickListener(new ProcessBackListener(this));
	}
}
