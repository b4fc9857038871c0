/*
 * Callbacks for selecting or removing the item at a given position.
 */
package cn.com.lordavio.market.activity;

/**
 * @ClassName: ItemActionListener
 */
public interface ItemActionListener {

    void onItemSelected(int position);

    void onItemRemoved(int position);
}
