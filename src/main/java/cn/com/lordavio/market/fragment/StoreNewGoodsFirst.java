/*
 * A GoodsDetailInfo prefilled with a fixed group price, price and name, used as the first sample
 * entry of StoreNewGoodsList.
 */
package cn.com.lordavio.market.fragment;

import cn.com.braretro.entity.GoodsDetailInfo;

class StoreNewGoodsFirst extends GoodsDetailInfo {

    final StoreNewGoodsList list;

    StoreNewGoodsFirst(StoreNewGoodsList list) {
        super();
        this.list = list;
        setGROUPPRICE("¥102.00");
        setPRICE("¥120.00");
        setCMNAME("风格迷情/情人节活动/海洋之心/心动价 - Jack&Rose");
    }

}
