/*
 * Shows the details of a refund or return for one order item passed in the starting Bundle.
 * initViews reads the item, finds the views, then posts the refund-detail query that
 * ReturnGoodsDetailCallback answers for this activity. refreshDetail fills the texts from
 * refundInfo and picks which buttons to show by refund status; onClick then leads to a revoke
 * confirmation, to a new refund application in CancelGoodsActivity, or to closing. A result of 100
 * from a screen started here closes this one with 100 as well.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.ReFundInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.view.ListViewInScrollView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商城-退款退货详情
 */
public class ReturnGoodsDetailActivity extends BaseActivity implements  View.OnClickListener{
	/**
	 * 传过来的退款商品信息
	 */
	private OrderItemInfo orderItem;
	/**
	 * 查询返回的退款详情
	 */
	ReFundInfo refundInfo;
	/**
	 * 商品列表
	 */
	ArrayList itemList;
	/**
	 * 退款状态
	 */
	private TextView statusText;
	/**
	 * 商品名称
	 */
	private TextView  transNameText;
	/**
	 * 创建时间
	 */
	private TextView  createTimeText;
	/**
	 * 退款金额
	 */
	private TextView  amountText;
	/**
	 * 退款原因
	 */
	private TextView  reasonText;
	/**
	 * 退款说明
	 */
	private TextView  descriptionText;
	/**
	 * 客服电话
	 */
	private TextView  telText;

	/**
	 * 商品列表
	 */
	ListViewInScrollView returnItemListView;
	/**
	 * 退款
	 */
	private Button modifyButton;
	/**
	 * 撤销
	 */
	private Button revokeButton;
	/**
	 * 取消
	 */
	private Button closeButton3;
	
	/**
	 * Scrolled back to the top on every onResume.
	 */
	private ScrollView scrollView;
	
	/**
	 * Copied from refundInfo by refreshDetail and used for the button rules there.
	 */
	private String refundStatus;
	
	private void initViews() {
		Intent intent = this.getIntent();
		// The starter must put a Bundle under "Bundle" that holds the item under "ItemInfo", the
		// same key gotoCancelGoods uses when it passes the item on.
		Bundle bundle = intent.getBundleExtra("Bundle");
		orderItem = (OrderItemInfo) bundle.getSerializable("ItemInfo");

		statusText = (TextView) findViewById(R.id.refund_buyer_status);
		transNameText = (TextView) findViewById(R.id.refund_amount);
		createTimeText = (TextView) findViewById(R.id.refund_id_text3);
		amountText = (TextView) findViewById(R.id.refund_amount3);
		reasonText = (TextView) findViewById(R.id.refund_reason3);
		descriptionText = (TextView) findViewById(R.id.refund_description3);

		telText = (TextView) findViewById(R.id.refund_cs_tel3);


		//退款按钮
		modifyButton= (Button) findViewById(R.id.button3_pay_again);
		//撤销按钮
		revokeButton= (Button) findViewById(R.id.button2_revoke);
		//取消按钮
		closeButton3= (Button) findViewById(R.id.button_submit3_cancel);

		returnItemListView = (ListViewInScrollView) findViewById(R.id.return_goods_listview_price);
		scrollView = (ScrollView) findViewById(R.id.scroll_reutnr3);
		// The query starts only after every view is found, so a reply can fill them.
		toQueryReturnDetail();
	}

	/**
	 * 设置退款详情
	 */
	final void refreshDetail() {
		// Needs refundInfo to be set; the button listeners are attached only here, so the buttons
		// do nothing until the details have been shown.
		refundStatus = refundInfo.getStatus();
		transNameText.setText(refundInfo.getTrans_name());
		createTimeText.setText(refundInfo.getCreate_time());
		reasonText.setText(refundInfo.getReason());
		amountText.setText("￥" + refundInfo.getFast_pay_amount());
		descriptionText.setText(refundInfo.getDescription());
		telText.setText(refundInfo.getCsTel());

		// 退款状态
		statusText.setText(FormatUtils.getRefundBuyerStatusText(refundStatus));
		
		// Statuses "4", "5" and "8" hide all three buttons; any other status shows revoke.
		if ("4".equals(refundStatus)||"5".equals(refundStatus)||"8".equalsIgnoreCase(refundStatus)) {
			revokeButton.setVisibility(View.GONE);
			modifyButton.setVisibility(View.GONE);
			closeButton3.setVisibility(View.GONE);
		} else {
			revokeButton.setVisibility(View.VISIBLE);
		}

		// Only statuses "0" and "1" show the modify button, and the close button is hidden in
		// every branch. For example, "1" leaves revoke and modify visible, while "4" shows none.
		if ("0".equals(refundStatus)||("1".equals(refundStatus))) {

			modifyButton.setVisibility(View.VISIBLE);
			closeButton3.setVisibility(View.GONE);

		} else {
			modifyButton.setVisibility(View.GONE);
			closeButton3.setVisibility(View.GONE);
		}
		
		closeButton3.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
		revokeButton.setOnClickListener(this);
	}

	/**
	 * 查询退款详情
	 */
	public void toQueryReturnDetail() {
		activity.showDialog();
		Map params = new HashMap();
		// The detail query sends both the refund id and the order number; cancelRefund sends only
		// the refund id.
		params.put("refundId", orderItem.getRefundId());
		params.put("orderNo", orderItem.getOrderNo());
		activity.requestPost("https://mall.example/portal/RefundDetail.do", params,
				new ReturnGoodsDetailCallback(this));
	}

	/**
	 * 撤销退款调用
	 */
	final void cancelRefund() {
		activity.showDialog();
		Map params = new HashMap();
		params.put("refundId", orderItem.getRefundId());
		activity.requestPost("https://mall.example/portal/RefundCancel.do", params,
				new ReturnGoodsSuccessCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result of 100 is passed on upward: this screen also returns 100 and closes.
		switch (resultCode) {
		case 100:
			this.setResult(100);
			ReturnGoodsDetailActivity.this.finish();
			ActivityTransitionUtils.applyTransition(activity, 0, 1);

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_returngoods_detail);
		initHeader(ReturnGoodsDetailActivity.this);
		showTitle("退款/退货详情");
		
		initViews();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		   // Runs after the views are set up, so each return to this screen starts at the top.
		   scrollView.smoothScrollTo(0, 0); 
	}
	/**
	 * 跳转到退款申请页面
	 */
	private void gotoCancelGoods() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("ItemInfo", orderItem);
		// Sends the refund's order status as "State" and a fixed "Flag" of "0"; refundInfo must
		// already be loaded.
		bundle.putString("State", refundInfo.getOrderstatus());
		bundle.putString("Flag", "0");
		startForwardIntent(CancelGoodsActivity.class, bundle);
	}

	/**
	 * 监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		//撤销
		case R.id.button2_revoke:
			// Revoking needs a confirmation first; ReturnGoodsDialogListener holds this activity
			// for the confirmed action.
			DialogUtils.showConfirmDialog(this,"你确定撤销吗?", new ReturnGoodsDialogListener(this));
			break;
		//退款
		case R.id.button3_pay_again:
			gotoCancelGoods();
			break;
		//取消
		case R.id.button_submit3_cancel:
			finish();
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;

		default:
			break;
		}
	}

	
}
