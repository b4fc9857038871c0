/*
 * Pages through a gallery of large goods images, with one PictrueFragment per entry in the
 * activity's imageList. The page count is read from that list on each call, and each page gets a
 * full image address built from a fixed prefix plus the entry's big-image path.
 */
package cn.com.lordavio.market.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.braretro.entity.GoodsImageInfo;
import cn.com.lordavio.market.fragment.PictrueFragment;

class BigPicturePagerAdapter extends FragmentStatePagerAdapter {
    final GoodsShowBigPicture activity;

    public BigPicturePagerAdapter(GoodsShowBigPicture goodsshowbigpicture, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        activity = goodsshowbigpicture;
    }

    public int getCount() {
        return activity.imageList.size();
    }

    public Fragment getItem(int i) {
        // Index i is valid only while imageList keeps the size last reported by getCount; the path
        // from getImgBig is appended unchanged after the prefix.
        String s = (new StringBuilder("https://market.example/")).append(((GoodsImageInfo) activity.imageList.get(i)).getImgBig()).toString();
        return new PictrueFragment(s);
    }
}
