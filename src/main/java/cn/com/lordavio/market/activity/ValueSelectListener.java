package cn.com.lordavio.market.activity;

/**
 * Single-method callback that receives the tapped index and its value.
 */
public interface ValueSelectListener {
	
	/**
	 * 选择监听
	 *
	 * position 点击位置（用于获取选中selectedValue）
	 * selectedValue 选中的数据
	 */
	void onValueSelected(int position , String selectedValue);

}
