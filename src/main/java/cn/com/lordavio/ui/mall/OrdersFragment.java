/*
 * Shows one tab of the user's orders, filtered by the status code given to newInstance, in an
 * expandable list where checked orders can be settled together. onCreateView finds the views and
 * calls loadPrepareData; request callbacks receive this fragment, which holds the order list, the
 * items per order number, the paging counters and the adapter. Row clicks come to clickView by the
 * view's tag and lead to the detail screen or a confirm dialog, whose listeners call back into
 * cancelOrder or deleteOrder. Check changes pass through checkGroup or toggleAllChecked into
 * refreshSettlement, which recomputes the bottom bar.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.adapter.OrderCheckListener;
import cn.com.braretro.adapter.OrderListAdapter;
import cn.com.braretro.adapter.ViewClickHandler;
import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.view.PullableExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表界面
 */
public class OrdersFragment extends BaseFragment implements OrderCheckListener,
		ViewClickHandler {
	/**
	 * Must be set before onCreateView, since buildQueryParams, initListeners and
	 * updateBottomVisibility call equals on it; the codes it can hold are mapped in
	 * buildQueryParams.
	 */
	public String orderType; // 订单状态
	/**
	 * Holds OrderListInfo objects; the row views' tags carry indexes into this list, and
	 * orderItemMap is keyed by each entry's order number.
	 */
	ArrayList orderList; // 订单列表
	/*
	 * 商品列表
	 *  key:orderNo
	 *  value:List
	 */
	HashMap orderItemMap;
	int pageSize; // 每页记录数
	/**
	 * Sent as recordNumber by loadOrderPage, together with currentIndex for the page wanted.
	 */
	int totalCount; // 订单总数
	int currentIndex; // 当前请求页
	int loadedCount; // 当前已加载订单的数量
	int pageCount; // 当前已加载订单的页数
	/**
	 * Set by refreshSettlement: true only when the checked orders hold at least one item.
	 */
	boolean settleEnabled = false; // 结算是否可用
	OrderFormInfo orderForm; 
	OrderListAdapter adapter;
	BaseFooterView footerView;
	CheckBox checkAllBox; 
	private View rootView;

	private LinearLayout bottomLayout; 
	private TextView totalPriceText; 
	private Button settleButton; 

	/**
	 * The last row index parsed from a clicked view's tag in clickView.
	 */
	private int clickedPosition; 

	private RelativeLayout emptyLayout; 
	PullableExpandableListView listView; 

	private LinearLayout settleLayout; 
	boolean allCheckedFlag = false;

	/**
	 * Stores the tab's status code straight in orderType; nothing else is configured here.
	 */
	public static OrdersFragment newInstance(String orderType) {
		OrdersFragment f = new OrdersFragment();
		f.orderType = orderType;
		return f;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode, so any screen started from here that returns
		// 100 triggers a fresh loadPrepareData.
		switch (resultCode) {
		case 100:
			loadPrepareData();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = new View(activity);
		rootView = inflater.inflate(R.layout.fragment_orderlist, container,
				false);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
		checkAllBox = (CheckBox) rootView.findViewById(R.id.all_checkbox);
		listView = (PullableExpandableListView) rootView
				.findViewById(R.id.exListView);
		footerView = (BaseFooterView) rootView.findViewById(R.id.footerView);
		totalPriceText = (TextView) rootView.findViewById(R.id.total_amount);
		settleButton = (Button) rootView.findViewById(R.id.settle);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptyLayout);
		settleLayout = (LinearLayout) rootView.findViewById(R.id.select_layout);
		// All views are found before the request starts, so they exist when a reply comes back.
		loadPrepareData();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/*
	 * 查询订单列表
	 */
	public void loadPrepareData() {
		// Posts with no parameters; the reply goes to OrdersFragmentRefreshCallback with this
		// fragment.
		activity.activity.showDialog();
		activity.activity.requestPost("https://mall.example/portal/MyOrderListPre.do", null,
				new OrdersFragmentRefreshCallback(this));
	}

	/*
	 * 构建请求参数
	 */
	public Map buildQueryParams() {
		// Maps tab codes to server filters: qb gives "", dfk gives "1", dfh gives "2", dsh gives
		// "3", and dpj gives "4" with appraise flag "0". Any other code leaves both values empty,
		// the same as qb.
		String orderstatus = "";
		String appraiseFlag = "";
		if (orderType.equals("qb")) {
			// 全部订单
			orderstatus = "";
		} else if (orderType.equals("dfk")) {

			// 待付款
			orderstatus = "1";
		} else if (orderType.equals("dfh")) {
			// 待发货
			orderstatus = "2";
		} else if (orderType.equals("dsh")) {

			// 待收货
			orderstatus = "3";
		} else if (orderType.equals("dpj")) {
			// 待评价
			orderstatus = "4";
			appraiseFlag = "0";
		}
		Map params = new HashMap();
		params.put("orderStatus", orderstatus);
		params.put("appraise_flg", appraiseFlag);
		// The delete flag and name filter are always sent empty from here.
		params.put("delFlg", "");
		params.put("qryOrderName", "");
		return params;
	}
	/*
	 * 查询当前页订单数据
	 */
	final void loadOrderPage() {
		// Starts from the tab's status filter, then adds the paging fields that reloadOrders
		// leaves out.
		Map params = buildQueryParams();
		// Paging values go as decimal strings, e.g. totalCount 10 and currentIndex 2 become "10" and
		// "2".
		params.put("recordNumber", totalCount + "");
		params.put("currentIndex", currentIndex + "");
		activity.activity.requestPost("https://mall.example/portal/MyOrderList.do", params,
				new OrderPageLoadCallback(this));
	}
	
	
	/*
	 * 按单个订单号请求 queryCrashPre
	 */
	private void queryPrePayment(int position) {
		
		activity.showDialog();
		Map params = new HashMap();
		// Sends a single order number under orderIds, the same key that settleCheckedOrders fills
		// with a comma-joined list for the same endpoint.
		params.put("orderIds", (((OrderListInfo) orderList
				.get(position)).getOrderNo()));
		activity.requestPost("https://mall.example/portal/queryCrashPre.do", params,
				new OrderListPayCallback(this));
				
	}
	/*
	 * 编辑订单列表
	 */
	public void showOrderActionDialog(int position) {
		
		// Status "0" and status "4" both ask about deletion, but with different listeners. Status
		// "1" asks about cancellation, and any other status shows no dialog.
		String orderStatus = ((OrderListInfo) orderList.get(position))
				.getStatus();
		
		if ("0".equals(orderStatus)) {
			DialogUtils.showConfirmDialog(getActivity(), "你确定要删除订单", new OrderCancelDialogListener(this,
					position));
		} else if("1".equals(orderStatus)){
			DialogUtils.showConfirmDialog(getActivity(), "你确定要取消订单", new OrdersFragmentPositionCallback(this, position));
			
		} else if ("4".equals(orderStatus)) {
			DialogUtils.showConfirmDialog(getActivity(), "你确定要删除订单", new OrdersFragmentActionCallback(this, position));
		}
	}
	
	final void cancelOrder(int position) {
		activity.showDialog();
		Map params = new HashMap();
		// CancelOrderCallback also gets the position, so the reply can be tied to the row that was
		// acted on.
		params.put("orderNo", ((OrderListInfo) orderList.get(position))
				.getOrderNo());
		activity.requestPost("https://mall.example/portal/MyOrderCancel.do", params,
				new CancelOrderCallback(this, position));
	}
	
	final void deleteOrder(int position) {
		activity.showDialog();
		Map params = new HashMap();
		params.put("orderNos", ((OrderListInfo) orderList.get(position))
				.getOrderNo());
		// Deletion sends the number under the plural key orderNos, with del_flg set to "1".
		params.put("del_flg", "1");
		activity.requestPost("https://mall.example/portal/MyOrderDel.do", params,
				new DeleteOrderCallback2(this, position));
	}

	/*
	 * 订单列表状态操作
	 */
	public void onStatusAction(int position) {
		// Unpaid orders ("1") go to payment, shipped orders ("3") to receipt confirmation, and
		// status "0" to a delete confirmation; statuses "2" and "4" do nothing.
		OrderListInfo listInfo = (OrderListInfo) orderList.get(position);
		String orderStatus = listInfo.getStatus();
		if ("1".equals(orderStatus)) {
			queryPrePayment(position);
		} else if ("2".equals(orderStatus)) {
			// 待发货：无操作
		} else if ("3".equals(orderStatus)) {
			// 确认收货
			confirmReceive(position);
		} else if ("4".equals(orderStatus)) {
			// 待评价：无操作
		} else if ("0".equals(orderStatus)) {
			DialogUtils.showConfirmDialog(getActivity(), "你确定要删除订单", new OrderDeleteDialogListener(this,
					position));
		}
	}

	/*
	 * 确认收货
	 */
	private void confirmReceive(int position) {
		OrderListInfo info = (OrderListInfo) orderList.get(position);
		// The order's items are looked up by order number and passed along with it.
		ArrayList items = (ArrayList) orderItemMap.get(info
				.getOrderNo());
		// 判断是否有退款，如果有退款，不可以确认收货
		String refundflag = info.getRefundflag();
		// Only refund flag "0" or "3" allows confirming receipt; any other value, including null,
		// shows the toast and stops here.
		if (!"0".equals(refundflag) && !"3".equals(refundflag)) {
			ToastUtils.showToast(getActivity(), "不可以确认收货", Toast.LENGTH_SHORT);
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putSerializable("listInfo", info);
		bundle.putSerializable("itemList", items);
		startForwardIntent(ConfirmReceiveGoodsActivity.class, bundle);
	}

	@Override
	public void checkGroup(int groupPosition, boolean childchange) {
		// The arguments are not used: the check-all box is recomputed from every order each time.
		// An empty list counts as all checked.
		boolean bFlag = isAllChecked();
		if (bFlag) {
			checkAllBox.setChecked(true);
		} else {
			checkAllBox.setChecked(false);
		}
		adapter.notifyDataSetChanged();
		refreshSettlement();
	}

	@Override
	public void clickView(View v) {
		// The tag must be the row index as text; a non-numeric tag throws NumberFormatException
		// before any branch runs.
		clickedPosition = Integer.parseInt(v.getTag().toString());
		switch (v.getId()) {
		case R.id.itemLayout:
			openOrderDetail(clickedPosition);
			break;

		case R.id.cancelButton:

			showOrderActionDialog(clickedPosition);
			break;

		case R.id.payButton:
			// 订单状态点击处理
			onStatusAction(clickedPosition);
			break;
		default:
			break;
		}
	}

	public void updateBottomVisibility() {

		// The settlement bar is shown only on the unpaid tab and only when at least one order is
		// loaded.
		if (orderType.equals("dfk")) {
			// 待付款
			if (orderList != null && orderList.size() > 0) {
				bottomLayout.setVisibility(View.VISIBLE);
			} else {
				bottomLayout.setVisibility(View.GONE);
			}
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
	}

	public void initListeners() {
		// 隐藏按钮栏
		bottomLayout.setVisibility(View.GONE);
		// 待付款且订单列表有数据时，显示底部按钮栏
		if (orderType.equals("dfk")) {
			if (orderList != null && orderList.size() > 0) {
				bottomLayout.setVisibility(View.VISIBLE);
			} else {
				bottomLayout.setVisibility(View.GONE);
			}
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		// 结算按钮点击事件
		settleButton.setOnClickListener(new CheckoutClickListener(this));
		// checkall selection
		checkAllBox.setOnClickListener(new EditModeClickListener(this));
		settleLayout.setOnClickListener(new SelectAllClickListener(this));
	}
	
	private boolean isAllChecked() {
		// Starts true and turns false at the first unchecked order, so an empty list returns true.
		boolean bFlag = true;
		for (OrderListInfo listInfo : (ArrayList<OrderListInfo>) orderList) {
			if (!listInfo.isCheckMap()) {
				bFlag = false;
				break;
			}
		}
		return bFlag;
	}
	
	/*
	 * 刷新重新加载订单列表
	 */
	public void reloadOrders() {
		// Empties the existing list and map objects in place instead of replacing them.
		if (orderList != null) {
			orderList.clear();
		}
		if (orderItemMap != null) {
			orderItemMap.clear();
		}
		
		activity.activity.showDialog();
		// Unlike loadOrderPage, this request sends no recordNumber or currentIndex, and
		// OrderPageCallback handles the reply.
		activity.activity.requestPost("https://mall.example/portal/MyOrderList.do",
				buildQueryParams(), new OrderPageCallback(this));
	}

	public void setupAdapter() {
		// The adapter gets the same list and map objects this fragment fills, plus the tab code
		// and this fragment as click handler.
		adapter = new OrderListAdapter(getActivity(), orderList, orderItemMap,
				orderType, this);
		listView.setAdapter(adapter);
		adapter.setCheckListener(this);
		int count = adapter.getGroupCount();
		// Every group is expanded so each order's items show without a tap.
		for (int i = 0; i < count; i++) {
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new OrdersGroupClickListener(this));
		// Pulling up at the footer goes to OrdersLoadMoreListener, which holds this fragment.
		footerView.setOnLoadListener(new OrdersLoadMoreListener(this));
	}

	private void openOrderDetail(int position) {
		OrderListInfo listInfo = (OrderListInfo) orderList.get(position);
		ArrayList items = (ArrayList) orderItemMap.get(listInfo
				.getOrderNo());
		// Started with request code 101, but onActivityResult reacts only to the result code.
		Intent intent = new Intent(getActivity(), OrderDetailAvtivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("listInfo", listInfo);
		bundle.putSerializable("itemList", items);
		intent.putExtra("Bundle", bundle);
		startActivityForResult(intent, 101);
	}

	/*
	 * 计算商品数量和总价格重新设定确认按钮
	 */
	public void refreshSettlement() {
		// Sums the item quantities and the order fees of checked orders only. For example, checked
		// orders with items of 2 and 1 and fee "10.50", and one item of 1 and fee "5", give count
		// 4, total 15.5 and the button "结算(4)". Every checked order needs an entry in
		// orderItemMap, and num and totalFee must parse as numbers.
		updateBottomVisibility();
		double totalPrice = 0.00;
		int count = 0;
		for (int i = 0; i < orderList.size(); i++) {
			OrderListInfo listInfo = (OrderListInfo) orderList.get(i);
			if (listInfo.isCheckMap()) {
				ArrayList group = (ArrayList) orderItemMap.get(listInfo
						.getOrderNo());
				for (int j = 0; j < group.size(); j++) {
					count += Integer.parseInt(((OrderItemInfo) group.get(j))
							.getNum());
				}

				totalPrice += Double.parseDouble(listInfo.getTotalFee());
			}
		}

		// The button is disabled by item count, not by price, so a checked order with no items
		// leaves settlement off.
		if (count == 0) {
			settleEnabled = false;
			settleButton.setClickable(false);
			settleButton.setText("结算");
			settleButton.setBackgroundResource(R.drawable.btnbg2);
			totalPriceText.setText("");
		} else {
			settleEnabled = true;
			totalPriceText.setText("¥" + FormatUtils.formatAmount(totalPrice));
			settleButton.setText("结算(" + count + ")");
			settleButton.setClickable(true);
			settleButton.setBackgroundResource(R.drawable.btnbg1);
		}
	}

	/*
	 * 选定所有订单的全选
	 */
	final void toggleAllChecked() {
		// Reads the box after the click has toggled it, then copies that state onto every order.
		boolean bFlag = checkAllBox.isChecked();
		for (int i = 0; i < orderList.size(); i++) {
			OrderListInfo info = (OrderListInfo) orderList.get(i);
			info.setCheckMap(bFlag);
		}

		adapter.notifyDataSetChanged();
		refreshSettlement();
	}

	/*
	 * 结算勾选的订单
	 */
	final void settleCheckedOrders() {
		activity.showDialog();
		// Builds "A,B," from the checked orders, then cuts the last comma to send "A,B".
		String checkedIds = "";
		for (int i = 0; i < orderList.size(); i++) {
			OrderListInfo info = (OrderListInfo) orderList.get(i);
			if (info.isCheckMap()) {
				String orderId = info.getOrderNo();
				checkedIds = checkedIds + orderId + ",";
			}
		}
		Map params = new HashMap();
		
		// Needs at least one checked order: with none, checkedIds is empty and substring(0, -1)
		// throws StringIndexOutOfBoundsException.
		params.put("orderIds", checkedIds.substring(0, checkedIds.length() - 1));
		
		activity.requestPost("https://mall.example/portal/queryCrashPre.do", params,
				new OrderListPayCheckCallback(this));
	}

}
