/*
 * Binds a list of BonusInfo items to rows of the bonus_list_item3 layout, showing one name per
 * row. getView inflates a row only when no recycled view is passed in and keeps a SimpleViewHolder
 * in the row's tag, so a recycled row skips the findViewById lookup.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;

import java.util.ArrayList;

public class BonusListAdapter3 extends BaseAdapter {

	/**
	 * 表项
	 */
	private ArrayList items;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 功能： 构造方法 参数：表项 返回值：无
	 */
	public BonusListAdapter3(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * 功能： 取表项数量 参数：无 返回值：表项数量
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * 功能： 取表项内容 参数：位置 返回值：表项内容
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * 功能： 取表项ID 参数：位置 返回值：表项ID
	 */
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	/**
	 * 功能： 取显示视图 参数：位置、原显示视图、界面元素父级 返回值：显示视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SimpleViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bonus_list_item3, null);

			viewHolder = new SimpleViewHolder(this);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.bonus_name);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SimpleViewHolder) convertView.getTag();
		}

		BonusInfo info = (BonusInfo) items.get(position);

		// Only a caType of exactly "r" shows the reference name unchanged; any other value, null
		// included, shows the user name after passing it through FormatUtils.maskAllButLast.
		if ("r".equals(info.getCaType())) {
			// 被推荐人姓名
			viewHolder.nameView.setText(info.getRefName());
		} else {
			// 被推荐人姓名
			String refName = info.getUserName();
			viewHolder.nameView.setText(FormatUtils.maskAllButLast(refName));
		}

		return convertView;
	}
}
