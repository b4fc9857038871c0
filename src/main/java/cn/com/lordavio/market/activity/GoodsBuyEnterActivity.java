/*
 * Lets the user confirm an order before it is submitted. The Intent's OrderFormInfo supplies the
 * shops, a map from shop id to goods, and the total, and loadAddressList starts an address query.
 * Each shop's express choice is held in both shopList and the parallel expressList, and the
 * invoice settings in three string fields. Delivery way (1001), invoice (1002) and address (1003)
 * choices come back through onActivityResult; a new delivery way or address triggers
 * updateFreight, and a new address also rebuilds the expandable adapter. Submit requires
 * selectedAddress and posts goods, address, per-shop send types and invoice fields.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.adapter.ChildClickListener;
import cn.com.braretro.adapter.GroupClickListener;
import cn.com.braretro.adapter.InvoiceChangeListener;
import cn.com.braretro.adapter.OrderExpandableAdapter;
import cn.com.braretro.adapter.PostChangeListener;
import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.entity.OrderGoodsInfo;
import cn.com.braretro.entity.OrderShopInfo;
import cn.com.braretro.entity.SendTypeInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.AAExpandableListViewextends;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.mall.OrderDeliverWayActivity;
import cn.com.lordavio.ui.mall.OrderInvoiceInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单页
 */
