/*
 * Settings object read by PEEditText.initialize and passed to the keyboard; a textColor of 0
 * leaves the field's color unchanged.
 */
package com.melvitix.powerenter;

/**
 * 密码输入框与安全键盘的属性
 */
public class PEEditTextAttrSet {
	public String name;
	public String accept;
	public short softkbdType;
	public short softkbdMode;
	public int encryptType;
	public int maxLength;
	public int minLength;
	public int textColor;
	public boolean kbdRandom;
	public boolean kbdVibrator;
	public boolean clearWhenOpenKbd;
	public boolean whenMaxCloseKbd;
	public boolean inScrollView;
}
