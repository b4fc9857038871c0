/*
 * Keeps a category row's icon and name views so MallCategoryAdapter can reuse them through the
 * row's tag instead of looking them up again.
 */
package cn.com.lordavio.ui.mall;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	ImageView iconView;
	TextView nameView;
	final MallCategoryAdapter adapter;

	CategoryViewHolder(MallCategoryAdapter mallCategoryAdapter) {
		this.adapter = mallCategoryAdapter;
	}
}
