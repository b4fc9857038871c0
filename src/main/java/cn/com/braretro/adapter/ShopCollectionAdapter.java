/*
 * Lists the user's favourite shops with a name, a logo, a photo and a delete control. The delete
 * view carries its row position as a tag. ShopDeleteClickListener reads that position, finds the
 * shop's seq and calls cancelCollection, which shows a dialog and posts the cancel request.
 * ShopDeleteCallback then removes that position from the shared item list and redraws once the
 * activity accepts the response. setAllChecked keeps a checked flag per position.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.ShopStoreCollectionInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.MineCollectActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopCollectionAdapter extends BaseAdapter {

    /**
     * This, context and items are package-visible so the delete listener and callback can use the
     * activity's dialogs and response check and edit the list.
     */
    MineCollectActivity activity;
    Context context;
    ArrayList items;
    /**
     * This is Universal Image Loader's singleton, which must be initialised before displayImage
     * runs.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Maps a row position to its checked flag. setAllChecked puts true for every position or
     * clears the map.
     */
    private Map checkedItems = new HashMap();
    protected DisplayImageOptions displayOptions;
    private int currentPosition;


    public ShopCollectionAdapter(Context context, ArrayList items, MineCollectActivity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.displayOptions = ImageOptions.defaultOptions();
    }

    /**
     * 取消店铺收藏
     *
     * @param id 店铺id
     */
    public void cancelCollection(final String id, final int position) {

        // The position is not sent to the server; it goes to ShopDeleteCallback, which removes
        // that index once the response is accepted.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "shop");
        params.put("seq", id);

        activity.showDialog();
        activity.requestPost("https://bank.example/portal/MystoreShopCancle.do", params, new ShopDeleteCallback(this, position));
    }

    public void setAllChecked(boolean isAllChecked) {
        if (isAllChecked) {
            // Keys are boxed positions from 0 to size-1, so three shops give {0=true, 1=true,
            // 2=true}; unchecking clears the map instead of storing false.
            for (int i = 0; i < this.items.size(); i++) {
                this.checkedItems.put(i, isAllChecked);
            }
        } else {
            this.checkedItems.clear();
        }
        // The redraw lets rows show the new checked state.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        currentPosition = position;
        ShopViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ShopViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflating with the parent and attachToRoot false keeps the row's layout params
            // without attaching the view twice.
            convertView = inflater.inflate(R.layout.mine_collect_shop_store_item, parent, false);

            viewHolder.photoView = (ImageView) convertView.findViewById(R.id.shop_item_photo_imageview);
            viewHolder.logoView = (ImageView) convertView.findViewById(R.id.shop_item_logo_imageview);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.shop_item_title);
            viewHolder.deleteView = (TextView) convertView.findViewById(R.id.shop_item_delete1);
            viewHolder.shopNameView = (TextView) convertView.findViewById(R.id.shop_item_shop_name_textview1);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.shop_item_store_count2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShopViewHolder) convertView.getTag();
        }

        ShopStoreCollectionInfo info = (ShopStoreCollectionInfo) (items.get(position));

        viewHolder.shopNameView.setText(info.getShopName());

        // The relative path from getUrl is appended to a fixed host prefix, and the same URL is
        // loaded into both the logo and the photo view.
        String imageUrl = "https://bank.example/" + info.getUrl();
        imageLoader.displayImage(imageUrl, viewHolder.logoView, displayOptions);
        imageLoader.displayImage(imageUrl, viewHolder.photoView, displayOptions);

        // The tag is rewritten on every bind, so a recycled delete view always points at the row
        // it currently shows.
        viewHolder.deleteView.setTag(position);
        viewHolder.deleteView.setOnClickListener(new ShopDeleteClickListener(this));

        return convertView;
    }


}
