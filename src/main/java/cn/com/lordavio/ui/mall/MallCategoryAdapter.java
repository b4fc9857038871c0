/*
 * Shows the activity's firstLevelList as category rows. It reads the list afresh on every call, so
 * changes appear once the adapter is notified. Each row is inflated once, and its views are cached
 * in a CategoryViewHolder stored as the row tag. The row at the activity's selectedIndex is drawn
 * highlighted with a visible icon, and every other row gets the plain gray style.
 */
package cn.com.lordavio.ui.mall;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.CategoryInfo;
import cn.com.lordavio.R;

class MallCategoryAdapter extends BaseAdapter {
	final MallCategoryActivity activity;

	MallCategoryAdapter(MallCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.firstLevelList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.firstLevelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id shifts whenever the list order or length
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			holder = new CategoryViewHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.category_list_item, parent, false);
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.category_name));
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.iconView));
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		holder.nameView.setText(((CategoryInfo) this.activity.firstLevelList.get(position)).getName());
		// Both branches set visibility, text color and background, because a recycled row may
		// still carry the other style.
		if (this.activity.selectedIndex == position) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView
					.setBackgroundResource(R.drawable.bg_category_item_select);
			holder.nameView.setTextColor(Color
					.parseColor("#0085d0"));
			holder.nameView
					.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			holder.iconView
					.setVisibility(View.INVISIBLE);
			holder.nameView.setTextColor(this.activity
					.getResources().getColor(R.color.text_color_gray));
			holder.nameView
					.setBackgroundColor(Color.parseColor("#f2f2f2"));

		}
		return convertView;

	}
}
