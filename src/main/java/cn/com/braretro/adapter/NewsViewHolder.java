package cn.com.braretro.adapter;

import android.widget.TextView;

/**
 * 新闻展示ViewHolder
 */
class NewsViewHolder {
    /**
     * 新闻title
     */
    TextView titleView;
    /**
     * 新闻日期
     */
    TextView dateView;
}
