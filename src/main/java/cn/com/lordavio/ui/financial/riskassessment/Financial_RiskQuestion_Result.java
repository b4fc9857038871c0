/*
 * Shows the server's verdict on a submitted questionnaire: account, customer risk level, validity
 * end date, grade name and total points, all taken from the RiskAssessInfo nested in the "bundle"
 * extra. The close button, through ResultCloseListener, and the back key both set result code 100
 * and finish. That makes the questionnaire finish, and then any assessment screen still waiting
 * behind it.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.RiskAssessInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 
 * 
 * 提交问卷回答后现实结果界面。
 * 
 * 
 */
public class Financial_RiskQuestion_Result extends BaseActivity {

	private TextView fmAcctText;
	private TextView custRiskText;
	private TextView riskEndDateText;
	private TextView riskGradeText;
	private TextView totalPointText;
	private Button closeButton;
	private RiskAssessInfo assessInfo;

	private void initViews() {
		fmAcctText = (TextView) findViewById(R.id.fmacat_num_tv);
		custRiskText = (TextView) findViewById(R.id.riskrating_tv);
		riskEndDateText = (TextView) findViewById(R.id.riskvalid_period_tv);
		totalPointText = (TextView) findViewById(R.id.riskscore_tv);
		riskGradeText = (TextView) findViewById(R.id.riskgrade_tv);
		
		// Reads the nested bundle that SubmitAnswerCallback stores under the "bundle" key, not
		// top-level extras.
		Bundle b = getIntent().getBundleExtra("bundle");
		assessInfo = (RiskAssessInfo) b.getSerializable("RiskAssessInfo");
		fmAcctText.setText(assessInfo.getFm_acct());
		// The customer risk code becomes text through FormatUtils.getFundTypeText, the same
		// mapping the assessment screen uses for its level.
		custRiskText.setText(FormatUtils.getFundTypeText(assessInfo.getCust_risk()));
		riskEndDateText.setText(cn.com.braretro.util.StringFormatUtils2.insertDateDashes(assessInfo
				.getRisk_end_date()));
		riskGradeText.setText(assessInfo.getCustriskgradename());
		totalPointText.setText(assessInfo.getTotalpoint());
		closeButton = (Button) findViewById(R.id.result_close);
		closeButton.setOnClickListener(new ResultCloseListener(Financial_RiskQuestion_Result.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.financial_risk_question_result_new);
		initHeader(this);
		showTitle("风险评估结果");
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		// Back behaves like the close button, and returning true stops the default back handling.
		// Every other key goes to the superclass.
		case KeyEvent.KEYCODE_BACK:
			setResult(100);
			Financial_RiskQuestion_Result.this.finish();
			ActivityTransitionUtils.applyTransition(
					Financial_RiskQuestion_Result.this, 0, 1);
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
