/*
 * Order detail screen. It reads an order and its item list from the launching intent's "Bundle"
 * extra, fills the header views with receiver, shop, invoice and payment data, and shows the items
 * in an expandable list. That list's adapter calls back into this activity through
 * OrderDetailListener. Each callback looks an item up by position in itemList and then opens goods
 * detail, the return screen or the cancel screen, or posts a comment-preview request. A result
 * code of 100 from a child screen is passed up and closes this screen.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.adapter.OrderItemAdapter;
import cn.com.braretro.adapter.OrderDetailListener;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.view.AAExpandableListViewextends;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.GoodsDetailActivity;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单详情
 * 
 * */
public class OrderDetailAvtivity extends BaseActivity implements
		OrderDetailListener
{

	private TextView receiverNameView; // 收货人
	private TextView receiverMobileView; // 联系电话
	private TextView receiverPhoneView; // 固定电话
	private TextView receiverZipView; // 邮编
	private TextView receiverAddressView; // 地址
	private TextView shopNameView; // 店铺名称
	private TextView sellerPhoneView; // 客服电话
	private TextView sendTypeView; // 快递方式
	private TextView goodsCountView; // 总共件件数
	private TextView totalFeeView; // 实付
	private Button actionButton;
	private TextView statusView;
	private TextView receiptTypeView;
	private TextView receiptTitleView;
	private TextView receiptItemView;
	private TextView invoiceNoView;
	private TextView sellerQqView;
	private TextView logisticsView;
	private TextView orderNoView;
	private TextView createTimeView;

	/**
	 * Loaded in initViews; bindOrderInfo, the adapter and the callbacks all read it.
	 */
	OrderListInfo orderInfo;// 订单信息
	/**
	 * Raw list of OrderItemInfo. Positions passed to the listener callbacks index straight into
	 * it.
	 */
	private ArrayList itemList; // 列表数据

	private AAExpandableListViewextends itemListView;
	private OrderItemAdapter orderItemAdapter;

	/**
	 * 初始化控件
	 * */
	private void initViews()
	{

		Intent intent = getIntent();
		// Both values come from the same "Bundle" extra, under "listInfo" and "itemList", so the
		// launching screen must supply both.
		orderInfo = (OrderListInfo) intent.getBundleExtra("Bundle")
				.getSerializable("listInfo");
		itemList = (ArrayList) intent.getBundleExtra("Bundle").getSerializable(
				"itemList");

		this.receiverNameView = (TextView) findViewById(R.id.reciver_tv);
		this.receiverMobileView = (TextView) findViewById(R.id.constact_tel);
		this.receiverAddressView = (TextView) findViewById(R.id.reciver_dz_tv);
		this.shopNameView = (TextView) findViewById(R.id.shopname_tv);
		this.sellerPhoneView = (TextView) findViewById(R.id.tel_tv);
		this.sendTypeView = (TextView) findViewById(R.id.fs_tv);
		this.goodsCountView = (TextView) findViewById(R.id.goods_total);
		this.totalFeeView = (TextView) findViewById(R.id.shiji_price_tv);
		this.actionButton = (Button) findViewById(R.id.brower_order_back);
		this.sellerQqView = (TextView) findViewById(R.id.QQ_tv);
		this.statusView = (TextView) findViewById(R.id.status_tv);
		this.receiptTypeView = (TextView) findViewById(R.id.ordertype_tv);
		this.receiptTitleView = (TextView) findViewById(R.id.fptitle_tv);
		this.receiptItemView = (TextView) findViewById(R.id.fpxx);
		this.invoiceNoView = (TextView) findViewById(R.id.receipt_no);
		this.logisticsView = (TextView) findViewById(R.id.logistics_tv);
		this.receiverPhoneView = (TextView) findViewById(R.id.edit1);
		this.receiverZipView = (TextView) findViewById(R.id.yb_tv);
		this.orderNoView = (TextView) findViewById(R.id.ordernumber_tv);
		this.createTimeView = (TextView) findViewById(R.id.brower_order_time);
		// Binding runs only after every view above has been found, since it writes into each of
		// them.
		bindOrderInfo();
		actionButton.setOnClickListener(new OrderDetailBackClickListener(this));
		
	}
	
	/**
	 * 退款
	 * **/
	private void startReturnGoods(OrderItemInfo info)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("ItemInfo", info);
		startForwardIntent(ReturnGoodsDetailActivity.class, bundle);
		
	}
	
	/**
	 * 取消
	 * **/
	private void startCancelGoods(OrderItemInfo info, String state)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("ItemInfo", info);
		// "State" carries the order status. The only caller, onStateClick, passes "2" or "3".
		bundle.putString("State", state);
		startForwardIntent(CancelGoodsActivity.class, bundle);
	}

	/**
	 * 初始化订单
	 * **/
	private void initExpandableList()
	{
		itemListView = (AAExpandableListViewextends) findViewById(R.id.brower_order_listView);

		// The adapter is built from orderInfo and itemList, which initViews must already have
		// loaded; onCreate keeps that order. setCallback(this) routes item actions to the listener
		// methods below.
		orderItemAdapter = new OrderItemAdapter(activity, orderInfo, itemList);
		itemListView.setAdapter(orderItemAdapter);
		orderItemAdapter.setCallback(this);
		// Every group is expanded once the adapter is set, because the group count is known only
		// from the adapter.
		for (int i = 0; i < orderItemAdapter.getGroupCount(); i++)
		{
			itemListView.expandGroup(i);
		}
		itemListView
				.setOnGroupClickListener(new OrderDetailGroupClickListener(this));
	}

	/**
	 * 评论
	 * **/
	private void openCommentPage(OrderItemInfo itemInfo)
	{
		// The progress dialog is shown before posting. The request sends the same seven keys that
		// OrderEvaluateActivity later reads from its "Bundle" extra: shop id and name from the
		// order, and the rest from the item. OrderEvaluateNavCallback receives the item as well.
		activity.showDialog();
		HashMap requestMap = new HashMap();
		requestMap.put("orderItemId", itemInfo.getOrderItemId());
		requestMap.put("shopId", orderInfo.getShopId());
		requestMap.put("shopName", orderInfo.getShopName());
		requestMap.put("prdId", itemInfo.getPrdId());
		requestMap.put("prdName", itemInfo.getPrdName());
		requestMap.put("picPath", itemInfo.getPicPath());
		requestMap.put("orderNo", itemInfo.getOrderNo());

		activity.requestPost("https://mall.example/portal/CommentPre.do", requestMap,
				new OrderEvaluateNavCallback(this, itemInfo));
	}

	/**
	 * 订单信息
	 * **/
	private void bindOrderInfo()
	{
		// A null invoice number, logistics company, shop name or seller QQ is shown as "无". The
		// other fields are written as returned.
		if (orderInfo.getInvoiceNo() == null)
		{
			this.invoiceNoView.setText("无");
		}
		else
		{
			this.invoiceNoView.setText(orderInfo.getInvoiceNo());
		}
		if (orderInfo.getLogisticsCompanyName() == null)
		{
			this.logisticsView.setText("无");
		}
		else
		{
			this.logisticsView.setText(orderInfo.getLogisticsCompanyName());
		}
		this.orderNoView.setText(orderInfo.getOrderNo());
		this.createTimeView.setText(orderInfo.getCreateTime());
		this.receiverNameView.setText((orderInfo.getReceiverName()));
		this.receiverPhoneView.setText(orderInfo.getReceiverPhone());
		this.receiverZipView.setText(orderInfo.getReceiverZip());
		this.receiverAddressView.setText(orderInfo.getReceiverAddress());
		this.receiverMobileView.setText(orderInfo.getReceiverMobile());

		if (orderInfo.getShopName() == null)
		{
			this.shopNameView.setText("无");
		}
		else
		{
			this.shopNameView.setText(orderInfo.getShopName());
		}
		this.sellerPhoneView.setText(orderInfo.getSellerPhone());
		this.sendTypeView.setText(orderInfo.getSendType());
		// The item count adds up each item's getNum parsed as an integer. For example, nums "2"
		// and "3" show "共5件商品", and an empty list shows 0. Non-numeric text makes Integer.valueOf
		// throw NumberFormatException.
		int num = 0;
		for (int i = 0; i < itemList.size(); i++)
		{
			OrderItemInfo itemInfo = (OrderItemInfo) itemList.get(i);
			num = num + Integer.valueOf(itemInfo.getNum()).intValue();
		}
		this.goodsCountView.setText("共" + num + "件商品");

		this.totalFeeView.setText("实付:¥" + orderInfo.getTotalFee() + "(含运费:¥"
				+ orderInfo.getPostFee() + ")");
		if (orderInfo.getSellerQQ() == null)
		{
			this.sellerQqView.setText("无");
		}
		else
		{
			this.sellerQqView.setText(orderInfo.getSellerQQ());
		}

		// Receipt views are filled only when both title and channel are present. Channel "1" shows
		// 个人 and "2" shows 单位; any other channel leaves the type view unchanged.
		if (orderInfo.getReceiptTitle() != null
				&& orderInfo.getReceiptChannel() != null)
		{
			this.receiptTitleView.setText(orderInfo.getReceiptTitle());
			if ("1".equals(orderInfo.getReceiptChannel()))
			{
				this.receiptTypeView.setText("个人");
			}
			else if ("2".equals(orderInfo.getReceiptChannel()))
			{
				this.receiptTypeView.setText("单位");
			}
			this.receiptItemView.setText(orderInfo.getReceiptItem());
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The switch is on the child's resultCode, not on requestCode, so any child returning 100
		// triggers it.
		switch (resultCode)
		{

		case 100:
			// Re-posting 100 before finishing passes the same code to whichever screen opened this
			// one.
			this.setResult(100);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onAppraiseDetail(int pos)
	{
		OrderItemInfo itemInfo = (OrderItemInfo) itemList.get(pos);
		openCommentPage(itemInfo);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kehu_shijian_success);
		initHeader(this);
		showTitle("订单详情");
		initViews();
		initExpandableList();
	}

	@Override
	public void onGoodDetail(int pos)
	{

		OrderItemInfo itemInfo = (OrderItemInfo) itemList.get(pos);
		String prdId = itemInfo.getPrdId();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CMID", prdId);
		startForwardIntent(GoodsDetailActivity.class, bundle);

	}

	@Override
	public void onReFundDetail(int pos)
	{

		startReturnGoods((OrderItemInfo) itemList.get(pos));

	}

	/**
	 * 订单操作
	 * **/
	@Override
	public void onStateClick(int pos)
	{
		// Status "2" or "3" with refund flag "0" opens the cancel screen, and any other flag opens
		// the return screen. Status "4" always opens the return screen. Any other status does
		// nothing.
		String orderState = orderInfo.getStatus();
		OrderItemInfo itemInfo = (OrderItemInfo) itemList.get(pos);
		if ("2".equals(orderState) || ("3".equals(orderState)))
		{
			if ("0".equals(itemInfo.getRefundFlg()))
			{
				startCancelGoods(itemInfo, orderState);
			}
			else
			{
				startReturnGoods(itemInfo);
			}

		}
		else if ("4".equals(orderState))
		{
			startReturnGoods(itemInfo);
		}

	}

}
