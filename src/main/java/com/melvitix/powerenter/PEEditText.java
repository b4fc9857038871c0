/*
 * Password field backed by PEKeyBoard. initialize must run before any other call, because it
 * creates the keyboard and registers this view as the keyboard's update callback. Touches open the
 * secure keyboard instead of the system input method. When the keyboard reports a change, the
 * field shows one mask character per stored character. getValue, validity_check and clear forward
 * to the keyboard.
 */
package com.melvitix.powerenter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 密码输入框：点击时弹出安全键盘(PEKbdActivity)，框内只显示与输入长度相同的掩码，
 * 明文由键盘保存，取值时返回密文
 */
public class PEEditText extends EditText implements PEKeyBoardUpdateInterface {

	PEKeyBoard keyboard;

	public PEEditText(Context context) {
		super(context);
	}

	public PEEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(PEEditTextAttrSet attrSet) {
		initialize(attrSet, null);
	}

	public void initialize(PEEditTextAttrSet attrSet, Activity activity) {
		// The keyboard attaches to the given activity if there is one, otherwise to this view's
		// context.
		keyboard = new PEKeyBoard(activity != null ? activity : getContext(), attrSet.name);
		keyboard.initPESoftKeyBoard(attrSet);
		keyboard.setUpdateInterface(this);
		// A textColor of 0 keeps the field's current color.
		if (attrSet.textColor != 0) {
			setTextColor(attrSet.textColor);
		}
	}

	public void setPublicKey(String publicKey) {
		keyboard.setPublicKey(publicKey);
	}

	/**
	 * @param encryptFactor 加密因子
	 * @return 输入内容的密文
	 */
	public String getValue(String encryptFactor) {
		return keyboard.getValue(encryptFactor);
	}

	/**
	 * @return 0合法，-1为空，-2长度不符，-3内容不符合规则
	 */
	public int validity_check() {
		return keyboard.validity_check();
	}

	public void clear() {
		keyboard.clear();
		setText("");
	}

	public void onDestroy() {
		if (keyboard != null) {
			keyboard.PEkbdClosed();
			keyboard.closePEKbd();
			keyboard.destroy();
		}
	}

	@Override
	public boolean onCheckIsTextEditor() {
		// 不弹出系统输入法
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This returns true for every event, so default text editing never runs, and the keyboard
		// opens only when the finger lifts.
		if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && keyboard != null) {
			requestFocus();
			keyboard.openPEKbd();
			performClick();
		}
		return true;
	}

	@Override
	public void androidValueChanged() {
		// A negative length is treated as zero; a length of 3 shows three ● characters.
		int length = Math.max(0, keyboard.getLength());
		StringBuilder mask = new StringBuilder();
		for (int i = 0; i < length; i++) {
			mask.append('\u25CF');
		}
		setText(mask);
	}

	@Override
	public void androidClearTextChanged() {
		setText("");
	}
}
