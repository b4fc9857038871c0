/*
 * Shows a list of orders handed over in the launching intent's bundle, lets the user open one, and
 * sends restore or delete requests for a single order or for every checked order. onCreate finds
 * the views, then loadIntentData fills groupList and childMap, initLayout wires the listeners and
 * the adapter, and calculateSize sets up the buttons and the empty state. Check state lives on
 * each OrderListInfo (isCheckMap) and is shared by the adapter, the select-all checkbox and the
 * batch requests. Every check change ends in calculateSize, which recounts the selected items and
 * then calls updateEmptyState. Network replies go to separate callback objects, which are given
 * this activity and, for single-order requests, the list position.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.adapter.OrderCheckListener;
import cn.com.braretro.adapter.OrderListAdapter;
import cn.com.braretro.adapter.ViewClickHandler;
import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OrderCheckListener so the adapter can report group check changes through checkGroup,
 * and ViewClickHandler so row buttons are routed through clickView.
 */
public class OrderRecycleActivity extends BaseActivity implements OrderCheckListener, ViewClickHandler {

    // Select-all bar views
    private LinearLayout selectAllLayout;
    CheckBox selectAllCheckBox;

    // List views
    PullRefreshLayout refreshLayout;
    BaseFooterView footerView;
    ExpandableListView listView;

    // Empty state views
    private RelativeLayout emptyLayout;
    private TextView emptyText;

    ArrayList<OrderListInfo> groupList;
    /**
     * Maps an order number, as returned by getOrderNo, to that order's ArrayList of OrderItemInfo;
     * the map is untyped, so every read casts the value.
     */
    HashMap childMap;
    /**
     * Holds the position read from the last clicked view's tag; it is set before the delete
     * confirmation dialog opens, and that dialog's callback is given only this activity.
     */
    int clickedPosition;

    OrderListAdapter adapter;
    /**
     * Taken from the bundle key "int_zts" and sent as recordNumber when paging.
     */
    private int recordCount;
    int pageSize;
    int pageNumber;
    /**
     * Zero-based index of the last page, computed in initLayout from recordCount and pageSize.
     */
    int lastIndex;
    int currentIndex;
    boolean editing = false;

    private OrderFormInfo orderFormInfo;
    private Button deleteSelectedButton;
    private Button restoreSelectedButton;
    private LinearLayout restoreLayout;

