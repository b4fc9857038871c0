/*
 * Second fixed sample GoodsDetailInfo for StoreNewGoodsList, with the same prices as the first and
 * a shorter name.
 */
package cn.com.lordavio.market.fragment;

import cn.com.braretro.entity.GoodsDetailInfo;

final class StoreNewGoodsSecond extends GoodsDetailInfo {

    final StoreNewGoodsList list;

    StoreNewGoodsSecond(StoreNewGoodsList list) {
        super();
        this.list = list;
        setGROUPPRICE("¥102.00");
        setPRICE("¥120.00");
        setCMNAME("风格迷情/情人节活动/海洋之心- Jack&Rose");
    }
}
