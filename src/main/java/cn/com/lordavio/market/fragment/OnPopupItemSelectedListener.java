/*
 * Callback through which TypePopupWindow reports the index of a tapped list row.
 */
package cn.com.lordavio.market.fragment;

public interface OnPopupItemSelectedListener {

    void OnItemClickListener(int position);

}
