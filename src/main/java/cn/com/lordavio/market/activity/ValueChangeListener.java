/*
 * Callback that reports a changed value together with its index.
 */
package cn.com.lordavio.market.activity;

public interface ValueChangeListener {
	
	/**
	 * 值变化监听
	 *
	 */
	void onValueChanged(int index , String selectedValue);

}
