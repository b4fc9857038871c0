/*
 * Runs a ten-question risk questionnaire and submits it. Each RadioGroup reports to
 * onCheckedChanged, which records the chosen option number in the matching answer field.
 * SubmitClickListener calls submitAnswers, which posts the answers only once checkAllAnswered
 * finds all ten set. SubmitAnswerCallback then parses the reply into assessInfo and opens
 * Financial_RiskQuestion_Result with request code 101. The 100 that screen returns is passed back
 * up, so an assessment screen still waiting for a result closes as well.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import cn.com.braretro.entity.RiskAssessInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 
 * 风险评估问卷调查界面。
 * 
 *  
 */
public class Financial_RiskQuestion_Activity extends BaseActivity implements OnCheckedChangeListener {

	/**
	 * Alias for this, set first in initViews. It is used as the dialog context in checkAllAnswered
	 * and as the Intent and transition context in SubmitAnswerCallback.
	 */
	Activity questionActivity;
	
	private RadioGroup q1Group;
	private RadioGroup q2Group;
	private RadioGroup q3Group;
	private RadioGroup q4Group;
	private RadioGroup q5Group;
	private RadioGroup q6Group;
	private RadioGroup q7Group;
	private RadioGroup q8Group;
	private RadioGroup q9Group;
	private RadioGroup q10Group;
	private Button submitButton;
	/**
	 * SubmitAnswerCallback replaces this with the parsed submission reply before handing it to the
	 * result screen.
	 */
	RiskAssessInfo assessInfo;

	/**
	 * Null means unanswered, which is what checkAllAnswered tests. onCheckedChanged stores the
	 * chosen option as a string from "1" to "5", or from "1" to "4" for questions 4, 6 and 7.
	 */
	private String answer1 = null;
	private String answer2 = null;
	private String answer3 = null;
	private String answer4 = null;
	private String answer5 = null;
	private String answer6 = null;
	private String answer7 = null;
	private String answer8 = null;
	private String answer9 = null;
	private String answer10 = null;

	private void initViews() {
		questionActivity = Financial_RiskQuestion_Activity.this;
		q1Group = (RadioGroup) findViewById(R.id.risk_radioGroup1);
		q2Group = (RadioGroup) findViewById(R.id.risk_radioGroup2);
		q3Group = (RadioGroup) findViewById(R.id.risk_radioGroup3);
		q4Group = (RadioGroup) findViewById(R.id.risk_radioGroup4);
		q5Group = (RadioGroup) findViewById(R.id.risk_radioGroup5);
		q6Group = (RadioGroup) findViewById(R.id.risk_radioGroup6);
		q7Group = (RadioGroup) findViewById(R.id.risk_radioGroup7);
		q8Group = (RadioGroup) findViewById(R.id.risk_radioGroup8);
		q9Group = (RadioGroup) findViewById(R.id.risk_radioGroup9);
		q10Group = (RadioGroup) findViewById(R.id.risk_radioGroup10);

		// All ten groups share this activity as their listener. onCheckedChanged tells them apart
		// by group id, so every group id needs a case there.
		q1Group.setOnCheckedChangeListener(this);
		q2Group.setOnCheckedChangeListener(this);
		q3Group.setOnCheckedChangeListener(this);
		q4Group.setOnCheckedChangeListener(this);
		q5Group.setOnCheckedChangeListener(this);
		q6Group.setOnCheckedChangeListener(this);
		q7Group.setOnCheckedChangeListener(this);
		q8Group.setOnCheckedChangeListener(this);
		q9Group.setOnCheckedChangeListener(this);
		q10Group.setOnCheckedChangeListener(this);

		submitButton = (Button) findViewById(R.id.submit_risk);
		submitButton.setOnClickListener(new SubmitClickListener(Financial_RiskQuestion_Activity.this));

	}

	/**
	 * Package-private so that SubmitClickListener can call it. With answers 2,1,3,4,5,1,2,3,4,5
	 * the joined value is "2,1,3,4,5,1,2,3,4,5": nine separators and none trailing, because the
	 * tenth append adds no comma.
	 */
	final void submitAnswers() {
		if (checkAllAnswered()) {
			StringBuffer bf = new StringBuffer();
			bf.append(answer1 + ",");
			bf.append(answer2 + ",");
			bf.append(answer3 + ",");
			bf.append(answer4 + ",");
			bf.append(answer5 + ",");
			bf.append(answer6 + ",");
			bf.append(answer7 + ",");
			bf.append(answer8 + ",");
			bf.append(answer9 + ",");
			bf.append(answer10);
			Map<String, String> parameters = new HashMap<String, String>();
			// The server receives all ten answers as the single "Answer" parameter.
			parameters.put("Answer", bf.toString());
			// The loading dialog is shown before the post, and both SubmitAnswerCallback paths
			// dismiss it.
			activity.showDialog();
			activity.requestPost("https://mobile.example/portal/QuestionsRes.do", parameters, new SubmitAnswerCallback(Financial_RiskQuestion_Activity.this));
		}
	}

