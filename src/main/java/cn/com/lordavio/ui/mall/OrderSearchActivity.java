/*
 * Shows order search results passed in by the launching intent and runs per-order actions chosen
 * by each order's status code. onCreate sets the layout and calls loadArguments, which reads the
 * bundle, computes the last page index and calls initListView to bind the adapter and the
 * listeners. Row clicks arrive in clickView, which uses the view's tag as the position and sends
 * the click to openDetail, doLeftClick or doRightClick. Those methods either open a confirmation
 * dialog whose callback gets this activity and the position, or run the pre-payment query or
 * receipt confirmation directly. A child result of 100 is passed back up and closes this screen.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cn.com.braretro.adapter.OrderListAdapter;
import cn.com.braretro.adapter.ViewClickHandler;
import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.pullrefreshview.layout.BaseFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderSearchActivity extends BaseActivity implements ViewClickHandler {

    // List and adapter
    ExpandableListView listView;
    OrderListAdapter adapter;

    // Pagination
    BaseFooterView footerView;

    // Data collections
    ArrayList<OrderListInfo> groupList;
    /**
     * Maps an order number to that order's ArrayList of OrderItemInfo; every read casts the value.
     */
    HashMap childMap;
    private int clickedPosition;

    // Search metadata
    private OrderFormInfo orderFormInfo;
    private int recordCount;
    int pageSize;
    int pageIndex;
    int lastIndex;
    int currentIndex;
    private String keyWord;
    public String searchKey;

    /**
     * Must run after setContentView, because it ends in initListView, which looks up views. The
     * bundle "Bundle" must be present and Pagersize must be non-zero. For example, 30 results at
     * 10 per page give 3, which is reduced to 2 because the last page is full.
     */
    private void loadArguments() {
        Bundle args = getIntent().getBundleExtra("Bundle");
        orderFormInfo = (OrderFormInfo) args.getSerializable("OrderFormInfo");
        keyWord = args.getString("KeyWord");
        recordCount = args.getInt("RecordNumber");
        pageSize = args.getInt("Pagersize");
        lastIndex = recordCount / pageSize;
        if (lastIndex != 0 && recordCount % pageSize == 0) {
            lastIndex--;
        }
        groupList = orderFormInfo.getGroupList();
        childMap = orderFormInfo.getChildMap();
        initListView();
    }

    /**
     * Opens the detail screen with request code 101, passing the order and its items in a nested
     * bundle under "Bundle".
     */
    private void openDetail(int position) {
        OrderListInfo groupItem = groupList.get(position);
        ArrayList<OrderItemInfo> detailItems = (ArrayList<OrderItemInfo>) childMap.get(groupItem.getOrderNo());
        Intent intent = new Intent(this, OrderDetailAvtivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listInfo", groupItem);
        bundle.putSerializable("itemList", detailItems);
        intent.putExtra("Bundle", bundle);
        startActivityForResult(intent, 101);
    }

    private void initListView() {
        footerView = (BaseFooterView) findViewById(R.id.load_more_footer);
        listView = (ExpandableListView) findViewById(R.id.order_recycle_list_view);
        adapter = new OrderListAdapter(activity, groupList, childMap, searchKey, this);
        listView.setAdapter(adapter);
        int groupCount = adapter.getGroupCount();
        // Expands every group once so each order's items show beneath it.
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new OrderSearchGroupClickBlocker(this));
        footerView.setOnLoadListener(new OrderSearchLoadMoreListener(this));
    }

    /**
     * Passes the position, along with this activity, to the cancel callback.
     */
    final void cancelOrder(int position) {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        OrderListInfo groupItem = groupList.get(position);
        params.put("orderNo", groupItem.getOrderNo());
        requestPost("https://shop.example/portal/MyOrderCancel.do", params, new OrderSearchCancelOrderCallback(this, position));
    }

    /**
     * Sends the same empty orderStatus, appraise_flg and delFlg filters as the first search, plus
     * keyWord and the paging values recordCount and currentIndex.
     */
    final void loadOrders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderStatus", "");
        params.put("appraise_flg", "");
        params.put("delFlg", "");
        params.put("qryOrderName", keyWord);
        params.put("recordNumber", recordCount + "");
        params.put("currentIndex", currentIndex + "");
        activity.requestPost("https://shop.example/portal/MyOrderList.do", params, new OrderSearchQueryCallback(this));
    }

    /**
     * Sends del_flg "1" for a single order and no delFlg key, unlike the recycle screen, which
     * sends "0" or "2" together with delFlg "1".
     */
    final void deleteOrder(int position) {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        OrderListInfo groupItem = groupList.get(position);
        params.put("orderNos", groupItem.getOrderNo());
        params.put("del_flg", "1");
        requestPost("https://shop.example/portal/MyOrderDel.do", params, new OrderSearchDeleteOrderCallback(this, position));
    }

    /**
     * Sends the order number under orderIds; the reply goes to OrderSearchPayCallback, which is
     * given no position.
     */
    private void queryPreCrash(int position) {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        OrderListInfo groupItem = groupList.get(position);
        params.put("orderIds", groupItem.getOrderNo());
        requestPost("https://shop.example/portal/queryCrashPre.do", params, new OrderSearchPayCallback(this));
    }

    /**
     * Opens ConfirmReceiveGoodsActivity only when the refund flag is "0" or "3". Any other value,
     * including null, shows a toast instead.
     */
    private void confirmReceive(int position) {
        OrderListInfo groupItem = groupList.get(position);
        ArrayList<OrderItemInfo> detailItems = (ArrayList<OrderItemInfo>) childMap.get(groupItem.getOrderNo());
        String refundFlag = groupItem.getRefundflag();
        if ("0".equals(refundFlag) || "3".equals(refundFlag)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listInfo", groupItem);
            bundle.putSerializable("itemList", detailItems);
            startForwardIntent(ConfirmReceiveGoodsActivity.class, bundle);
        } else {
            ToastUtils.showToast(activity, "不可以确认收货", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void clickView(View v) {
        // Each clickable row view carries its group position as a tag; a missing or non-numeric
        // tag throws here.
        clickedPosition = Integer.parseInt(v.getTag().toString());
        switch (v.getId()) {
            case R.id.itemLayout:
                openDetail(clickedPosition);
                break;
            case R.id.cancelButton:
                doLeftClick(clickedPosition);
                break;
            case R.id.payButton:
                doRightClick(clickedPosition);
                break;
            default:
                break;
        }
    }

    /**
     * Statuses "0" and "4" both ask for delete confirmation, but with different callbacks; status
     * "1" asks for cancel confirmation. Any other status does nothing.
     */
    public void doLeftClick(int position) {
        OrderListInfo groupItem = groupList.get(position);
        String status = groupItem.getStatus();
        if ("0".equals(status)) {
            DialogUtils.showConfirmDialog(activity, "你确定要删除订单", new OrderSearchItemConfirmCallback(this, position));
        } else if ("1".equals(status)) {
            DialogUtils.showConfirmDialog(activity, "你确定要取消订单", new OrderSearchSelectConfirmCallback(this, position));
        } else if ("4".equals(status)) {
            DialogUtils.showConfirmDialog(activity, "你确定要删除订单", new OrderSearchItemRefreshCallback(this, position));
        }
    }

    /**
     * Status "1" runs queryPreCrash directly, with no dialog. Status "3" goes to confirmReceive,
     * and status "0" asks for delete confirmation. Statuses "2" and "4", and any status not
     * listed, do nothing.
     */
    public void doRightClick(int position) {
        OrderListInfo groupItem = groupList.get(position);
        String status = groupItem.getStatus();
        if ("1".equals(status)) {
            queryPreCrash(position);
        } else if ("2".equals(status)) {
            return;
        } else if ("3".equals(status)) {
            confirmReceive(position);
        } else if ("4".equals(status)) {
            return;
        } else if ("0".equals(status)) {
            DialogUtils.showConfirmDialog(activity, "你确定要删除订单", new OrderSearchItemReloadCallback(this, position));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks only resultCode, so a result of 100 from any activity started here closes this
        // screen and passes 100 on to its own caller.
        switch (resultCode) {
            case 100:
                setResult(100);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.order_qz_layout);
        // Initialize header
        initHeader(this);
        showTitle("订单搜索");
        // Reading the arguments also builds the list, so this must follow setContentView.
        loadArguments();
    }

}
