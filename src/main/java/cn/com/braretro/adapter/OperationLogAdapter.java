/*
 * Shows operation-log rows in a ListView. Each row is inflated from transection_item, and its
 * time, name and state TextViews are cached in an OperationLogViewHolder kept as the view's tag.
 * The row is then filled from the OperationLogInfo at that position, with the journal state code
 * turned into display text by FormatUtils.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.OperationLogInfo;
import cn.com.braretro.util.FormatUtils;

import java.util.ArrayList;

/**
 * 操作日志展示adapter
 */
public class OperationLogAdapter extends BaseAdapter {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 日志列表
     */
    private ArrayList logs;

    /**
     * Holds the caller's list by reference. It must hold only OperationLogInfo objects, since
     * getView casts each element.
     */
    public OperationLogAdapter(Context context, ArrayList logs) {
        this.context = context;
        this.logs = logs;
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OperationLogViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so layout_ attributes on the root of transection_item are
            // not applied and the ListView gives the row default layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.transection_item, null);
            holder = new OperationLogViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.trsTime);
            holder.nameView = (TextView) convertView.findViewById(R.id.trsName);
            holder.stateView = (TextView) convertView.findViewById(R.id.trsFlg);
            convertView.setTag(holder);
        } else {
            holder = (OperationLogViewHolder) convertView.getTag();
        }

        OperationLogInfo item = (OperationLogInfo) logs.get(position);
        holder.nameView.setText(item.getPrdName());
        holder.timeView.setText(item.getTrsTime());
        // The raw journal state is not shown directly; FormatUtils.getTransactionStatusText maps
        // it to text.
        holder.stateView.setText(FormatUtils.getTransactionStatusText(item
                .getJnlState()));
        return convertView;
    }

}
