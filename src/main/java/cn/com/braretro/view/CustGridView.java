package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可嵌套在ScrollView中完整展开的GridView（即NoScrollGridView）
 */
public class CustGridView extends NoScrollGridView {

	public CustGridView(Context context) {
		super(context);
	}

	public CustGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
