/*
 * Holds the title bar, title, content layout and content views of one InfoListAdapter row. It is
 * created once per inflated row and kept in the row's tag.
 */
package cn.com.braretro.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class InfoListViewHolder {
	final InfoListAdapter host;

	/**
	 * 标题栏
	 */
	public LinearLayout titleLayout;
	
	/**
	 * 标题
	 */
	public TextView titleView;

	
	/**
	 * 内容层
	 */
	public LinearLayout contentLayout;
	
	/**
	 * 内容
	 */
	public TextView contentView;

	public InfoListViewHolder(InfoListAdapter host) {
		this.host = host;
	}
}
