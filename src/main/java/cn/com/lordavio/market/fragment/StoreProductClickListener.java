/*
 * Opens the product detail screen for a tapped store grid item, passing the item's CMSEQ value
 * under the key "CMID".
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.GoodsDetailInfo;
import cn.com.lordavio.market.activity.GoodsDetail2Activity;

final class StoreProductClickListener implements AdapterView.OnItemClickListener {

       final StoreHome_PagerFragment fragment;

       StoreProductClickListener(StoreHome_PagerFragment fragment) {
           this.fragment = fragment;
       }

       @Override
       public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
           // Indexes goodsList by grid position, so the grid must list goods in the same order as
           // goodsList.
           String CMID = ((GoodsDetailInfo)fragment.goodsList.get(position)).getCMSEQ();
           Bundle bundle = new Bundle();
           bundle.putSerializable("CMID", CMID);
           fragment.startForwardIntent(GoodsDetail2Activity.class, bundle);
       }
   }
