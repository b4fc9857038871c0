/*
 * Shows a list of title/content rows in which at most one row's content section is expanded.
 * getView fills each row from a Map holding "title" and "content" entries and records every newly
 * inflated content layout. showLayout later walks those recorded layouts and uses the position
 * each one carries in its tag to decide which layout is visible.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lordavio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoListAdapter extends BaseAdapter {

	private List data;
	/**
	 * Grows by one each time getView inflates a new row and is never cleared, so each recycled
	 * view appears in it exactly once.
	 */
	private List layouts = new ArrayList();
	/**
	 * Stays null until showLayout is first called; while it is null, getView leaves each content
	 * layout with the visibility it already had.
	 */
	private Integer expandedPosition = null;

	private Context context;
	private LayoutInflater inflater;

	public InfoListAdapter(Context context, List data) {
		this.context = context;
		this.data = data;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Expands the content layout bound to the given row position. A position outside
	 * the list collapses all of them.
	 */
	public void showLayout(int position) {

		expandedPosition = Integer.valueOf(position);
		for (int i = 0; i < layouts.size(); i++) {
			LinearLayout layout = (LinearLayout) layouts.get(i);
			// Integer.equals compares values, so after showLayout(2) the layout tagged 2 becomes
			// VISIBLE and the layouts tagged 0, 1 or 3 become GONE.
			if (expandedPosition.equals(layout.getTag())) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		InfoListViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.common_info_list_item,
					null);
			viewHolder = new InfoListViewHolder(this);

			viewHolder.titleLayout = (LinearLayout) convertView
					.findViewById(R.id.title_bar);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.content_layout);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);

			convertView.setTag(viewHolder);
			layouts.add(viewHolder.contentLayout);
		} else {

			viewHolder = (InfoListViewHolder) convertView.getTag();

		}

		Map map = (Map) data.get(position);
		viewHolder.titleView.setText((CharSequence) map.get("title"));
		viewHolder.contentView.setText((CharSequence) map.get("content"));
		
		// Each content layout is recorded once; its tag holds the row position it currently shows.
		viewHolder.contentLayout.setTag(Integer.valueOf(position));
		// Recycled rows need this: showLayout only set the views as they were bound at that
		// moment, so a view now bound to another position is shown or hidden again here.
		if (expandedPosition != null) {
			viewHolder.contentLayout.setVisibility(expandedPosition.intValue() == position
					? View.VISIBLE : View.GONE);
		}

		return convertView;
	}

}
