/*
 * Keeps up to ten named PEKeyBoard instances, each tied by list index to a PEEditTextAttrSet and
 * an init marker, and forwards calls addressed by keyboard name to the matching entry. Each
 * forwarding method scans the name list in order and acts on the first equal name. When no name
 * matches, it does nothing or returns a fixed value. The attribute setters only edit the stored
 * attribute set, which initPEKeyBoard passes to the keyboard the first time it runs for that name,
 * so the order is create, set attributes, then initialize and open. setUpdateInterface reports
 * keyboard size changes back to a page function through the held WebView.
 */
package com.melvitix.powerenter;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class PEWebProxyBridge extends Activity {
	/*
	 * 这是一个处理webView调到本地控件的一个代理类，对于webView中调到本地控件的事件都通过该类转发处理。 此类中只存放
	 * Javascript 可以调用的方法
	 */

	private Context PEcontext;
	// 存放当前的webView
	Object webView;
	// 存放当前存在的键盘以便管理
	@SuppressWarnings("rawtypes")
	private List PEKeyBoards;
	/**
	 * The names, attribute sets and init markers are parallel to PEKeyBoards: index i in each list
	 * describes the same keyboard, so every add or remove must change all four lists at the same
	 * index.
	 */
	@SuppressWarnings("rawtypes")
	private List PEKbdName;
	@SuppressWarnings("rawtypes")
	private List PEKbdattr;
	// 标记该键盘是否已生成,可优化以减小内存开销
	@SuppressWarnings("rawtypes")
	private List PEKbdinit;

	/**
	 * The WebView is stored as a plain Object, and the resize callback in setUpdateInterface casts
	 * it back to WebView before loading script into it.
	 */
	@SuppressWarnings("rawtypes")
	public PEWebProxyBridge(Context context, WebView webView) {
		super();
		PEcontext = context;

		this.webView = webView;
		PEKeyBoards = new ArrayList();
		PEKbdName = new ArrayList();
		PEKbdattr = new ArrayList();
		PEKbdinit = new ArrayList();
	}

	// js call interface list;
	public void clearKeyBoard(String kbname) {
		// TODO 清除控件值
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i)).clear();
				break;
			}
		}

	}

	public void closeKeyBoard(String kbname) {
		// TODO 关闭键盘
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i)).PEkbdClosed();
				break;
			}
		}
	}

	public boolean createKeyBoard(String kbname) {
		boolean flag = false;
		int i;
		if (kbname == null) {
			flag = false;
		} else {

			// At ten or more entries, the entry at index 0 is destroyed and removed from all four
			// lists before the lookup, so the count is at most ten after the add below.
			if (PEKeyBoards.size() >= 10) {
				// 优化居多
				((PEKeyBoard) PEKeyBoards.get(0)).destroy();
				PEKeyBoards.remove(0);
				PEKbdName.remove(0);
				PEKbdattr.remove(0);
				PEKbdinit.remove(0);
			}

			// 检测是否已经存在该控件
			if (!flag) {
				// If the name is already present, the call succeeds without creating a second
				// keyboard, so names stay unique.
				for (i = 0; i < PEKeyBoards.size(); i++) {
					if (((String) PEKbdName.get(i)).equals(kbname)) {
						flag = true;
						break;
					}
				}
			}

			if (!flag) {
				PEKeyBoard keyboard = new PEKeyBoard(PEcontext, kbname);
				PEEditTextAttrSet textAttrSet = new PEEditTextAttrSet();
				textAttrSet.name = kbname;
				PEKeyBoards.add(keyboard);
				PEKbdName.add(kbname);
				PEKbdattr.add(textAttrSet);
				// The marker starts as "False", and initPEKeyBoard treats any value other than
				// "Ture" as not yet initialized.
				PEKbdinit.add("False");
				flag = true;
			}
		}
		// Returns false only for a null name; both an existing keyboard and a newly created one
		// give true.
		return flag;
	}

	public void destroyKeyBoard(String kbname) {
		// 统一销毁键盘控件
		int i = 0;
		for (i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i)).destroy();
				// Removing at i shifts later entries down in every list alike, and the break stops
				// the loop before the shifted index is visited.
				PEKeyBoards.remove(i);
				PEKbdName.remove(i);
				PEKbdattr.remove(i);
				PEKbdinit.remove(i);
				break;
			}
		}
	}

	public String getContentDegree(String kbname) {
		String degree = null;
		// TODO 获取密码复杂度
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				degree = ((PEKeyBoard) PEKeyBoards.get(i)).getContentDegree();
				break;
			}
		}

		// Null when no keyboard has this name.
		return degree;
	}

	public int getContentType(String kbname) {
		// -11 stays as the result when no keyboard is named kbname.
		int type = -11;
		// TODO获取键盘输入内容类型
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				type = ((PEKeyBoard) PEKeyBoards.get(i)).getContentType();
				break;
			}
		}

		return type;
	}

	public String getKeyBoardHash(String kbname) {
		String hash = null;
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				hash = ((PEKeyBoard) PEKeyBoards.get(i)).getHash();
				break;
			}
		}
		// Null when no name matches.
		return hash;
	}

	public int getLength(String kbname) {
		// -11 is returned when no keyboard matches.
		int length = -11;
		// TODO 获取输入的长度
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				length = ((PEKeyBoard) PEKeyBoards.get(i)).getLength();
				break;
			}
		}
		return length;
	}

	public String getValue(String kbname, String publickey) {
		// publickey goes to the keyboard's getValue, and null comes back when no keyboard matches.
		String pemima = null;
		// TODO 获取加密过的输入
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				pemima = ((PEKeyBoard) PEKeyBoards.get(i)).getValue(publickey);
				break;
			}
		}
		return pemima;
	}

	// 根据ID决定键盘是否需要初始化
	public void initPEKeyBoard(String name) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(name)) {
				// Initialization runs once per keyboard: afterwards the marker is "Ture", so later
				// calls skip it even if the attributes have changed since.
				if (!((String) PEKbdinit.get(i)).equals("Ture")) {
					// 需要初始化
					((PEKeyBoard) PEKeyBoards.get(i))
							.initPESoftKeyBoard((PEEditTextAttrSet) PEKbdattr
									.get(i));
					PEKbdinit.set(i, "Ture");
				}
				break;
			}
		}
	}

	public void onSetEncryptFactor(String kbname, String factor) {
		// 设置WE加密的种子因子
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i)).setWEEncryptFactor(factor);
				break;
			}
		}
	}

	public void onSetEncryptPublicKey(String kbname, String publickey) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i))
						.setEncryptPublicKey(publickey);
				break;
			}
		}
	}

	public void onSetPublicKey(String kbname, String value) {
		// 设置软键盘的公钥
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i)).setPublicKey(value);
				break;
			}
		}
	}

	public void openKeyBoard(String kbname) {
		// 打开一个键盘
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i)).openPEKbd();
				break;
			}
		}
	}

	/**
	 * Unlike setEncryptType, this both writes the attribute set and calls the keyboard's
	 * reSetEncryptType, so a keyboard that is already initialized is told of the change.
	 */
	public void reSetEncryptType(String kbname, int type) {

		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).encryptType = type;
				((PEKeyBoard) PEKeyBoards.get(i)).reSetEncryptType(type);
				break;
			}
		}

	}

	/**
	 * Like the other methods that write to PEKbdattr, this only edits the stored attribute set,
	 * which reaches the keyboard when initPEKeyBoard passes it on.
	 */
	public void setAccept(String kbname, String accept) {
		// TODO 设置accept,即开发者希望可以输入的字符
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).accept = accept;
				break;
			}
		}
	}

	public void setClearWhenOpenKbd(String kbname, boolean flag) {

		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).clearWhenOpenKbd = flag;
				break;
			}
		}
	}

	/**
	 * Unlike the attribute setters, this sends the code map entry straight to the keyboard through
	 * setCodemap.
	 */
	public void setCodeMap(String kbname, int index, String code) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i)).setCodemap(index, code);
				break;
			}
		}
	}

	public void setEncryptType(String kbname, int encryptType) {
		// 设置加密类型
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).encryptType = encryptType;
				break;
			}
		}
	}

	public void setKeyBoardMode(String kbname, short mode) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).softkbdMode = mode;
				break;
			}
		}
	}

	public void setKeyBoardRandom(String kbname, boolean flag) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).kbdRandom = flag;
				break;
			}
		}
	}

	public void setKeyBoardType(String kbname, short type) {

		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).softkbdType = type;
				break;
			}
		}
	}

	public void setKeyBoardVibrator(String kbname, boolean flag) {
		// 开启或者关闭键盘时的震动功能
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).kbdVibrator = flag;
				break;
			}
		}

	}

	public void setMaxLength(String kbname, int maxlength) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).maxLength = maxlength;
				break;
			}
		}
	}

	public void setMinLength(String kbname, int minlength) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).minLength = minlength;
				break;
			}
		}
	}

	/**
	 * Stores the page function name on the keyboard and installs a callback that runs a named
	 * function in the WebView.
	 */
	public void setUpdateInterface(String kbname, String functionname) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEKeyBoard) PEKeyBoards.get(i))
						.setWebViewUpdateFuncName(functionname);

				((PEKeyBoard) PEKeyBoards.get(i))
						.setUpdateInterface(new PEWebWebHandleInterFace() {

							// For functionName onKbd, height 300 and width 720, the page runs
							// onKbd('300.0_720.0'): both floats are joined by an underscore inside
							// one quoted string.
							@Override
							public void WebViewHandle(String functionName,
									float height, float width) {
								// The callback checks the name it receives, and anything that is
								// not a dotted identifier path returns without loading any script.
								if (!isFunctionName(functionName)) {
									return;
								}
								// 回调页面中的函数，传入键盘的高和宽
								String handleCmd = functionName + "('" + height
										+ "_" + width + "')";
								((WebView) PEWebProxyBridge.this.webView)
										.loadUrl("javascript:" + handleCmd);
							}
						});

				break;
			}
		}

	}

	/**
	 * Accepts a name only if each dot-separated part is a Java identifier; for example,
	 * window.onKbd passes, while onKbd() or a.b. fails.
	 */
	private static boolean isFunctionName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		// The -1 limit keeps empty parts, so a leading, trailing or doubled dot gives an empty
		// part and the name is rejected.
		for (String part : name.split("\\.", -1)) {
			if (part.length() == 0
					|| !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int j = 1; j < part.length(); j++) {
				char c = part.charAt(j);
				// Identifier-ignorable characters count as Java identifier parts but are rejected
				// here as well.
				if (!Character.isJavaIdentifierPart(c)
						|| Character.isIdentifierIgnorable(c)) {
					return false;
				}
			}
		}
		return true;
	}

	public void setWhenMaxCloseKbd(String kbname, boolean flag) {
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				((PEEditTextAttrSet) PEKbdattr.get(i)).whenMaxCloseKbd = flag;
				break;
			}
		}

	}

	public int validity_check(String kbname) {
		// -11 when no keyboard matches; otherwise the result of the keyboard's own check.
		int type = -11;
		// 获取键盘输入内容的合法性校验结果
		for (int i = 0; i < PEKeyBoards.size(); i++) {
			if (((String) PEKbdName.get(i)).equals(kbname)) {
				type = ((PEKeyBoard) PEKeyBoards.get(i)).validity_check();
				break;
			}
		}

		return type;
	}

}
