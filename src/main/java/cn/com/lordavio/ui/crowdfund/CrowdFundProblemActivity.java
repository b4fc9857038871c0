/*
 * Shows the crowdfund FAQ from a bundled HTML asset in a WebView under the common header. It also
 * wires the rule button to a ProblemRuleClickListener for this activity.
 */
package cn.com.lordavio.ui.crowdfund;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 众筹常见问题页面，内容取自本地assets，可进入众筹规则
 */
public class CrowdFundProblemActivity extends BaseActivity {

	private WebView webView;

	private void initView() {
		webView = (WebView) findViewById(R.id.wv_crowdfund_problem);
		// A transparent background lets the layout's own background show behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl("file:///android_asset/crowdfundproblem.html");
		// 众筹规则
		findViewById(R.id.problem_rule_btn).setOnClickListener(new ProblemRuleClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_problem);
		initHeader(this);
		showTitle("众筹常见问题");
		initView();
	}
}
