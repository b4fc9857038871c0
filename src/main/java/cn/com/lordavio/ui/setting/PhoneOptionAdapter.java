/*
 * Turns a list of maps into one-line rows for KeFuPhoneActivity's phone options. Each row is
 * inflated once from customer_item, and its TextView is cached in an OptionViewHolder kept as the
 * view's tag. Every bind shows the map's "text" entry. Item ids are just the positions.
 */
package cn.com.lordavio.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.com.lordavio.R;

/**
 * 自定义adapter
 */
public class PhoneOptionAdapter extends BaseAdapter {
    final KeFuPhoneActivity owner;
    private Context context;
    /**
     * Every element must be a HashMap whose "text" value is a String, because getView casts both
     * without checking.
     */
    private ArrayList items;

    /**
     * The list is held by reference, so changes to it appear after notifyDataSetChanged.
     */
    public PhoneOptionAdapter(KeFuPhoneActivity activity, Context context,
                              ArrayList items) {
        this.owner = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * 获取List的总条数
     */
    public int getCount() {
        return this.items.size();
    }

    /**
     * 根据position获取该条数据对象
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取条目id
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * 生成条目视图
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder viewHolder;
        // A null convertView means there is no recycled row; otherwise its tag is the holder set
        // in this branch earlier.
        if (convertView == null) {
            // 找到listitem的xml布局文件，并实例化
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // 参数一：xml布局文件 参数二：父布局 参数三：是否加载到该布局下面
            convertView = inflater.inflate(R.layout.customer_item, parent,
                    false);
            viewHolder = new OptionViewHolder(this);
            // listitem中只有一个控件
            viewHolder.textView = (TextView) convertView
                    .findViewById(R.id.kehu_dianhua);
            // 将holder的东西存到convertView中
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OptionViewHolder) convertView.getTag();
        }

        // 进行值的接收
        HashMap map = (HashMap) items.get(position);
        // A missing "text" key gives null, which the TextView shows as empty.
        viewHolder.textView.setText((String) map.get("text"));
        return convertView;
    }
}
