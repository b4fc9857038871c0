/*
 * Form for applying for, or changing, a refund or goods return on one order item. onCreate sets
 * the layout and calls initView, which reads the item, a flag and the order state from the
 * intent's "Bundle" extra, shapes the form by state and posts a preload request. requestToken then
 * posts a token request, and last the radio group, reason spinner and submit button get listener
 * objects built on this activity. refundInfo, refundTokenName and reason are package-visible and
 * never assigned in this class, so they must be filled from outside before a submit.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.ApplyReFundInfo;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

public class CancelGoodsActivity extends BaseActivity{

	LinearLayout postLayout;
	
	/**
	 * Supplies maxAmt, the upper bound that checkInput compares against and submitRefund sends;
	 * checkInput refuses to pass while it is null.
	 */
	ApplyReFundInfo refundInfo;
	
	private OrderItemInfo orderItem;
	
	private RadioGroup refundTypeGroup;
	
	private RadioButton refundOnlyRadio;
	
	private RadioButton returnGoodsRadio;
	
	private EditText expressTypeEdit;
	
	private EditText expressNoEdit;
	
	private Button submitButton;
	
	String refundTokenName;
	
	TextView statusText;
	
	private TextView refundTypeText;
	
	private EditText descriptionEdit;
	
	EditText amountEdit;
	
	 Spinner reasonSpinner;
	
	/**
	 * "0" selects the change path: RefundChangePre.do on load and RefundChange.do on submit. Any
	 * other value, null included, selects the query and add path.
	 */
	String flag;
	
	/**
	 * Sent as has_good_return, "1" when true and "0" otherwise; it starts false.
	 */
	boolean hasGoodReturn = false;
	
	String reason;
	
	String orderState;
	
	private void initView() {
		// getBundleExtra returns null when the "Bundle" extra is absent, so the launching intent
		// must carry it with ItemInfo set, or the reads below throw.
		Bundle b = getIntent().getBundleExtra("Bundle");
		orderItem = (OrderItemInfo)b.getSerializable("ItemInfo");
		
		flag = b.getString("Flag");
		
		orderState = this.getIntent().getBundleExtra("Bundle").getString("State");
		
		postLayout = (LinearLayout)findViewById(R.id.refund_postview);
		refundTypeGroup = (RadioGroup)findViewById(R.id.refund_radiogroup);
		refundOnlyRadio = (RadioButton)findViewById(R.id.refund_refundonly);
		returnGoodsRadio = (RadioButton)findViewById(R.id.refund_returngoods);
		reasonSpinner = (Spinner)findViewById(R.id.refund_reason_spinner);
		statusText = (TextView)findViewById(R.id.refund_status_text);
		expressTypeEdit = (EditText)findViewById(R.id.express_type_edit);
		expressNoEdit = (EditText)findViewById(R.id.express_no_edit);
		amountEdit = (EditText)findViewById(R.id.return_amount_edit);
		descriptionEdit = (EditText) findViewById(R.id.refund_description_edit);
		refundTypeText = (TextView)findViewById(R.id.refund_type_text);
		submitButton = (Button)findViewById(R.id.refund_submit_btn);
		refundOnlyRadio.setChecked(true);
		
		FormatUtils.setupSpinnerAdapter(activity, reasonSpinner, R.array.refund_reason_array);
		
		// State "2" gives a plain refund form with fixed "退款" text and no type choice. State "3"
		// shows the refund/return radio group and hides the post layout. Other states keep the
		// visibility set in the layout file.
		if("2".equals(orderState)){
			showTitle("申请退款");
			refundTypeText.setVisibility(View.VISIBLE);
			refundTypeGroup.setVisibility(View.GONE);
			refundTypeText.setText("退款");
		}else if("3".equals(orderState)){
			showTitle("申请退货");
			refundTypeText.setVisibility(View.GONE);
			refundTypeGroup.setVisibility(View.VISIBLE);
			postLayout.setVisibility(View.GONE);
		}
		if ("0".equals(flag)) {
			this.toAlterRefundPre();
		} else {
			this.toQueryRefundPre();
		}
	}
	
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://mall.example/portal/GenToken.do", null, new CancelGoodsRequestCallback(this));
	}
	
	private void setListeners() {
		refundTypeGroup.setOnCheckedChangeListener(new CancelReasonCheckedListener(this));
		reasonSpinner.setOnItemSelectedListener(new CancelGoodsSpinnerListener(this));
		submitButton.setOnClickListener(new CancelGoodsSubmitListener(this));
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.refund_activity_s);
        this.initHeader(this);
        
        initView();
       
        requestToken();
        
        setListeners();
        
    }
	
	/**
	 * RefundChangePre.do and RefundPre.do receive the same four parameters; only the endpoint and
	 * the callback class differ.
	 */
	public void toAlterRefundPre() {
    	activity.showDialog();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("itemId", orderItem.getOrderItemId());
    	params.put("orderNo", orderItem.getOrderNo());
    	params.put("refundId", orderItem.getRefundId());
    	params.put("orderStauts", orderState);
		activity.requestPost("https://mall.example/portal/RefundChangePre.do", params, new CancelGoodsCallback(this));
    }
	
	public void toQueryRefundPre() {
    	activity.showDialog();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("itemId", orderItem.getOrderItemId());
    	params.put("orderNo", orderItem.getOrderNo());
    	params.put("refundId", orderItem.getRefundId());
    	params.put("orderStauts", orderState);
		activity.requestPost("https://mall.example/portal/RefundPre.do", params, new RefundAmountCallback(this));
    }
	
	final void submitRefund() {
		activity.showDialog();
		// With flag "0" the post goes to RefundChange.do, otherwise to RefundAdd.do, under the
		// same portal prefix.
		String method = "0".equals(flag)?"RefundChange.do":"RefundAdd.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("itemId", orderItem.getOrderItemId());
		params.put("orderNo", orderItem.getOrderNo());
		
		if(hasGoodReturn){
			params.put("has_good_return", "1");
		}else{
			params.put("has_good_return", "0");
		}
		params.put("reason", reason);
		params.put("transAmount", amountEdit.getText().toString());
		params.put("description", descriptionEdit.getText().toString());
		params.put("maxAmt", refundInfo.getMaxAmt());
		params.put("refundId", orderItem.getRefundId());
		params.put("_tokenName", refundTokenName);
		// Express fields go out only while postLayout is visible, matching the checkInput branch
		// that requires them.
		if(postLayout.getVisibility()==View.VISIBLE){
			params.put("PostType", expressTypeEdit.getText().toString().trim());
			params.put("PostCode", expressNoEdit.getText().toString().trim());
		}
		
		activity.requestPost("https://mall.example/portal/" + method, params, new CancelGoodsCallback2(this));
	}
	
	/**
	 * Checks run in order and stop at the first failure, each showing a toast. They reject an
	 * amount of just ".", an empty amount, an amount whose FormatUtils.getIntegerPart text is
	 * "零元整", a missing refundInfo and an amount above maxAmt: with maxAmt "50", an entry of "60"
	 * fails because 60.0 > 50.0. Then, only while postLayout is visible, an empty express type or
	 * express number also fails.
	 */
	public boolean checkInput(){
		// This local shadows the flag field; it only records whether every check passed.
		boolean flag = false;
		if (".".equals(amountEdit.getText().toString())) {
			ToastUtils.showToast(this, "退款金额输入有误", Toast.LENGTH_SHORT);
		} else if (amountEdit.getText().toString().length() > 0) {
			if (FormatUtils.getIntegerPart(amountEdit.getText().toString()).equals("零元整")) {
				ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
			} else if (refundInfo == null) {
				ToastUtils.showToast(this, "退款信息加载失败", Toast.LENGTH_SHORT);
			} else if (Double.parseDouble(amountEdit.getText().toString()) > Double.parseDouble(refundInfo.getMaxAmt())) {
				ToastUtils.showToast(this, "退款金额不能大于最大退款金额", Toast.LENGTH_SHORT);
			} else {
				if(postLayout.getVisibility()==View.VISIBLE){
					if (expressTypeEdit.getText().toString().length() > 0) {
						if (expressNoEdit.getText().toString().length() > 0) {
							flag = true;
						} else {
							ToastUtils.showToast(this, "快递单号不能为空", Toast.LENGTH_SHORT);
						}
					} else {
						ToastUtils.showToast(this, "快递方式不能为空", Toast.LENGTH_SHORT);
					}
				}else{
					flag = true;
				}
			}
		} else {
			ToastUtils.showToast(this, "退款金额不能为空", Toast.LENGTH_SHORT);
		}
		return flag;
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only result code 100 is handled: it is passed up to this activity's caller with the same
		// code before finishing, so a chain of screens closes together. requestCode is not looked
		// at.
		switch (resultCode) {
		case 100:
			this.setResult(100);
			this.finish();
			ActivityTransitionUtils.applyTransition(this.activity,
					0, 1);
			break;
		}
	}
}
