package cn.com.lordavio.market.fragment;

import java.util.ArrayList;

// Fixed sample goods shown in the new-goods grid
class StoreNewGoodsList extends ArrayList {

    final StoreNew_ItemFragment fragment;

    /**
     * Builds the list with exactly two fixed entries, the first entry and then the second.
     */
    StoreNewGoodsList(StoreNew_ItemFragment fragment) {
        super();
        this.fragment = fragment;
        add(new StoreNewGoodsFirst(this));
        add(new StoreNewGoodsSecond(this));
    }

}
