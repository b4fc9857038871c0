package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.braretro.entity.MessageInfo;
import cn.com.braretro.entity.NewInfo;

import java.util.ArrayList;

/**
 * 新闻滚动条：资讯标题与市场信息标题依次向上翻动，点击回调当前条目位置
 */
public class FlipTextView extends ViewFlipper {

	OnFlipItemClickListener itemClickListener;

	public FlipTextView(Context context) {
		super(context);
	}

	public FlipTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNewData(ArrayList newsList, ArrayList marketList,
			OnFlipItemClickListener listener, RelativeLayout moreLayout) {
		itemClickListener = listener;
		stopFlipping();
		removeAllViews();
		for (int i = 0; i < newsList.size(); i++) {
			addTitle(((NewInfo) newsList.get(i)).getTitle());
		}
		for (int i = 0; i < marketList.size(); i++) {
			addTitle(((MessageInfo) marketList.get(i)).getTitle());
		}
		// 没有数据时隐藏提示层
		if (getChildCount() == 0) {
			moreLayout.setVisibility(View.INVISIBLE);
			return;
		}
		moreLayout.setVisibility(View.VISIBLE);
		if (getChildCount() > 1) {
			TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f);
			in.setDuration(500);
			TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, -1f);
			out.setDuration(500);
			setInAnimation(in);
			setOutAnimation(out);
			setFlipInterval(3000);
			startFlipping();
		}
	}

	private void addTitle(String title) {
		TextView textView = new TextView(getContext());
		textView.setText(title);
		textView.setSingleLine(true);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setOnClickListener(new FlipItemClickListener(this, getChildCount()));
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
