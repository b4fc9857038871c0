/*
 * Shows a full-width, centered dialog whose title and message both show one text, which callers
 * pass as an amount, above two buttons. The left button forwards to a View.OnClickListener and the
 * right button to a ViewClickCallback, and the dialog cancels itself after either. The status
 * string picks the right button's label, and status "3" also disables that button. Views exist
 * only after onCreate, so the text and listeners held since construction are applied there.
 */
package cn.com.lordavio.ui.bonus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lordavio.R;

public class BonusAmountDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private TextView titleView, messageView;
	private Button leftButton, rightButton;
	private String message, status;
	private ViewClickCallback rightCallback;
	private View.OnClickListener leftListener;

	/**
	 * Either listener may be null, and the matching button then only closes the dialog. status
	 * must not be null, because onCreate calls equals on it.
	 */
	public BonusAmountDialog(Context context, String message, String status,
			ViewClickCallback callback, View.OnClickListener listener) {
		super(context, R.style.fullscreen_dialog);
		this.context = context;
		this.message = message;
		this.status = status;
		if (listener != null) {
			this.leftListener = listener;
		}
		if (callback != null) {
			this.rightCallback = callback;
		}
	}

	@Override
	public void onClick(View v) {
		// The button's handler runs before cancel(), so a handler that reloads data or opens
		// another dialog starts while this one is still on screen. A click from any other view
		// just closes the dialog.
		switch (v.getId()) {
		case R.id.share_btn:
			if(this.leftListener!=null)
				this.leftListener.onClick(v);
			break;
		case R.id.keep_btn:
			if(this.rightCallback!=null)
				this.rightCallback.onAction(v);
			break;
		}
		cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_dialog);
		this.titleView = (TextView) findViewById(R.id.title);
		this.leftButton = (Button) findViewById(R.id.share_btn);
		this.rightButton = (Button) findViewById(R.id.keep_btn);
		this.messageView = (TextView) findViewById(R.id.content);

		// With status "3" the right button is disabled. The left button is then the only way out,
		// because setCancelable(false) below blocks the back key and outside taps.
		if (this.status.equals("3")) {
			this.titleView.setText(this.message);
			this.messageView.setText("" + this.message+"");
			this.rightButton.setText("到账啦到账啦！！！");
			this.rightButton.setEnabled(false);
		} else {
			this.titleView.setText(this.message);
			this.messageView.setText("" + this.message+"");
			this.rightButton.setText("赶紧领回账户里呦");
		}

		this.rightButton.setOnClickListener(this);
		this.leftButton.setOnClickListener(this);
		// The window width is set to the full display width and the gravity to center, so the
		// dialog spans the screen horizontally.
		WindowManager windowManager = ((WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE));
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = display.getWidth();
		getWindow().setAttributes(lp);
		getWindow().setWindowAnimations(R.style.transfer_dialog_window_anim);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(false);
	}
}
