/*
 * Feeds a ListView with news entries. For each row it inflates news_item once, keeps its title and
 * date TextViews in a NewsViewHolder stored as the view's tag, and then fills them from the
 * NewInfo at that position.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.NewInfo;

import java.util.ArrayList;

/**
 * 新闻展示adapter
 */
public class NewsListAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 新闻内容列表
     */
    private ArrayList items;

    /**
     * The list is kept by reference, so the caller's later changes show once the list is refreshed
     * with notifyDataSetChanged.
     */
    public NewsListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        // A null convertView means there is no recycled row to reuse. Otherwise the holder stored
        // in the tag is reused, which saves repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.news_item, parent, false);
            holder = new NewsViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        // Every element must be a NewInfo; any other type throws ClassCastException here.
        NewInfo item = (NewInfo) items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.dateView.setText(item.getCreateDate());
        return convertView;
    }
}
