/*
 * Callback with four actions on an order row, each given the row position.
 */
package cn.com.braretro.adapter;

public interface OrderDetailListener {
    public void onGoodDetail(int position);

    public void onAppraiseDetail(int position);

    public void onReFundDetail(int position);

    public void onStateClick(int position);
}
