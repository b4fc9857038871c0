/*
 * Callback contract between the shop-cart rows and the code that handles their operations; every
 * method identifies the item by its group and child position.
 */
package cn.com.braretro.adapter;

import android.view.View;
import android.widget.EditText;

/**
 * 购物车页面，对商品操作的接口
 * 1、减少数量
 * 2、添加数量
 * 3、计算价格
 * 4、删除商品
 * 5、收藏商品
 * */
public interface GoodsOperationListener {

    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);
    /**
     * Only doCalculate takes the EditText that holds the price, in place of a view and a checked
     * state.
     */
    public void doCalculate(int groupPosition, int childPosition, EditText showPriceView);
    public void doDeleteGoods(int groupPosition, int childPosition, View showCountView, boolean isChecked);
    public void doCollectGoods(int groupPosition, int childPosition, View showCountView, boolean isChecked);
}
