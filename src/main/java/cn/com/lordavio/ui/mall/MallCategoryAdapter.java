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

	MallCategoryAdapter(MallCategoryActivity paramMallCategoryActivity) {
		this.activity = paramMallCategoryActivity;
	}

	@Override
	public int getCount() {
		return this.activity.firstLevelList.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return this.activity.firstLevelList.get(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CategoryViewHolder localCategoryViewHolder;
		if (paramView == null) {
			localCategoryViewHolder = new CategoryViewHolder(this);
			paramView = this.activity.getLayoutInflater().inflate(
					R.layout.category_list_item, paramViewGroup, false);
			localCategoryViewHolder.nameView = ((TextView) paramView
					.findViewById(R.id.category_name));
			localCategoryViewHolder.iconView = ((ImageView) paramView
					.findViewById(R.id.iconView));
			paramView.setTag(localCategoryViewHolder);
		} else {
			localCategoryViewHolder = (CategoryViewHolder) paramView.getTag();
		}
		String str = ((CategoryInfo) this.activity.firstLevelList.get(paramInt)).getName();
		localCategoryViewHolder.nameView.setText(str);
		if (this.activity.selectedIndex == paramInt) {
			localCategoryViewHolder.iconView.setVisibility(View.VISIBLE);
			localCategoryViewHolder.iconView
					.setBackgroundResource(R.drawable.bg_category_item_select);
			localCategoryViewHolder.nameView.setTextColor(Color
					.parseColor("#0085d0"));
			localCategoryViewHolder.nameView
					.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			localCategoryViewHolder.iconView
					.setVisibility(View.INVISIBLE);
			localCategoryViewHolder.nameView.setTextColor(this.activity
					.getResources().getColor(R.color.text_color_gray));
			localCategoryViewHolder.nameView
					.setBackgroundColor(Color.parseColor("#f2f2f2"));

		}
		return paramView;

	}
}