    /**
     * Puts the order and its item list into a nested bundle under "Bundle", the same key this
     * activity reads its own input from, and starts the detail screen with request code 101.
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

    /**
     * With a null or empty list, shows the empty layout, hides the refresh layout and makes the
     * select-all bar and every action control unclickable. Otherwise it makes the select-all and
     * restore bars clickable again and swaps the two layouts back. The delete and restore buttons
     * are not re-enabled here, because calculateSize sets them from the selected item count before
     * it calls this.
     */
    private void updateEmptyState() {
        if (groupList == null || groupList.size() <= 0) {
            selectAllLayout.setClickable(false);
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            emptyText.setText("回收站为空");
            restoreLayout.setClickable(false);
            selectAllCheckBox.setClickable(false);
            deleteSelectedButton.setClickable(false);
            restoreSelectedButton.setClickable(false);
            return;
        }
        restoreLayout.setClickable(true);
        selectAllLayout.setClickable(true);
        selectAllCheckBox.setClickable(true);
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one order number with del_flg "0". deleteOrder sends the same request with del_flg "2"
     * instead. The position goes to the callback together with this activity.
     */
    private void restoreOrder(int position) {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        OrderListInfo groupItem = groupList.get(position);
        params.put("orderNos", groupItem.getOrderNo());
        params.put("del_flg", "0");
        params.put("delFlg", "1");
        activity.requestPost("https://shop.example/portal/MyOrderDel.do", params, new RestoreOrderCallback(this, position));
    }

    /**
     * Every value comes from the bundle extra "Bundle", so a launch without it, or without
     * "orderFormInfo", fails with a NullPointerException here. pageSize, read from "int_mys", must
     * be non-zero, or the division in initLayout throws.
     */
    private void loadIntentData() {
        orderFormInfo = (OrderFormInfo) getIntent().getBundleExtra("Bundle").getSerializable("orderFormInfo");
        recordCount = getIntent().getBundleExtra("Bundle").getInt("int_zts");
        pageSize = getIntent().getBundleExtra("Bundle").getInt("int_mys");
        // Extract group data
        groupList = orderFormInfo.getGroupList();
        // Extract child data
        childMap = orderFormInfo.getChildMap();
    }

    final void deleteOrder(int position) {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        OrderListInfo groupItem = groupList.get(position);
        params.put("orderNos", groupItem.getOrderNo());
        params.put("del_flg", "2");
        params.put("delFlg", "1");
        activity.requestPost("https://shop.example/portal/MyOrderDel.do", params, new DeleteOrderCallback(this, position));
    }

    private void initLayout() {
        // Gives the zero-based index of the last page. For example, 25 records at 10 per page give
        // 2. With 20 records, 20 / 10 = 2, which is reduced to 1 because the last page is exactly
        // full. With 0 records the result stays 0.
        lastIndex = recordCount / pageSize;
        if (lastIndex != 0 && recordCount % pageSize == 0) {
            lastIndex--;
        }
        bindClickListeners();
        setupAdapter();
        selectAllLayout.setOnClickListener(new RecycleSelectAllClickListener(this));
    }

    private void setupAdapter() {
        // setCheckListener sends the adapter's group checkbox changes to checkGroup.
        adapter = new OrderListAdapter(activity, groupList, childMap, "hsz", this);
        listView.setAdapter(adapter);
        adapter.setCheckListener(this);
        int groupCount = adapter.getGroupCount();
        // Expands every group once at setup, so each order shows its items beneath it without
        // needing a tap.
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new RecycleGroupClickListener(this));
        footerView.setOnLoadListener(new OrderRecycleLoadMoreListener(this));
    }

