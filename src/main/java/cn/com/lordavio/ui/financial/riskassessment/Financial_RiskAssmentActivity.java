/*
 * Shows a customer's risk assessment name, level and date, and offers a button into the
 * questionnaire. The "flag" extra picks where the data comes from. With "1", a RiskAssessInfo is
 * read from the "bundle" extra. With "2", a pre-query is posted and PreQueryCallback either fills
 * assessInfo and the text views or redirects. OpenQuestionListener reads assessInfo when the
 * button is clicked, and a result code 100 from the screens it starts closes this one.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.RiskAssessInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 
 * 评估界面，评估询问是否愿意接受风险评估，如同意后跳转等到风险评估界面。
 * 
 * 
 */
public class Financial_RiskAssmentActivity extends BaseActivity {

	/**
	 * Shared state: set here or by PreQueryCallback, and read by OpenQuestionListener at click
	 * time.
	 */
	RiskAssessInfo assessInfo;
	private String flag;
	private Button button;
	TextView levelText;
	TextView nameText;
	TextView dateText;

	private void initViews() {
		nameText = (TextView) findViewById(R.id.financial_risk_assessment_name);
		levelText = (TextView) findViewById(R.id.financial_risk_assessment_level);
		dateText = (TextView) findViewById(R.id.financial_risk_assessment_assessdate);

		button = (Button) findViewById(R.id.risk_assmentbut);
		//标识，如果是1,表示进入时显示本行评估结果;如果是2,表示评估风险等级。
		flag = getIntent().getStringExtra("flag");
		// The intent must carry "flag". Any value other than "1" or "2" leaves the text views as
		// the layout sets them.
		if(flag.equals("1")){
			Bundle b=getIntent().getBundleExtra("bundle");
			assessInfo = (RiskAssessInfo) b.getSerializable("RiskAssessInfo");
			nameText.setText(assessInfo.getUserName());
			levelText.setText(FormatUtils.getFundTypeText(assessInfo.getRiskLevel()));
			dateText.setText(StringFormatUtils2.insertDateDashes(assessInfo.getAssessDate()));
		}else if(flag.equals("2")){
			requestPreQuery();
		}
		
		button.setOnClickListener(new OpenQuestionListener(Financial_RiskAssmentActivity.this));
	}

	private void requestPreQuery() {
		Map<String, String> parameters = new HashMap<String, String>();
		activity.requestPost("https://mobile.example/portal/RiskAssessmentPreQry.do", parameters,
				new PreQueryCallback(Financial_RiskAssmentActivity.this));
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This switches on resultCode, not requestCode. The questionnaire passes 100 up once the
		// result screen closes, and any other code keeps this screen open.
		switch (resultCode) {
		case 100:
			Financial_RiskAssmentActivity.this.finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_risk_assessment2);
		initHeader(this);
		showTitle("评估详情");
		initViews();
	}

}
