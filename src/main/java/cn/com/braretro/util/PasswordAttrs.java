package cn.com.braretro.util;

import com.melvitix.powerenter.PEEditTextAttrSet;

/**
 * 密码输入插件属性
 */
public class PasswordAttrs {

	/**
	 * 登录密码
	 */
	public static PEEditTextAttrSet passwordLoginAttrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordlogin";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 0;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 8;
		set.maxLength = 20;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.accept = "^([0-9]+[a-zA-Z]+[a-zA-Z0-9!@#$%_]*)|([a-zA-Z]+[0-9]+[a-zA-Z0-9!@#$%_]*)$";
		set.encryptType = 5;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
							// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 登录密码1
	 */
	public static PEEditTextAttrSet passwordLogin1Attrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordlogin1";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 0;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 8;
		set.maxLength = 20;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.accept = "^([0-9]+[a-zA-Z]+[a-zA-Z0-9!@#$%_]*)|([a-zA-Z]+[0-9]+[a-zA-Z0-9!@#$%_]*)$";
		set.encryptType = 5;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
		// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 登录密码2
	 */
	public static PEEditTextAttrSet passwordLogin2Attrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordlogin2";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 0;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 8;
		set.maxLength = 20;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.accept = "^([0-9]+[a-zA-Z]+[a-zA-Z0-9_]*)|([a-zA-Z]+[0-9]+[a-zA-Z0-9_]*)$";
		set.encryptType = 5;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
		// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 交易密码
	 */
	public static PEEditTextAttrSet tradePasswordAttrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordtrade";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 1;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 6;
		set.maxLength = 6;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.encryptType = 1;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
							// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 交易密码2
	 */
	public static PEEditTextAttrSet tradePassword2Attrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordtrade2";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 1;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 6;
		set.maxLength = 6;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.encryptType = 1;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
							// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 交易密码3
	 */
	public static PEEditTextAttrSet tradePassword3Attrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordtrade3";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 1;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 6;
		set.maxLength = 6;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.encryptType = 1;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
							// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 交易密码4
	 */
	public static PEEditTextAttrSet tradePassword4Attrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordtrade4";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 1;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 6;
		set.maxLength = 6;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.encryptType = 1;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
							// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 交易密码5
	 */
	public static PEEditTextAttrSet tradePassword5Attrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordtrade5";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 1;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = false;
		set.minLength = 6;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.maxLength = 6;
		set.encryptType = 1;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
		// 4=SM2 5=RSA 6=SM4
		return set;
	}

	/**
	 * 交易密码6
	 */
	public static PEEditTextAttrSet tradePassword6Attrs() {
		PEEditTextAttrSet set = new PEEditTextAttrSet();
		set.name = "passwordtrade6";// 输入框名称
		set.clearWhenOpenKbd = true;// 弹出键盘是否需要清空文本
		set.softkbdType = 1;// 0:大写键盘,1:小数字键盘,2:小写键盘,3:大数字键盘
		set.softkbdMode = 0;// 0.自定义划入划出,1.自定义底部升起,2.自定义全屏,3.系统方式
		set.kbdRandom = false;// 是否随机
		set.kbdVibrator = false;// 按键震动反馈
		set.whenMaxCloseKbd = true;
		set.minLength = 6;
		set.inScrollView = true;// 是否在ScrollView控件中
		set.maxLength = 6;
		set.encryptType = 1;// 加密方式,0=AES_ECB 1=3DES_ECB 2=AES_CBC 3=3DES_CBC
		// 4=SM2 5=RSA 6=SM4
		return set;
	}
}
