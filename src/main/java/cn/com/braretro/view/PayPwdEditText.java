/*
 * Draws a six-box password field over a PEEditText. onDraw paints a grey outline split by five
 * dividers, then one black dot per entered character, centred in its box. It never calls the
 * parent's onDraw, so the typed characters themselves are not rendered.
 */
package cn.com.braretro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.melvitix.powerenter.PEEditText;

/**
 * 六位支付密码框：六个方格，每输入一位在格中显示一个圆点
 */
public class PayPwdEditText extends PEEditText {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PayPwdEditText(Context context) {
		super(context);
	}

	public PayPwdEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each box is a sixth of the width. At 300px wide, the dots sit at x = 25, 75, and so on
		// up to 275.
		float boxWidth = getWidth() / 6f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.parseColor("#cccccc"));
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
		for (int i = 1; i < 6; i++) {
			canvas.drawLine(boxWidth * i, 0, boxWidth * i, getHeight(), paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		// Caps the dots at six, so characters beyond the sixth draw nothing more.
		int length = Math.min(6, getText().length());
		for (int i = 0; i < length; i++) {
			// The radius is an eighth of the smaller of box width and view height, so the dots
			// shrink to fit whichever is tighter.
			canvas.drawCircle(boxWidth * (i + 0.5f), getHeight() / 2f, Math.min(boxWidth, getHeight()) / 8, paint);
		}
	}
}
