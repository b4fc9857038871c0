/*
 * Countdown that locks a send-code button and shows the remaining whole intervals in seconds. When
 * time runs out, or when reset is called, it unlocks the button and restores the send label.
 */
package cn.com.braretro.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class SmsCodeCountDownTimer extends CountDownTimer {
	private long intervalMillis = 1000;
	private Button button;
	
	public SmsCodeCountDownTimer(long millisInFuture, long intervalMillis, Button button) {
		// One millisecond is taken off the total. A 60000 ms count therefore starts at most at
		// 59999, and integer division shows 59 rather than 60.
		super(millisInFuture - 1, intervalMillis);
		this.button = button;
		this.intervalMillis = intervalMillis;
	}
	
	public void reset() {
		// cancel stops further ticks. onFinish is then called by hand, because a cancelled timer
		// never calls it.
		this.cancel();
		this.onFinish();
	}
	
	@Override
	public void onFinish() {
		this.button.setClickable(true);
		this.button.setText("发送验证码");
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		this.button.setClickable(false);
		this.button.setText(millisUntilFinished / this.intervalMillis + "秒");
	}
}
