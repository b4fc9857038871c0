/*
 * Runs OperationLogQry's first operation-log query. An accepted reply sets the paging numbers on
 * the owner and parses the List array into records. It then opens OperationLogQryList with those
 * records, the date range from this screen, the data type given at construction and the paging
 * values. An accepted reply with no rows shows a notice dialog instead. The progress dialog is
 * closed before any parsing.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.OperationLogParser;
import cn.com.braretro.util.DialogUtils;

class OperationLogCallback implements ResultCallback {
    final OperationLogQry owner;
    /**
     * 查询的数据类型
     */
    private final String dataType;

    /**
     * This class never reads dataType itself; it only passes it to the list page as the "dataType"
     * extra.
     */
    OperationLogCallback(OperationLogQry qry, String dataType) {
        this.owner = qry;
        this.dataType = dataType;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object responseString) {
        owner.activity.dismissDialog();
        JSONObject responseObject = JSON.parseObject(responseString.toString());
        if (owner.activity.checkResponse(responseObject)) {
            // pageCount counts the pages after the first. For example, 45 records at 20 per page
            // gives 2, and 40 gives 2 − 1 = 1.
            owner.recordNumber = Integer.parseInt(responseObject
                    .getString("recordNumber"));
            // Like recordNumber above, this goes through Integer.parseInt, which throws
            // NumberFormatException on a missing or non-numeric value.
            owner.pageSize = Integer.parseInt(responseObject
                    .getString("pageSize"));
            // pageSize must be non-zero, since integer division by zero throws
            // ArithmeticException.
            owner.pageCount = owner.recordNumber / owner.pageSize;
            // The pageCount != 0 guard keeps zero records from going to -1: 0 / 20 = 0 stays 0.
            if (owner.pageCount != 0
                    && owner.recordNumber % owner.pageSize == 0) {
                owner.pageCount--;
            }
            JSONArray jsonArray = responseObject
                    .getJSONArray("List");
            if (jsonArray.size() > 0) {
                OperationLogParser operationLogParser = new OperationLogParser();
                owner.records = operationLogParser
                        .parseOperationLogs(jsonArray);
                // 跳转到操作日志列表页，传递起止时间
                Intent intent = new Intent(owner, OperationLogQryList.class);
                //使用bundle传递序列化对象
                Bundle bundle = new Bundle();
                // records is stored as a Serializable, so its elements must be serializable for
                // the Bundle to be written.
                bundle.putSerializable("operList", owner.records);
                intent.putExtra("bundle", bundle);
                // Both dates are read from the fields when the reply arrives, so any edit made
                // while the request was pending is what gets sent.
                intent.putExtra("Startdata", owner.beginDateEdit
                        .getText().toString());
                intent.putExtra("Enddata", owner.endDateEdit
                        .getText().toString());
                // 传入查询的默认分类
                intent.putExtra("dataType", dataType);
                // 传入分页数据
                intent.putExtra("recordNumber", owner.recordNumber);
                // Only the record count and page size go on; the list page receives no pageCount.
                intent.putExtra("pageSize", owner.pageSize);
                owner.startActivity(intent);
            } else {
                // With zero rows the user stays on this screen, and the paging values set above
                // remain on the owner.
                DialogUtils.showNoticeDialog(owner, "暂无明细",
                        null);
            }
        }
    }
}
