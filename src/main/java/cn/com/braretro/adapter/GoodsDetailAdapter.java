/*
 * Shows GoodsDetailInfo items as grid cells with a name, a yen price and an image loaded through
 * the shared image loader from a fixed base URL. getView inflates a cell once, strikes through the
 * old-price view at that time and caches the widgets in a GoodsDetailViewHolder tag. On each call
 * it sizes the image from the screen width and then binds the item.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.GoodsDetailInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageOptions;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GoodsDetailAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList goodsList;
    protected DisplayImageOptions displayOptions;
    /**
     * Shared singleton loader; the display options built in the constructor are passed with every
     * request.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public GoodsDetailAdapter(Context context, ArrayList goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        this.displayOptions = ImageOptions.defaultOptions();
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsDetailViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_home_rethot_gridview_item, parent, false);
            // The minimum height of 100 is in pixels, not dp, so its visual size varies with
            // screen density.
            convertView.setMinimumHeight(100);
            convertView.requestLayout();

            holder = new GoodsDetailViewHolder(this);
            holder.priceView = (TextView) convertView.findViewById(R.id.grid_item_price);
            holder.oldPriceView = (TextView) convertView.findViewById(R.id.grid_item_oldprice);
            holder.nameView = (TextView) convertView.findViewById(R.id.grid_item_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_item_img);

			/* 给原价数据添加删除线 */
            holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The strike-through is applied only at inflation; a recycled view keeps its paint
            // flags, so later binds do not repeat it.
            convertView.setTag(holder);
        } else {
            holder = (GoodsDetailViewHolder) convertView.getTag();
        }

		/* 按照屏幕宽度为控件高度赋值 */
        int width = DeviceInfo.getScreenWidth(context);
        LayoutParams params = holder.imageView.getLayoutParams();
        // The height is half the screen width minus 10 dp in pixels: 1080 px wide with 10 dp at 30
        // px gives 510.
        params.height = width / 2 - DeviceInfo.dpToPx(context, 10.0F);
        holder.imageView.setLayoutParams(params);

        if (convertView != null) {
            GoodsDetailInfo item = (GoodsDetailInfo) goodsList.get(position);
            // A null entry skips binding. Name, image and price are filled only for non-null
            // items, and the old-price view is never given text here.
            if (item != null) {
                holder.nameView.setText(item.getCMNAME());
                imageLoader.displayImage("https://shop.example/" + item.getMAINIMG(), holder.imageView, displayOptions);
                holder.priceView.setText("¥" + item.getPRICE());
            }
        }

        return convertView;
    }
}
