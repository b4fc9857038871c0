/*
 * Pages a fixed list of prebuilt ImageViews in a ViewPager for the goods detail fragment. Each
 * page object is the view itself, so isViewFromObject compares by identity. instantiateItem
 * attaches a click listener that opens the big picture screen at that position.
 */
package cn.com.lordavio.market.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

class GoodsImagePagerAdapter extends PagerAdapter {

    final GoodsDetailFragment fragment;

    /**
     * Views to page; getCount reports its size, so pages and views match one to one.
     */
    ArrayList imageViews;

    public GoodsImagePagerAdapter(GoodsDetailFragment fragment, ArrayList imageViews) {
        super();
        this.fragment = fragment;
        this.imageViews = imageViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)imageViews.get(position));
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try{
            // addView throws if the view already has a parent. The exception is only printed, and
            // the same view is still returned as the page object.
            container.addView((View)imageViews.get(position % imageViews.size()));
        }catch(Exception e){
            e.printStackTrace();
        }
        ((ImageView)imageViews.get(position)).setOnClickListener(new GoodsImageClickListener(this, position));
        return imageViews.get(position % imageViews.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
