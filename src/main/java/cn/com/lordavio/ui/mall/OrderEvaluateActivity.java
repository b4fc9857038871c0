/*
 * Review form for one order item. onCreate finds the views, shows the product name and picture
 * from the "Bundle" extra, and then requests a form token whose reply goes to FormTokenCallback.
 * Three rating bars store whole-star scores as strings. validateScores refuses any zero score, and
 * submitComment posts the scores, the review text, the anonymity flag and the token together with
 * item identifiers read again from the extra. The submit, check and text listeners are separate
 * classes that receive this activity.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ImageOptions;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 评论
 * 
 * */
public class OrderEvaluateActivity extends BaseActivity implements
		RatingBar.OnRatingBarChangeListener
{	
	private ImageView goodsImageView; // 商品图标
	private TextView goodsNameView; // 商品名称
	private Button submitButton; // 提交按钮
	/**
	 * Sent as "_tokenName" by submitComment; no method in this class assigns it.
	 */
	String token;
	EditText reviewEdit;
	String reviewText;
	
	TextView wordCountView; // 输入文字总数剩余数
	/**
	 * The counter view starts at this value; RemarkLengthWatcher receives the activity and so has
	 * access to this limit.
	 */
	int maxWordCount = 200; // 输入文字的最大个数
	private RatingBar customerRatingBar; // 客服态度星级
	private RatingBar serviceRatingBar; // 服务态度星级
	private RatingBar sendRatingBar; // 发货速度星级

	/**
	 * Scores start at "5", so a bar the user never touches is submitted as five stars.
	 */
	private String customerScore = "5";
	private String sendScore = "5";
	private String serviceScore = "5";

	private CheckBox anonymousCheck; // 是否匿名

	protected DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 初始化控件
	 * 
	 * */
	private void initViews()
	{

		this.reviewEdit = (EditText) findViewById(R.id.comment_et);
		wordCountView = (TextView) findViewById(R.id.remark_word);
		goodsImageView = (ImageView) findViewById(R.id.comment_goods_img);
		goodsNameView = (TextView) findViewById(R.id.comment_goods_name);
		anonymousCheck = (CheckBox) findViewById(R.id.is_notname);
		customerRatingBar = (RatingBar) findViewById(R.id.kefu_Ratingbar);
		sendRatingBar = (RatingBar) findViewById(R.id.wuliu_Ratingbar);
		serviceRatingBar = (RatingBar) findViewById(R.id.transport_Ratingbar);
		submitButton = (Button) findViewById(R.id.btn_submit);
		displayOptions = ImageOptions.defaultOptions();
		goodsNameView.setText(getIntent().getBundleExtra("Bundle").getString(
				"prdName"));
		// The picture URL is a fixed host prefix followed by the "picPath" value from the extra.
		imageLoader.displayImage("https://mall.example/"
				+ getIntent().getBundleExtra("Bundle").getString("picPath"),
				goodsImageView, displayOptions);
		submitButton.setOnClickListener(new EvaluateSubmitClickListener(this));
		this.customerRatingBar.setOnRatingBarChangeListener(this);
		this.sendRatingBar.setOnRatingBarChangeListener(this);
		this.serviceRatingBar.setOnRatingBarChangeListener(this);
		anonymousCheck.setOnCheckedChangeListener(new EvaluateCheckListener(this));
		
		this.wordCountView.setText(String
				.valueOf(this.maxWordCount));
		reviewEdit.addTextChangedListener(new RemarkLengthWatcher(this));
	}

	/**
	 * 提交评价
	 * **/
	final void submitComment()
	{
		HashMap requestMap = new HashMap();
		requestMap.put("orderItemId", getIntent().getBundleExtra("Bundle")
				.getString("orderItemId"));
		requestMap.put("shopId", getIntent().getBundleExtra("Bundle").getString("shopId"));
		requestMap.put("shopName", getIntent().getBundleExtra("Bundle").getString("shopName"));
		requestMap.put("prdId", getIntent().getBundleExtra("Bundle").getString("prdId"));
		requestMap.put("prdName", getIntent().getBundleExtra("Bundle").getString("prdName"));
		requestMap.put("picPath", getIntent().getBundleExtra("Bundle").getString("picPath"));
		requestMap.put("orderNo", getIntent().getBundleExtra("Bundle").getString("orderNo"));
		requestMap.put("customerStart", customerScore);
		requestMap.put("serviceStart", serviceScore);
		requestMap.put("sendStart", sendScore);
		// A review that is empty or only whitespace is replaced by "好评!", so customerReview is
		// never sent blank.
		if ("".equals(reviewEdit.getText().toString().trim()))
		{
			requestMap.put("customerReview", "好评!");
		}
		else
		{
			requestMap.put("customerReview", reviewEdit.getText().toString().trim());
		}
		// "1" means the checkbox is ticked for anonymous posting, "0" means it is not.
		requestMap.put("anonymity", anonymousCheck.isChecked() ? "1" : "0");
		requestMap.put("_tokenName", token);
		activity.requestPost("https://mall.example/portal/CommentSubmit.do", requestMap,
				new EvaluateSubmitCallback(this));
	}

	/**
	 * 输入合法性验证
	 */
	final boolean validateScores()
	{
		boolean valid = true;
		// A score becomes "0" when a bar is set below one full star. For example, a rating of 0.5
		// is truncated by (int) to 0.
		if ("0".equals(customerScore) || "0".equals(sendScore)
				|| "0".equals(serviceScore))
		{
			valid = false;
			ToastUtils.showToast(activity, "商品评价不能为空", Toast.LENGTH_SHORT);
		}
		return valid;
	}

	/**
	 * 请求令牌
	 * */
	final void requestToken()
	{
		// The dialog is shown before the request, since the token must arrive before a submit can
		// carry it.
		activity.showDialog();
		activity.requestPost("https://mall.example/portal/GenToken.do", null,
				new FormTokenCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A result code of 100 is passed up with the same code, then the screen closes and the
		// exit transition is applied after finish.
		switch (resultCode)
		{

		case 100:
			this.setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		initHeader(this);
		showTitle("发表评价");
		initViews();
		requestToken();

	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser)
	{
		switch (ratingBar.getId())
		{
		case R.id.kefu_Ratingbar:
			// The float rating is truncated, so 3.5 stars is stored as "3".
			customerScore = String.valueOf((int) rating);
			break;
		case R.id.wuliu_Ratingbar:
			sendScore = String.valueOf((int) rating);
			break;
		case R.id.transport_Ratingbar:
			serviceScore = String.valueOf((int) rating);
			break;
		default:
			break;
		}

	}
}
