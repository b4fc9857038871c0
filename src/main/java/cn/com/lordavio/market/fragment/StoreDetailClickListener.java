/*
 * Routes clicks on the store detail screen by view id. Only the add-favorite button is handled,
 * and it calls the fragment's addFavorite.
 */
package cn.com.lordavio.market.fragment;

import android.view.View;

import cn.com.lordavio.R;

class StoreDetailClickListener implements View.OnClickListener {

    final StoreDetail_Fragment fragment;

    StoreDetailClickListener(StoreDetail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_shop_detail_add_favorite:
                fragment.addFavorite();
                break;
        }
    }
}
