/*
 * Callback for a confirm button that passes the chosen index, value and title.
 */
package cn.com.lordavio.market.activity;

public interface ConfirmClickListener {
	
	/**
	 * 确认按钮点击监听
	 *
	 */
	void OnClickConfirmBtn(int index , String selectedValue,String title);

}