    /**
     * Asks for the list with delFlg "1", the known record count and currentIndex; the reply is
     * handled by OrderRecycleListCallback.
     */
    final void loadOrders() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("delFlg", "1");
        params.put("recordNumber", recordCount + "");
        params.put("currentIndex", currentIndex + "");
        activity.requestPost("https://shop.example/portal/MyOrderList.do", params, new OrderRecycleListCallback(this));
    }

    private void bindClickListeners() {
        selectAllCheckBox.setOnClickListener(new OrderRecycleToggleListener(this));
        deleteSelectedButton.setOnClickListener(new DeleteOrderClickListener(this));
        restoreSelectedButton.setOnClickListener(new OrderRecycleSubmitListener(this));
    }

    /**
     * Returns true for an empty list, because the loop never finds an unchecked group.
     */
    private boolean isAllChecked() {
        boolean flag = true;
        for (OrderListInfo orderGroup : groupList) {
            if (!orderGroup.isCheckMap()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Joins the order numbers of every checked group with commas and drops the trailing comma, so
     * checked orders A and C give "A,C". The request uses del_flg "2", as deleteOrder does. The
     * button is unclickable while calculateSize counts zero selected items.
     */
    final void deleteSelected() {
        activity.showDialog();
        StringBuilder orderNos = new StringBuilder();
        for (int i = 0; i < groupList.size(); i++) {
            OrderListInfo groupItem = groupList.get(i);
            if (groupItem.isCheckMap()) {
                String orderNo = groupItem.getOrderNo();
                orderNos.append(orderNo + ",");
            }
        }
        String orderNoStr = orderNos.toString();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderNos", orderNoStr.substring(0, orderNoStr.length() - 1));
        params.put("del_flg", "2");
        params.put("delFlg", "1");
        activity.requestPost("https://shop.example/portal/MyOrderDel.do", params, new OrderRecycleDeleteCallback(this));
    }

    /**
     * Builds the same comma-joined list as deleteSelected, but sends it with del_flg "0" and hands
     * the reply to RestoreOrdersCallback.
     */
    final void restoreSelected() {
        activity.showDialog();
        StringBuilder orderNos = new StringBuilder();
        for (int i = 0; i < groupList.size(); i++) {
            OrderListInfo groupItem = groupList.get(i);
            if (groupItem.isCheckMap()) {
                String orderNo = groupItem.getOrderNo();
                orderNos.append(orderNo + ",");
            }
        }
        String orderNoStr = orderNos.toString();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderNos", orderNoStr.substring(0, orderNoStr.length() - 1));
        params.put("del_flg", "0");
        params.put("delFlg", "1");
        activity.requestPost("https://shop.example/portal/MyOrderDel.do", params, new RestoreOrdersCallback(this));
    }

    /**
     * Copies the select-all checkbox state onto every group, redraws the list, and then recounts
     * so the button states follow.
     */
    protected void onSelectAllChanged() {
        for (int i = 0; i < groupList.size(); i++) {
            OrderListInfo groupItem = groupList.get(i);
            groupItem.setCheckMap(selectAllCheckBox.isChecked());
        }
        adapter.notifyDataSetChanged();
        calculateSize();
    }

    /**
     * Adds up getNum, parsed as an int, over every item of every checked order. For example, one
     * checked order holding items with num 2 and 1 gives 3. A num that is not numeric throws
     * NumberFormatException. A total of zero makes both batch buttons unclickable with the
     * mall_btn_b background; a positive total enables them with mall_btn_a and mall_btn_a2.
     */
    public void calculateSize() {
        int selectedCount = 0;
        // The null test in the loop condition lets this run before any list exists;
        // updateEmptyState then shows the empty layout.
        for (int i = 0; groupList != null && i < groupList.size(); i++) {
            OrderListInfo groupItem = groupList.get(i);
            if (groupItem.isCheckMap()) {
                ArrayList<OrderItemInfo> detailItems = (ArrayList<OrderItemInfo>) childMap.get(groupItem.getOrderNo());
                for (int j = 0; j < detailItems.size(); j++) {
                    OrderItemInfo detailItem = detailItems.get(j);
                    selectedCount += Integer.parseInt(detailItem.getNum());
                }
            }
        }
        if (selectedCount == 0) {
            deleteSelectedButton.setClickable(false);
            deleteSelectedButton.setBackgroundResource(R.drawable.mall_btn_b);
            restoreSelectedButton.setClickable(false);
            restoreSelectedButton.setBackgroundResource(R.drawable.mall_btn_b);
        } else {
            deleteSelectedButton.setClickable(true);
            deleteSelectedButton.setBackgroundResource(R.drawable.mall_btn_a);
            restoreSelectedButton.setClickable(true);
            restoreSelectedButton.setBackgroundResource(R.drawable.mall_btn_a2);
        }
        updateEmptyState();
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // Rescans every group after the adapter changes one, so the select-all box is ticked only
        // when all groups are checked.
        if (isAllChecked()) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calculateSize();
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
            // The confirmation callback is given no position, so the chosen row stays in
            // clickedPosition.
            case R.id.cancelButton:
                DialogUtils.showConfirmDialog(activity, "你确定要删除订单", new OrderRecycleConfirmCallback(this));
                break;
            // Restores the order straight away, with no confirmation dialog.
            case R.id.payButton:
                restoreOrder(clickedPosition);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.order_recycle_layout);
        // Initialize header
        initHeader(this);
        showTitle("回收站");
        // Initialize main view components
        selectAllCheckBox = (CheckBox) findViewById(R.id.select_all_checkbox);
        footerView = (BaseFooterView) findViewById(R.id.load_more_footer);
        refreshLayout = (PullRefreshLayout) findViewById(R.id.order_refresh_layout);
        listView = (ExpandableListView) findViewById(R.id.order_recycle_list_view);
        deleteSelectedButton = (Button) findViewById(R.id.delete_selected_button);
        restoreSelectedButton = (Button) findViewById(R.id.restore_selected_button);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.order_status_text);
        restoreLayout = (LinearLayout) findViewById(R.id.quick_link_bar);
        selectAllLayout = (LinearLayout) findViewById(R.id.select_all_layout);
        // The views must be found before these steps run. calculateSize goes last so it and
        // updateEmptyState see the loaded list.
        loadIntentData();
        initLayout();
        calculateSize();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result 100 to the caller instead of the default cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(100);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
