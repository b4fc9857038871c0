/*
 * Shows a non-cancelable, full-width, centered dialog with one button. Tapping the button runs the
 * optional listener and then cancels the dialog. That button is the only way to close it, because
 * setCancelable(false) blocks the back key and outside taps.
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

import cn.com.lordavio.R;

public class SingleButtonDialog extends Dialog implements View.OnClickListener {

	private Button closeButton;
	private Context context;
	private View.OnClickListener listener;

	/**
	 * listener may be null, and the button then only closes the dialog.
	 */
	public SingleButtonDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.fullscreen_dialog);
		this.context = context;
		if (listener != null) {
			this.listener = listener;
		}
	}

	@Override
	public void onClick(View v) {
		// The listener runs before cancel(), so work it starts, such as opening the share dialog,
		// begins while this dialog is still showing.
		switch (v.getId()) {
		case R.id.bankcode_image:
			if (this.listener != null)
				this.listener.onClick(v);
			break;
		}
		cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.single_button_dialog);
		this.closeButton = (Button) findViewById(R.id.bankcode_image);
		this.closeButton.setOnClickListener(this);
		WindowManager windowManager = ((WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE));
		Display display = windowManager.getDefaultDisplay();
		// Matches the window width to the display width so the dialog spans the screen
		// horizontally.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = display.getWidth();
		getWindow().setAttributes(lp);
		getWindow().setWindowAnimations(R.style.transfer_dialog_window_anim);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(false);
	}
}
