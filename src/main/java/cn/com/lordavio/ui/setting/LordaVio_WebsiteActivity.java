/*
 * Shows a fixed bank website address as text under the standard header and title.
 */
package cn.com.lordavio.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 银行官网页面
 */
public class LordaVio_WebsiteActivity extends BaseActivity{
	private TextView websiteText;

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		websiteText=(TextView)this.findViewById(R.id.lordavio_website_text);
		websiteText.setText("https://ebank.example/");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_setting_lordavio_website);
		this.initHeader(this);
		this.showTitle("银行官网");
		this.initViews();
	}
}
