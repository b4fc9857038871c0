/*
 * Status values passed to GestureLoginActivity.updateStatus by the login listeners, each holding a
 * message and an int color given at construction.
 */
package cn.com.lordavio.ui.logintype;

enum PatternStatus {

	// 等待输入手势密码
	DEFAULT("请输入您的手势密码", -5921371),

	// 重新输入
	CORRECT("请重新输入手势密码", -839109),

	// 输入点的个数不够
	LESSERROR("至少连接4个点，请重新输入", -839109),

	// 登陆成功
	LOGINSUCCESS("登录成功", -5921371),

	// 登录失败
	ERROR("登录失败", -839109);

	// 显示的文本
	String message;

	// 显示的文字颜色
	int color;

	PatternStatus(String message, int color) {
		this.message = message;
		this.color = color;
	}

}
