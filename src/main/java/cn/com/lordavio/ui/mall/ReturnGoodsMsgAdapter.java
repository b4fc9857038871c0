/*
 * Lists the refund messages of ReturnGoodsDetailActivity, reading activity.itemList directly for
 * the count and rows and recycling row views through ReturnGoodsMsgViewHolder.
 */
package cn.com.lordavio.ui.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.KeyValueInfo;
import cn.com.lordavio.R;

/**
 * 退货留言适配器
 */
class ReturnGoodsMsgAdapter extends BaseAdapter {
    final ReturnGoodsDetailActivity activity;

    ReturnGoodsMsgAdapter(ReturnGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read live, so changes to itemList appear once notifyDataSetChanged is called.
        return activity.itemList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return activity.itemList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids do not follow an item when it moves.
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ReturnGoodsMsgViewHolder holder;

        // New rows are inflated without attaching to the parent and get a holder stored as the
        // tag; recycled rows reuse that tag instead of looking the views up again.
        if (view == null) {
            holder = new ReturnGoodsMsgViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.return_list_item, arg2, false);

            holder.titleView = (TextView) view.findViewById(R.id.returnMsgTitleText);
            holder.amountView = (TextView) view.findViewById(R.id.returnMsgAmountText);
            holder.timeView = (TextView) view.findViewById(R.id.returnMsgTimeText);
            view.setTag(holder);
        } else {
            holder = (ReturnGoodsMsgViewHolder) view.getTag();
        }

        // Each entry is a KeyValueInfo: key to title, value to amount, label to time.
        KeyValueInfo item = (KeyValueInfo) activity.itemList.get(position);
        holder.titleView.setText(item.getKey());
        holder.amountView.setText(item.getValue());
        holder.timeView.setText(item.getLabel());

        return view;
    }
}
