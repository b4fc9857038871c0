/*
 * Handles delete clicks. It reads the row position back from the clicked view's tag, looks up that
 * shop's seq in the adapter's list and passes both to cancelCollection.
 */
package cn.com.braretro.adapter;

import android.view.View;

import cn.com.braretro.entity.ShopStoreCollectionInfo;

class ShopDeleteClickListener implements View.OnClickListener {
    final ShopCollectionAdapter adapter;

    ShopDeleteClickListener(ShopCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // getView stores the tag as an int, so converting it with toString and parseInt recovers
        // the position.
        int position = Integer.parseInt(v.getTag().toString());
        String id = ((ShopStoreCollectionInfo) (adapter.items.get(position))).getSeq();
        adapter.cancelCollection(id, position);
    }
}
