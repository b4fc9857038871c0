/*
 * Base class for web page keyboard callbacks: subclasses implement WebViewHandle, and both change
 * callbacks do nothing by default.
 */
package com.melvitix.powerenter;

/**
 * WebView页面中的安全键盘回调：键盘变化时以键盘的高和宽回调页面函数
 */
public abstract class PEWebWebHandleInterFace implements PEKeyBoardUpdateInterface {

	public abstract void WebViewHandle(String functionName, float height, float width);

	@Override
	public void androidValueChanged() {
	}

	@Override
	public void androidClearTextChanged() {
	}
}
