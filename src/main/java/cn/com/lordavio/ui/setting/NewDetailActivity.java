/*
 * Displays one notice passed in as a serialized NewInfo, filling the date, title and content text
 * views. The confirm button gets a DetailCloseClick bound to this activity. onCreate must set the
 * layout before initView, since initView looks up its views.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.NewInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class NewDetailActivity extends BaseActivity {

	private Button confirmButton;
	private TextView dateText;
	private TextView titleText;
	private TextView contentText;
	private NewInfo newInfo;

	private void initView() {
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		dateText = (TextView) findViewById(R.id.tv_createDate);
		titleText = (TextView) findViewById(R.id.tv_title);
		contentText = (TextView) findViewById(R.id.tv_content);

		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		// The caller must put a NewInfo under "newInfo" inside a "bundle" extra; the setters below
		// read it with no null check.
		newInfo = (NewInfo) bundle.getSerializable("newInfo");
		dateText.setText(newInfo.getCreateDate());
		titleText.setText(newInfo.getTitle());
		contentText.setText(newInfo.getContent());
		confirmButton.setOnClickListener(new DetailCloseClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_detail);
		initHeader(this);
		showTitle("公告详情");
		initView();
	}

}
