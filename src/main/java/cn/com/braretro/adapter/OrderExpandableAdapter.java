/*
 * Drives an expandable list where each group is a shop (OrderShopInfo) and each child is one of
 * that shop's goods (OrderGoodsInfo). Children are found by taking the shop id at the group
 * position and looking it up in goodsByShop, a lookup that getChild, getChildrenCount and
 * getChildView each repeat. The last goods row of each shop also shows the shop's express choice.
 * Taps become calls on four callbacks through small listener classes that hold this adapter and
 * the positions. Those classes read the callback fields at tap time, so the setters may be called
 * before or after binding.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.entity.OrderGoodsInfo;
import cn.com.braretro.entity.OrderShopInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ImageOptions;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Package-private so PostChangeClickListener can hand the tapped shop's entry to its callback.
     * Every element must be an OrderShopInfo.
     */
    ArrayList shops;
    /**
     * Keys are shop ids taken from shops, and each value is the ArrayList of that shop's goods.
     * Every shop id needs an entry, because a missing one makes getChild, getChildrenCount and
     * getChildView throw NullPointerException.
     */
    private HashMap goodsByShop;
    /**
     * 图像加载工具
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once from ImageOptions.defaultOptions() and passed to every displayImage call.
     */
    protected DisplayImageOptions displayOptions;
    private double total = 0;
    private DeliverAddressInfo address;
    /**
     * Holds one entry per shop, indexed by group position. Each entry is a HashMap read with the
     * keys "invoceType" and "invoceTitle", and its values must be CharSequence.
     */
    private ArrayList invoices;

    /**
     * The four callbacks are package-private and read by the listener classes when a tap happens.
     * Any of them may be null except groupClickListener, which GroupHeaderClickListener calls
     * without a check.
     */
    GroupClickListener groupClickListener;
    PostChangeListener postChangeListener;
    InvoiceChangeListener invoiceChangeListener;
    ChildClickListener childClickListener;

    public OrderExpandableAdapter(Context context, ArrayList shops,
                                  HashMap goodsByShop, DeliverAddressInfo address,
                                  ArrayList invoices) {
        this.context = context;
        this.displayOptions = ImageOptions.defaultOptions();
        this.shops = shops;
        this.goodsByShop = goodsByShop;
        this.address = address;
        this.invoices = invoices;
    }

    /**
     * Each setter only stores the callback. Because the listeners read the field at tap time,
     * replacing a callback needs no rebind.
     */
    public void setInvoiceChangeListener(InvoiceChangeListener invoiceChangeListener) {
        this.invoiceChangeListener = invoiceChangeListener;
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    public void setPostChangeListener(PostChangeListener postChangeListener) {
        this.postChangeListener = postChangeListener;
    }

    /**
     * Resolves the child through the shop id. For example, if group 1 holds shop id "S2", the
     * result is goodsByShop.get("S2").get(childPosition).
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String shopId = ((OrderShopInfo) this.shops.get(groupPosition))
                .getShopId();
        ArrayList goods = (ArrayList) this.goodsByShop.get(shopId);
        return goods.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their own shop, so every shop's first goods has id 0.
        return childPosition;
    }

    /**
     * The holder is created only when a row is inflated and is then kept as its tag. All texts and
     * the detail listener are rewritten on each bind.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        GoodsChildViewHolder holder;
        if (convertView == null) {
            holder = new GoodsChildViewHolder(this);
            // Inflated with no parent view.
            convertView = View.inflate(this.context, R.layout.order_child_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.goods_name_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.goods_price_text);
            holder.countText = (TextView) convertView.findViewById(R.id.goods_count_text);
            holder.expressText = (TextView) convertView.findViewById(R.id.goods_express_text);
            holder.expressPriceText = (TextView) convertView.findViewById(R.id.goods_express_price_text);
            holder.skuText = (TextView) convertView.findViewById(R.id.goods_sku_text);
            holder.invoiceTypeText = (TextView) convertView.findViewById(R.id.confirm_order_invoice_type);
            holder.invoiceTitleText = (TextView) convertView.findViewById(R.id.confirm_order_invoice_title);

            holder.thumbnail = (ImageView) convertView.findViewById(R.id.goods_image);
            holder.expressRow = (RelativeLayout) convertView.findViewById(R.id.goods_express_row);
            holder.invoiceRow = (RelativeLayout) convertView.
                    findViewById(R.id.confirm_order_invoice_row);
            holder.detailRow = (RelativeLayout) convertView.
                    findViewById(R.id.shopping_cart_content_row);
            convertView.setTag(holder);
        } else {
            holder = (GoodsChildViewHolder) convertView.getTag();
        }

        OrderGoodsInfo info = (OrderGoodsInfo) this.getChild(groupPosition,
                childPosition);
        // The goods list is fetched again here only to tell whether this child is the shop's last
        // one.
        String shopId = ((OrderShopInfo) this.shops.get(groupPosition))
                .getShopId();
        ArrayList goods = (ArrayList) this.goodsByShop.get(shopId);
        // For a null entry nothing is rebound and no listener is set.
        if (info != null) {
            holder.nameText.setText(info.getCmName());
            holder.countText.setText("×" + info.getCmNum());
            holder.priceText.setText("¥" + info.getPrice());
            holder.skuText.setText(info.getSkuVal());
            String path = info.getImgUrl();
            // The image path is appended to a fixed base URL, and the shared ImageLoader loads the
            // image into the thumbnail asynchronously.
            String uri = "https://shop.example/" + path;
            imageLoader.displayImage(uri, holder.thumbnail, displayOptions);

            // Both rows are hidden first because a recycled view may have been some shop's last
            // row. Without this, express details would appear under middle goods.
            holder.expressRow.setVisibility(View.GONE);
            holder.invoiceRow.setVisibility(View.GONE);
            // Only the last goods row of a shop shows the express and invoice rows
            if (childPosition == goods.size() - 1) {
                holder.expressRow.setVisibility(View.VISIBLE);
                // The invoice row stays hidden on the last row too, although its texts and click
                // listener are still set below.
                holder.invoiceRow.setVisibility(View.GONE);

                // A price that FormatUtils.isPositiveNumber accepts, or that is exactly "0.00",
                // gets a ¥ sign, so name "X" with price "8.00" shows "X ¥8.00". A price that fails
                // both checks is shown after a plain space instead.
                if (FormatUtils.isPositiveNumber(((OrderShopInfo) this.shops.get(groupPosition))
                        .getExpressPrice())
                        || "0.00".equals(((OrderShopInfo) this.shops.get(groupPosition))
                        .getExpressPrice())) {
                    holder.expressText.setText(((OrderShopInfo) this.shops.get(groupPosition))
                            .getExpressName() + " ¥"
                            + ((OrderShopInfo) this.shops.get(groupPosition))
                            .getExpressPrice());
                } else {
                    holder.expressText.setText(((OrderShopInfo) this.shops.get(groupPosition))
                            .getExpressName()
                            + " "
                            + ((OrderShopInfo) this.shops.get(groupPosition))
                            .getExpressPrice());
                }
                // The same price goes, unformatted and on its own, into expressPriceText.
                holder.expressPriceText
                        .setText(((OrderShopInfo) this.shops.get(groupPosition))
                                .getExpressPrice());
                // invoices must hold an entry at this group position, or get throws
                // IndexOutOfBoundsException.
                holder.invoiceTypeText.setText((CharSequence) ((HashMap) this.invoices
                        .get(groupPosition)).get("invoceType"));
                holder.invoiceTitleText.setText((CharSequence) ((HashMap) this.invoices
                        .get(groupPosition)).get("invoceTitle"));

                // The express and invoice listeners are attached only on a shop's last row and
                // carry the positions fixed at bind time.
                holder.expressRow
                        .setOnClickListener(new PostChangeClickListener(this,
                                groupPosition, childPosition));
                holder.invoiceRow
                        .setOnClickListener(new InvoiceClickListener(this,
                                groupPosition, childPosition, holder));
            }
            // Every row's detail listener is set on each bind, so a recycled row reports its own
            // positions.
            holder.detailRow.setOnClickListener(new ChildRowClickListener(this,
                    groupPosition, childPosition));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String shopId = ((OrderShopInfo) this.shops.get(groupPosition))
                .getShopId();
        ArrayList goods = (ArrayList) this.goodsByShop.get(shopId);
        return goods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.shops.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.shops.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Binds a shop header with the name from getShopName. The name's click listener is replaced on
     * every bind, so a recycled header reports its current group position.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ShopGroupViewHolder holder;
        if (convertView == null) {
            holder = new ShopGroupViewHolder(this);
            convertView = View.inflate(this.context, R.layout.order_group_item, null);
            holder.shopNameText = ((TextView) convertView
                    .findViewById(R.id.shopping_cart_shop_name_text));
            convertView.setTag(holder);
        } else {
            holder = ((ShopGroupViewHolder) convertView.getTag());
        }

        OrderShopInfo info = (OrderShopInfo) this.getGroup(groupPosition);
        // For a null shop a recycled header keeps its previous name, but it still gets a new
        // listener.
        if (info != null) {
            holder.shopNameText.setText(info.getShopName());
        }
        holder.shopNameText.setOnClickListener(new GroupHeaderClickListener(this,
                groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false because ids are positions and change when shops or goods move.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list does not treat taps on them as item
        // clicks. Taps reach this code only through the row listeners set in getChildView.
        return false;
    }
}
