/*
 * Opens the full-screen picture screen for a tapped image in the goods detail pager, sending the
 * fragment's image list and the tapped index.
 */
package cn.com.lordavio.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.lordavio.market.activity.GoodsShowBigPicture;

final class GoodsImageClickListener implements View.OnClickListener {

       final GoodsImagePagerAdapter adapter;

       /**
        * Pager position captured when the adapter built this page; it is sent unchanged as the
        * "position" extra.
        */
       private final int position;

       GoodsImageClickListener(GoodsImagePagerAdapter adapter, int position) {
           this.adapter = adapter;
           this.position = position;
       }

       @Override
       public void onClick(View view) {
           // The intent uses the fragment's activity as context, so the fragment must still be
           // attached when the click arrives.
           Intent intent = new Intent(adapter.fragment.getActivity(), GoodsShowBigPicture.class);
           Bundle bundle = new Bundle();
           // Passes the fragment's whole imgList inside a nested bundle under "bundle", and the
           // start index as "position".
           bundle.putSerializable("ImageList", adapter.fragment.imgList);
           intent.putExtra("bundle", bundle);
           intent.putExtra("position", position);
           adapter.fragment.startActivity(intent);
       }
   }
