package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 圆形菜单：菜单项(图标+文字)均匀排列在圆周上，布局文件中的子View居中作为中心项
 */
public class CircleMenuLayout extends ViewGroup {

	MenuClickListener menuClickListener;
	/**
	 * 布局文件中声明的中心View，菜单项在其后添加
	 */
	private int headerCount;

	public CircleMenuLayout(Context context) {
		super(context);
	}

	public CircleMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		headerCount = getChildCount();
		for (int i = 0; i < headerCount; i++) {
			getChildAt(i).setOnClickListener(new CircleMenuItemClickListener(this, -1));
		}
	}

	public void setMenuItemIconsAndTexts(int[] icons, String[] texts) {
		removeViews(headerCount, getChildCount() - headerCount);
		int count = icons != null ? icons.length : texts.length;
		for (int i = 0; i < count; i++) {
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER);
			if (icons != null) {
				ImageView iconView = new ImageView(getContext());
				iconView.setImageResource(icons[i]);
				item.addView(iconView);
			}
			if (texts != null && i < texts.length && texts[i].length() > 0) {
				TextView textView = new TextView(getContext());
				textView.setText(texts[i]);
				textView.setGravity(Gravity.CENTER);
				item.addView(textView);
			}
			item.setOnClickListener(new CircleMenuItemClickListener(this, i));
			addView(item);
		}
	}

	public void setOnMenuItemClickListener(MenuClickListener listener) {
		menuClickListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			size = MeasureSpec.getSize(widthMeasureSpec);
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), size);
		for (int i = 0; i < getChildCount(); i++) {
			int childSize = i < headerCount ? size / 3 : size / 4;
			int spec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
			getChildAt(i).measure(spec, spec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l, height = b - t;
		float cx = width / 2f, cy = height / 2f;
		int itemCount = getChildCount() - headerCount;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			float x = cx, y = cy;
			if (i >= headerCount) {
				// 从正上方开始顺时针排列
				float radius = Math.min(width, height) / 2f - w / 2f;
				double angle = Math.toRadians(-90 + 360.0 * (i - headerCount) / itemCount);
				x = (float) (cx + radius * Math.cos(angle));
				y = (float) (cy + radius * Math.sin(angle));
			}
			int left = (int) (x - w / 2f), top = (int) (y - h / 2f);
			child.layout(left, top, left + w, top + h);
		}
	}
}
