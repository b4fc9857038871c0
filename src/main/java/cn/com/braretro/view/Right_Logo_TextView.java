package cn.com.braretro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 右上角斜贴的产品标签文字
 */
public class Right_Logo_TextView extends TextView {

	public Right_Logo_TextView(Context context) {
		super(context);
	}

	public Right_Logo_TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setExtractedText(String text) {
		setText(text);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.rotate(45, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restore();
	}
}