	/**
	 * Stops at the first unanswered question and shows a notice for that question only. For
	 * example, with questions 1 and 2 answered and 3 to 10 blank, it shows the question 3 notice
	 * and returns false, and submitAnswers sends nothing.
	 */
	private boolean checkAllAnswered() {
		boolean checkResult = true;
		if (answer1 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第1题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer2 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第2题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer3 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第3题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer4 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第4题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer5 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第5题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer6 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第6题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer7 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第7题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer8 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第8题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer9 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第9题还未作答，请作答后再提交",  null);
			checkResult = false;
		} else if (answer10 == null) {
			DialogUtils.showNoticeDialog(questionActivity, "第10题还未作答，请作答后再提交",  null);
			checkResult = false;
		}
		return checkResult;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result screen sets 100 from both its close button and its back key. Passing 100 on
		// lets a waiting Financial_RiskAssmentActivity close as well, so the chain unwinds. Other
		// codes leave the questionnaire open.
		switch (resultCode) {
		case 100:
			setResult(100);
			Financial_RiskQuestion_Activity.this.finish();
			break;
		}
	}
	
	
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// The outer switch picks the question by group id, and the inner switch maps the checked
		// button id to its option number. An id with no case, such as the -1 a cleared group
		// reports, leaves the stored answer as it was.
		switch (group.getId()) {
		case R.id.risk_radioGroup1:
			switch (checkedId) {
			case R.id.risk_q1_option1:
				answer1 = "1";
				break;
			case R.id.risk_q1_option2:
				answer1 = "2";
				break;
			case R.id.risk_q1_option3:
				answer1 = "3";
				break;
			case R.id.risk_q1_option4:
				answer1 = "4";
				break;
			case R.id.risk_q1_option5:
				answer1 = "5";
				break;
			}
			break;
		case R.id.risk_radioGroup2:
			switch (checkedId) {
			case R.id.risk_q2_option1:
				answer2 = "1";
				break;
			case R.id.risk_q2_option2:
				answer2 = "2";
				break;
			case R.id.risk_q2_option3:
				answer2 = "3";
				break;
			case R.id.risk_q2_option4:
				answer2 = "4";
				break;
			case R.id.risk_q2_option5:
				answer2 = "5";
				break;
			}
			break;

		case R.id.risk_radioGroup3:
			switch (checkedId) {
			case R.id.risk_q3_option1:
				answer3 = "1";
				break;
			case R.id.risk_q3_option2:
				answer3 = "2";
				break;
			case R.id.risk_q3_option3:
				answer3 = "3";
				break;
			case R.id.risk_q3_option4:
				answer3 = "4";
				break;
			case R.id.risk_q3_option5:
				answer3 = "5";
				break;
			}
			break;
		// Question 4 offers four options, so its answer never becomes "5". Questions 6 and 7 work
		// the same way.
		case R.id.risk_radioGroup4:
			switch (checkedId) {
			case R.id.risk_q4_option1:
				answer4 = "1";
				break;
			case R.id.risk_q4_option2:
				answer4 = "2";
				break;
			case R.id.risk_q4_option3:
				answer4 = "3";
				break;
			case R.id.risk_q4_option4:
				answer4 = "4";
				break;
			}
			break;
		case R.id.risk_radioGroup5:
			switch (checkedId) {
			case R.id.risk_q5_option1:
				answer5 = "1";
				break;
			case R.id.risk_q5_option2:
				answer5 = "2";
				break;
			case R.id.risk_q5_option3:
				answer5 = "3";
				break;
			case R.id.risk_q5_option4:
				answer5 = "4";
				break;
			case R.id.risk_q5_option5:
				answer5 = "5";
				break;
			}
			break;
		case R.id.risk_radioGroup6:
			switch (checkedId) {
			case R.id.risk_q6_option1:
				answer6 = "1";
				break;
			case R.id.risk_q6_option2:
				answer6 = "2";
				break;
			case R.id.risk_q6_option3:
				answer6 = "3";
				break;
			case R.id.risk_q6_option4:
				answer6 = "4";
				break;
			}
			break;
		case R.id.risk_radioGroup7:
			switch (checkedId) {
			case R.id.risk_q7_option1:
				answer7 = "1";
				break;
			case R.id.risk_q7_option2:
				answer7 = "2";
				break;
			case R.id.risk_q7_option3:
				answer7 = "3";
				break;
			case R.id.risk_q7_option4:
				answer7 = "4";
				break;
			}
			break;
		case R.id.risk_radioGroup8:
			switch (checkedId) {
			case R.id.risk_q8_option1:
				answer8 = "1";
				break;
			case R.id.risk_q8_option2:
				answer8 = "2";
				break;
			case R.id.risk_q8_option3:
				answer8 = "3";
				break;
			case R.id.risk_q8_option4:
				answer8 = "4";
				break;
			case R.id.risk_q8_option5:
				answer8 = "5";
				break;
			}
			break;
		case R.id.risk_radioGroup9:
			switch (checkedId) {
			case R.id.risk_q9_option1:
				answer9 = "1";
				break;
			case R.id.risk_q9_option2:
				answer9 = "2";
				break;
			case R.id.risk_q9_option3:
				answer9 = "3";
				break;
			case R.id.risk_q9_option4:
				answer9 = "4";
				break;
			case R.id.risk_q9_option5:
				answer9 = "5";
				break;
			}
			break;
		case R.id.risk_radioGroup10:
			switch (checkedId) {
			case R.id.risk_q10_option1:
				answer10 = "1";
				break;
			case R.id.risk_q10_option2:
				answer10 = "2";
				break;
			case R.id.risk_q10_option3:
				answer10 = "3";
				break;
			case R.id.risk_q10_option4:
				answer10 = "4";
				break;
			case R.id.risk_q10_option5:
				answer10 = "5";
				break;

			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, or its findViewById calls would return null.
		this.setContentView(R.layout.financial_risk_question_activity);
		initHeader(this);
		showTitle("客户风险能力评估");
		initViews();
	}

}