public class GoodsBuyEnterActivity extends BaseActivity implements View.OnClickListener,InvoiceChangeListener,ChildClickListener,GroupClickListener,PostChangeListener{
	AAExpandableListViewextends shopListView;
	OrderExpandableAdapter shopAdapter;
	private OrderFormInfo orderForm;
	ArrayList shopList;
	HashMap shopGoodsMap;
	TextView consigneeText;
	TextView mobileText;
	TextView addressText;
	TextView invoiceText;
	private TextView invoiceTitleText;
	private TextView invoiceTypeText;
	private TextView invoiceDetailText;
	/**
	 * Starts at "1". After the invoice screen returns, "2" shows the given title, "1" shows a
	 * personal title, and anything else shows none.
	 */
	private String invoiceType = "1";
	private String invoiceTitle = "个人";//个人或单位名称
	/**
	 * Sent as isnot; replaced by the IsNot value from the invoice screen's result.
	 */
	private String invoiceIsNot = "0";
	/**
	 * Group index saved by doChangePost so that the 1001 result updates the right shop.
	 */
	private int currentShopIndex;
	/**
	 * Set only from a non-null 1003 result; submitOrder and updateFreight read it, and submit is
	 * refused while it is null.
	 */
	DeliverAddressInfo selectedAddress;
	DeliverAddressInfo deliverAddress;
	private Intent intent;
	/**
	 * One map per shop, in shopList order, with ExpressName and ExpressSeq keys; submitOrder reads
	 * the send types from here.
	 */
	private ArrayList expressList;//快递方式
	private SendTypeInfo selectedSendType;
	ArrayList invoiceList;
	ArrayList cachedList;
	TextView totalAmountText;
	TextView totalPayText;
	ArrayList addressList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail_enter);
		initHeader(this);
		showTitle("确认订单");
		initData();
		bindClickListeners();
	}
	
	private void bindClickListeners() {
		findViewById(R.id.add_addr).setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		findViewById(R.id.invoice_layout).setOnClickListener(this);
	}




	@SuppressWarnings("unchecked")
	private void initData() {
		intent = getIntent();
		orderForm = (OrderFormInfo)intent.getBundleExtra("Bundle").getSerializable("OrderFormInfo");
		shopListView = (AAExpandableListViewextends) findViewById(R.id.order_enter_list);
		expressList=new ArrayList<>();
		shopGoodsMap = orderForm.getOrdMap();
		shopList = orderForm.getShopList();
		invoiceList = new ArrayList();
		
		consigneeText = (TextView) findViewById(R.id.consignee_text);
		mobileText = (TextView) findViewById(R.id.mobile_text);
		addressText = (TextView) findViewById(R.id.address_text);
		invoiceText = (TextView) findViewById(R.id.invoice_name);
		invoiceTitleText = (TextView) findViewById(R.id.invoice_titlename);
		invoiceTypeText = (TextView) findViewById(R.id.invoice_typename);
		totalAmountText= (TextView) findViewById(R.id.total_amount_text);
		totalPayText = (TextView) findViewById(R.id.total_pay_text);
		invoiceDetailText = (TextView) findViewById(R.id.invoice_detailname);
		
		totalAmountText.setText(orderForm.getTotleAmount());
		
		// Copies each shop's express choice to index i, so expressList.get(i) lines up with
		// shopList.get(i).
		for (int i = 0; i < shopList.size(); i++) {
			HashMap map=new HashMap<>();
			map.put("ExpressName", ((OrderShopInfo)shopList.get(i)).getExpressName());
			map.put("ExpressSeq", ((OrderShopInfo)shopList.get(i)).getExpressSeq());
			expressList.add(map);
		}
		// One default invoice entry per shop; the list is later passed into the adapter.
		for (int i = 0; i < shopList.size(); i++) {
			HashMap map=new HashMap<>();
			map.put("invoceType", "个人");
			map.put("invoceTitle", "明细");
			invoiceList.add(map);
		}
		loadAddressList();
	}
	
	private void bindAddress(){
		if(deliverAddress != null){
			String address = deliverAddress.getProv()+" "+deliverAddress.getCity()+" "+deliverAddress.getDist()
					+" "+deliverAddress.getDetailAddr();
			consigneeText.setText(deliverAddress.getConsignee());
			mobileText.setText(deliverAddress.getMobile());
			addressText.setText(address);
		}
	}
	
	/**
	 * 查询收货地址
	 */
	private void loadAddressList() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		activity.showDialog();
		activity.requestPost("https://portal.example/portal/QueryMemberAddress.do",
				params, new AddressLoadCallback(this));
	}
	
	/**
	 * 获取预下单信息
	 */
	final void queryPrePayment(String orderId){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("orderIds", orderId);
		activity.showDialog();
		activity.requestPost("https://portal.example/portal/queryCrashPre.do", params,
				new OrderConfirmCallback(this));
	}
	
	/**
	 * 修改运费信息
	 */
	@SuppressWarnings("unchecked")
	final void updateFreight() {
		activity.showDialog();
		HashMap<String, Object> params = new HashMap<String, Object>();
		//遍历所有商品信息
		StringBuilder proStr = new StringBuilder();
		for (int i = 0; i < shopList.size(); i++) {
			
			OrderShopInfo shopInfo = (OrderShopInfo) shopList.get(i);
			// Goods are looked up by shop id; a shop missing from the map gives null, and size()
			// below throws.
			List<OrderGoodsInfo> goodsList = (List<OrderGoodsInfo>) shopGoodsMap.get(shopInfo.getShopId());
			
			for (int j = 0; j < goodsList.size(); j++) {
				OrderGoodsInfo goodInfo = goodsList.get(j);
				
				String skuId = goodInfo.getSkuId();
				String cmNum = goodInfo.getCmNum();
				String moudleSeq = goodInfo.getMoudleSeq();
				String mcSeq = goodInfo.getMcSeq();
				String littleAmount = goodInfo.getLittleAmount();
				String cmName = goodInfo.getCmName();
				// Each good becomes skuId_cmNum_moudleSeq_mcSeq_littleAmount_cmName followed by a
				// comma, e.g. "s1_2_m_c_9.90_Tea,".
				proStr.append(skuId+"_"+cmNum+"_"+moudleSeq+"_"+mcSeq+"_"+littleAmount+"_"+cmName+",");
			}
			// Here the send type comes from shopInfo itself, keyed SendType_<mcSeq> with the value
			// seq_name.
			params.put("SendType_"+((OrderShopInfo) shopList.get(i)).getMcSeq(), shopInfo.getExpressSeq()+"_"+shopInfo.getExpressName());
		}
		String product = proStr.toString();
		// Drops the final comma; with no goods the string is empty and substring(0, -1) throws.
		params.put("Product", product.substring(0, product.length()-1));
		// Reads selectedAddress, which stays null until an address comes back from request 1003.
		params.put("AddrSeq", selectedAddress.getAddrSeq());
		params.put("Prov", selectedAddress.getProv());
		activity.requestPost("https://portal.example/portal/UpdateAllFreight.do", params,
				new ExpressPriceCallback(this));
	}
	

	@Override
	public void OnChildClick(int groupPosition, int childPosition) {
		
	}

	@Override
	public void onGroupClick(int groupPosition) {
		
	}
	
	/**
	 * 设置expandablelistview样式
	 */
	final void setupExpandList() {
        // Expands every group so that all goods are visible; group clicks go to GroupClickBlocker.
        for (int i = 0; i < shopAdapter.getGroupCount(); i++) {
            shopListView.expandGroup(i);
        }
        shopListView.setOnGroupClickListener(new GroupClickBlocker(this));
        shopAdapter.setChildClickListener(this);
        shopAdapter.setGroupClickListener(this);
	}
	
	/**
	 * 提交订单
	 */
	@SuppressWarnings("unchecked")
	private void submitOrder(){
		HashMap<String, Object> params = new HashMap<String, Object>();
		activity.showDialog();
		//遍历所有商品信息
		StringBuilder proStr = new StringBuilder();
		for (int i = 0; i < shopList.size(); i++) {
			
			OrderShopInfo shopInfo = (OrderShopInfo) shopList.get(i);
				
			List<OrderGoodsInfo> goodsList = (List<OrderGoodsInfo>) shopGoodsMap.get(shopInfo.getShopId());
			
			for (int j = 0; j < goodsList.size(); j++) {
				OrderGoodsInfo goodInfo = goodsList.get(j);
				
				String skuId = goodInfo.getSkuId();
				String cmNum = goodInfo.getCmNum();
				String moudleSeq = goodInfo.getMoudleSeq();
				String mcSeq = goodInfo.getMcSeq();
				String littleAmount = goodInfo.getLittleAmount();
				String cmName = goodInfo.getCmName();
				// Unlike updateFreight, each entry here ends with "_" before the comma, e.g.
				// "s1_2_m_c_9.90_Tea_,".
				proStr.append(skuId+"_"+cmNum+"_"+moudleSeq+"_"+mcSeq+"_"+littleAmount+"_"+cmName+"_"+",");
			}
		}
		String product = proStr.toString();
		params.put("Product", product.substring(0, product.length()-1));
		params.put("AddrSeq", selectedAddress.getAddrSeq());
		params.put("Prov", selectedAddress.getProv());
		// Send types are read from expressList at the same index as shopList, so the two lists
		// must keep the same length and order.
		for(int x=0;x < expressList.size();x++){
			params.put("SendType_"+((OrderShopInfo) shopList.get(x)).getMcSeq(), ((HashMap)expressList.get(x)).get("ExpressSeq")+"_"+((HashMap)expressList.get(x)).get("ExpressName"));
		}
		params.put("invoicetitle", invoiceTitle);//发票抬头，个人或单位名称 
		params.put("invoicetype", invoiceType);
		// The detail value is fixed text whatever the invoice screen returns.
		params.put("invoicedetail", "明细");//固定明细 
		params.put("isnot", invoiceIsNot);
		activity.requestPost("https://portal.example/portal/OrderSubmit.do", params,
				new OrderListCallback(this));
	}
	
	@Override
	public void doChangePost(int groupPosition, int childPosition,final OrderShopInfo shopInfo) {
		// Remembered so that the 1001 result knows which shop's express fields to overwrite.
		currentShopIndex = groupPosition;
		Intent deliverWayIntent = new Intent(activity, OrderDeliverWayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("shopInfo", shopInfo);
		deliverWayIntent.putExtra("Bundle", bundle);
		startActivityForResult(deliverWayIntent, 1001);
	}

	@Override
	public void doChangeInvoice(int groupPosition, int childPosition,TextView titleText,TextView typeText) {
		Intent invoiceIntent = new Intent(activity, OrderInvoiceInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("invoicetype", invoiceType);
		bundle.putString("invoicetitle", invoiceTitle);
		invoiceIntent.putExtra("Bundle", bundle);
		startActivityForResult(invoiceIntent, 1002);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent in reloadData return the new Intent, so initData rebuilds
		// expressList and invoiceList and repeats the address query from it.
		setIntent(intent);
		reloadData();
	}
	
	/**
	 * 重新加载数据
	 */
	private void reloadData() {
		intent = getIntent();
		initData();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code picks which child result to apply; the resultCode check below runs
		// afterwards for every request.
		switch (requestCode) {
		
		case 1001:
			if(data !=null){
				selectedSendType = (SendTypeInfo) data.getBundleExtra("Bundle").getSerializable("TypeInfo");
				// Writes the choice into both shopList and expressList, so freight and submit see
				// the same value, then requotes freight.
				if(selectedSendType !=null){
					((OrderShopInfo)shopList.get(currentShopIndex)).setExpressName(selectedSendType.getExpressName());
					((OrderShopInfo)shopList.get(currentShopIndex)).setExpressSeq(selectedSendType.getExpressSeq());
					((HashMap)expressList.get(currentShopIndex)).put("ExpressName", selectedSendType.getExpressName());
					((HashMap)expressList.get(currentShopIndex)).put("ExpressSeq", selectedSendType.getExpressSeq());
					updateFreight();
				}
			}
			break;

		case 1002:
			if(data !=null){
				Bundle bundle = data.getBundleExtra("Bundle");
				invoiceTitle = bundle.getString("invoicetitle");//发票抬头，个人或单位名称 
				invoiceType = bundle.getString("invoicetype");
				invoiceIsNot = bundle.getString("IsNot");
				// "2" shows the returned title with the detail line visible; "1" shows a personal
				// title; any other value, null included, shows none.
				if("2".equals(invoiceType)){
					invoiceDetailText.setVisibility(View.VISIBLE);
					invoiceTitleText.setText(invoiceTitle);
					invoiceTypeText.setText("明细");
				}else if("1".equals(invoiceType)){
					invoiceTitleText.setText("个人 明细");
					invoiceTypeText.setText("明细");
					invoiceDetailText.setVisibility(View.GONE);
				}
				else{
					invoiceTitleText.setText("无");
					invoiceTypeText.setText("");
				}
			}
			break;

		case 1003:
			if(data !=null){
				deliverAddress =  (DeliverAddressInfo) data.getBundleExtra("Bundle").getSerializable("Choose_addr");
				// A null choice re-queries the address list instead of keeping the earlier
				// address.
				if(deliverAddress == null)
					loadAddressList();
				else{
					selectedAddress = deliverAddress;
					bindAddress();
					//从地址界面返回的话，也需要对ExpandableListview重新赋值然后刷新。
					shopAdapter = new OrderExpandableAdapter(this, shopList,shopGoodsMap,selectedAddress,invoiceList);
					shopListView.setAdapter(shopAdapter);
					shopAdapter.setPostChangeListener(this);
					shopAdapter.setInvoiceChangeListener(this);
					shopAdapter.setGroupClickListener(this);
					shopAdapter.setChildClickListener(this);
					for (int i = 0; i < shopAdapter.getGroupCount(); i++) {
						shopListView.expandGroup(i);
					}
					updateFreight();
				}
			}
			break;
		default:break;
		}
		// Result 100 from any child closes this screen with 100 as well, so its caller can close
		// too.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(activity,0,1);
			break;
		default:break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_addr:
			Intent addressIntent = new Intent(activity, DeliveryAddressActivity.class);
			startActivityForResult(addressIntent, 1003);
			break;
		case R.id.submit_btn:
			if(selectedAddress == null){
				ToastUtils.showToast(activity, "请填写收货地址", Toast.LENGTH_SHORT);
			}else
				submitOrder();
			break;
		// Launches the same invoice screen as doChangeInvoice; with no break it falls into
		// default, which only breaks.
		case R.id.invoice_layout:
			Intent invoiceIntent = new Intent(activity, OrderInvoiceInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("invoicetype", invoiceType);
			bundle.putString("invoicetitle", invoiceTitle);
			invoiceIntent.putExtra("Bundle", bundle);
			startActivityForResult(invoiceIntent, 1002);
		default: break;
		}
	}
	
}
