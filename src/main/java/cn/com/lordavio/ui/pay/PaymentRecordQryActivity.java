/*
 * Screen that lists saved utility payment records and lets the user pick one to reuse or delete.
 * onCreate loads the records with a post request whose reply handler fills records and
 * filteredRecords and sets the adapter. Pulling for more fetches a further page while totalCount
 * exceeds loadedCount. Tapping a row stores it as selectedRecord and opens a dialog: its confirm
 * button returns the record to the caller, and its delete button removes it on the server and
 * reloads the list.
 */
package cn.com.lordavio.ui.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import cn.com.braretro.adapter.UtilityFeeListAdapter;
import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentRecordQryActivity extends BaseActivity implements OnItemClickListener, LoadMoreListener {

    ArrayList records;
    /**
     * records holds every parsed entry, while filteredRecords holds only those of fee type "1" or
     * "2". filteredRecords is the list the adapter shows, so row positions index into it.
     */
    ArrayList filteredRecords;

    UtilityFeeListAdapter adapter;

    RefreshListView listView;

    private int offset, pageSize, loadedCount, totalCount;

    PaymentInfo selectedRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_record_list);

        initHeader(this);
        showTitle("水电常用缴费记录");

        initViews();
        loadRecords();
    }

    private void initViews() {
        listView = (RefreshListView) findViewById(R.id.id_listview);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Also called after a successful delete, so a reload rebuilds both lists and the adapter from
     * scratch.
     */
    final void loadRecords() {
        activity.showDialog();

        HashMap requestData = new HashMap();

        String url = "https://mobile.example/portal/RecordQry.do";
        activity.requestPost(url, requestData, new RecordQryResponseHandler(this));
    }

    /**
     * Unlike loadRecords, the reply goes to the more-handler, which appends to the existing lists
     * instead of replacing them.
     */
    private void loadMoreRecords() {
        activity.showDialog();

        HashMap requestData = new HashMap();

        String url = "https://mobile.example/portal/RecordQry.do";
        activity.requestPost(url, requestData, new RecordQryMoreResponseHandler(this));
    }

    private void showOperationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("选中或删除");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new RecordQrySelectDialogListener(this));

        builder.setNegativeButton("删除", new RecordQryDeleteClickListener(this));

        builder.create().show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes filteredRecords, the adapter's list, not records.
        selectedRecord = (PaymentInfo) filteredRecords.get(position);
        showOperationDialog();
    }

    @Override
    public void onLoadMoring() {
        // Another page is requested only while totalCount exceeds loadedCount, moving offset
        // forward by pageSize; otherwise the refresh state ends and a toast says there are no more
        // records.
        if (totalCount > loadedCount) {
            offset += pageSize;
            loadMoreRecords();
        } else {
            listView.onRefreshComplete();
            ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
        }
    }

}
