/*
 * Lists each state of gesture setup with its prompt and text color. DEFAULT, CORRECT and
 * CONFIRMCORRECT share one color, and the three error states share the other.
 */
package cn.com.lordavio.ui.logintype;

enum GestureSetStatus {

	// 等待绘制手势密码
	DEFAULT("请绘制手势密码", -5921371),

	// 第一次绘制完成，再次绘制
	CORRECT("请再次绘制手势密码", -5921371),

	// 输入点的个数不够
	LESSERROR("至少连接4个点，请重新绘制", -839109),

	// 两次绘制不一致
	CONFIRMERROR("与上次绘制不一致，请重新绘制", -839109),

	// 两次绘制一致
	CONFIRMCORRECT("设置成功", -5921371),

	// 设置失败
	ERROR("设置失败，请重新绘制", -839109);

	// 显示的文本
	String message;

	// 显示的文字颜色
	int color;

	GestureSetStatus(String message, int color) {
		this.message = message;
		this.color = color;
	}

}
