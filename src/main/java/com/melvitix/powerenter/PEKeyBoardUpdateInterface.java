/*
 * Callbacks for when the secure keyboard's input changes or is cleared.
 */
package com.melvitix.powerenter;

/**
 * 安全键盘输入内容变化的回调
 */
public interface PEKeyBoardUpdateInterface {
	void androidValueChanged();

	void androidClearTextChanged();
}
