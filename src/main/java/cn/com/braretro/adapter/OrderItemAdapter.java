/*
 * Shows a single order as an expandable list with exactly one group. The group row shows the
 * order's shop name and trade status, and each child row shows one OrderItemInfo from items. For
 * each child, the order status, the item's refund flag and the appraise flags decide which of
 * three buttons and the refund text are visible and what they say. Clicks on those buttons and on
 * the picture go, with the child position, to the OrderDetailListener set through setCallback.
 * That listener must be set before any click arrives.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ImageOptions;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 订单显示详情adapter
 */
public class OrderItemAdapter extends BaseExpandableListAdapter {

    /**
     * 上下文
     */
    private Context context;
    /**
     * OrderListInfo订单列表实体
     */
    private OrderListInfo orderInfo;
    protected ImageLoader imageLoader = ImageLoader
            .getInstance();
    protected DisplayImageOptions displayOptions;
    /**
     * 订单item
     */
    private ArrayList items;
    /**
     * OrderDetailListener监听
     */
    OrderDetailListener callback;

    /**
     * items are the order's line items, held by reference. orderInfo is both the only group and
     * the source of the status that every child row reads.
     */
    public OrderItemAdapter(Context context, OrderListInfo orderInfo,
                            ArrayList items) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.items = items;
        // Options are fixed once here and used for every picture this adapter loads.
        displayOptions = ImageOptions.defaultOptions();
    }

    /**
     * Every child click listener calls callback directly, so this must be called before the user
     * taps a row.
     */
    public void setCallback(OrderDetailListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Tells the list not to assume that every row is enabled; isChildSelectable still returns
        // true for each child.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored because there is only one group; children come straight from
        // items.
        return items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A holder is built on every call, but for a recycled row it is replaced by the one stored
        // in the tag. Its constructor receives this adapter.
        OrderFooterViewHolder holder = new OrderFooterViewHolder(this);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_item, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.orderImage);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.orderName);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.orderPrice);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.orderSku);
            holder.amountText = (TextView) convertView
                    .findViewById(R.id.orderNum);
            holder.invoiceTypeText = (TextView) convertView
                    .findViewById(R.id.refund);
            holder.divider = convertView.findViewById(R.id.splitText);

            holder.commentButton = (Button) convertView
                    .findViewById(R.id.comment);
            holder.payButton = (Button) convertView
                    .findViewById(R.id.pay_now);
            holder.cancelButton = (Button) convertView
                    .findViewById(R.id.appraiseButton);
            holder.actionLayout = (LinearLayout) convertView
                    .findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (OrderFooterViewHolder) convertView.getTag();
        }

        OrderItemInfo item = (OrderItemInfo) getChild(groupPosition,
                childPosition);
        // The three buttons and the refund text are reset first because a recycled row keeps the
        // visibility left by its previous item. Each status branch then turns on only what it
        // needs.
        holder.commentButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.payButton.setVisibility(View.GONE);
        holder.invoiceTypeText.setVisibility(View.INVISIBLE);
        // 使用三个按钮如下
        String status = orderInfo.getStatus();
        // Status "4" works like this. Refund flag "2" hides commentButton and shows payButton with
        // the seller-agreed text. Any other flag shows commentButton with the FormatUtils refund
        // text, except flag "0", which hides it again below. Example: flag "1" gives a visible
        // commentButton reading getRefundStatusText("1").
        if ("4".equals(status)) {// 交易成功
            if ("2".equals(item.getRefundFlg())) {// 同意退货，就显示已同意
                // 同意退款
                holder.commentButton.setVisibility(View.GONE);// 退款状态
            } else {
                holder.commentButton.setText(FormatUtils
                        .getRefundStatusText(item.getRefundFlg()));// 退款状态
            }
            if ("2".equals(item.getRefundFlg())) {// 同意退货，就显示已同意
                // 同意退款
                holder.payButton.setVisibility(View.VISIBLE);// 同意退款
                holder.payButton.setText("卖家已同意退款");
            } else {
                holder.commentButton.setVisibility(View.VISIBLE);// 退款状态
                holder.commentButton.setText(FormatUtils
                        .getRefundStatusText(item.getRefundFlg()));// 退款状态
            }

            if ("0".equals(item.getRefundFlg())) {
                holder.commentButton.setVisibility(View.GONE);
            }

            // When the order's appraise flag is "0", cancelButton becomes the 评价 button for items
            // whose own appraise flag is also "0". Other items keep it hidden. The lookup through
            // items returns the same element as item.
            if ("0".equals(orderInfo.getAppraise_flg())) {
                if ("0".equals(((OrderItemInfo) items.get(childPosition))
                        .getPrdAppraise_flg())) {
                    holder.cancelButton.setText("评价");// 评价
                    holder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    holder.invoiceTypeText.setText("已评价");
                    holder.invoiceTypeText.setVisibility(View.GONE);
                    holder.cancelButton.setVisibility(View.GONE);
                }
            }
        } else if ("2".equals(status)) {// 待发货

            // Status "2": invoiceTypeText gets the refund text but stays INVISIBLE. Flag "2" swaps
            // commentButton for a visible payButton with the seller-agreed text. Any other flag,
            // "0" included, shows commentButton with the refund text and keeps payButton
            // INVISIBLE, so its space is still reserved.
            holder.invoiceTypeText.setVisibility(View.INVISIBLE);
            holder.invoiceTypeText.setText(FormatUtils
                    .getRefundStatusText(item.getRefundFlg()));
            holder.commentButton.setVisibility(View.VISIBLE);
            if ("2".equals(item.getRefundFlg())) {// 同意退货，就显示已同意
                // 同意退款
                holder.commentButton.setVisibility(View.GONE);// 退款状态
            } else {
                holder.commentButton.setText(FormatUtils
                        .getRefundStatusText(item.getRefundFlg()));// 退款状态
            }
            if ("2".equals(item.getRefundFlg())) {// 同意退货，就显示已同意
                // 同意退款
                holder.payButton.setVisibility(View.VISIBLE);// 同意退款
                holder.payButton.setText("卖家已同意退款");
            } else {
                holder.commentButton.setVisibility(View.VISIBLE);// 退款按钮
                holder.commentButton.setText(FormatUtils
                        .getRefundStatusText(item.getRefundFlg()));
                holder.payButton.setVisibility(View.INVISIBLE);// 同意退款按钮
            }
        } else if ("3".equals(status)) {// 待收货

            // Status "3" follows the same pattern as "2". The difference is that flag "0" labels
            // commentButton 申请退货; the refund-text calls that follow overwrite that label, so the
            // check at the end of the branch sets it again.
            holder.invoiceTypeText.setVisibility(View.INVISIBLE);
            holder.invoiceTypeText.setText(FormatUtils
                    .getRefundStatusText(item.getRefundFlg()));
            holder.commentButton.setVisibility(View.VISIBLE);// 退款或者申请退货
            if ("0".equals(item.getRefundFlg())) {
                holder.commentButton.setText("申请退货");
            } else {
                holder.commentButton.setText(FormatUtils
                        .getRefundStatusText(item.getRefundFlg()));// 退款状态
            }
            if ("2".equals(item.getRefundFlg())) {// 同意退货，就显示已同意
                // 同意退款
                holder.commentButton.setVisibility(View.GONE);// 退款状态
            } else {
                holder.commentButton.setText(FormatUtils
                        .getRefundStatusText(item.getRefundFlg()));// 退款状态
            }
            if ("2".equals(item.getRefundFlg())) {// 同意退货，就显示已同意
                // 同意退款
                holder.payButton.setVisibility(View.VISIBLE);// 同意退款
                holder.payButton.setText("卖家已同意退款");
            } else {
                holder.commentButton.setVisibility(View.VISIBLE);// 退款状态
                holder.commentButton.setText(FormatUtils
                        .getRefundStatusText(item.getRefundFlg()));// 退款状态
                holder.payButton.setVisibility(View.INVISIBLE);// 同意退款按钮
            }
            // This check must stay last in the branch, because it restores the label that the two
            // refund-text calls above replace for flag "0".
            if ("0".equals(item.getRefundFlg())) {
                holder.commentButton.setText("申请退货");
            }
        } else {
            // Any other status, including null or unknown codes, hides commentButton but keeps its
            // space. payButton and cancelButton stay GONE from the reset.
            holder.commentButton.setVisibility(View.INVISIBLE);
            holder.invoiceTypeText.setVisibility(View.INVISIBLE);
        }
        holder.nameText.setText(item.getPrdName());
        // The price is shown as ¥ plus the raw specialPrice string, with no number formatting. The
        // quantity is shown as x plus num.
        holder.priceText.setText("¥"
                + item.getSpecialPrice());
        holder.countText.setText(item.getSkuName());
        holder.amountText.setText("x" + item.getNum());
        // The divider is hidden on every child row.
        holder.divider.setVisibility(View.GONE);
        // The picture path is appended to a fixed base address and loaded asynchronously into the
        // row's ImageView.
        imageLoader.displayImage("https://mall.example/"
                + item.getPicPath(), holder.image, displayOptions);

        // Listeners are bound again on every call, so a recycled row reports its current
        // childPosition rather than the position it was first built for.
        holder.commentButton.setOnClickListener(new ChildStateClickListener(
                childPosition));
        holder.payButton
                .setOnClickListener(new ChildRefundClickListener(childPosition));
        holder.cancelButton
                .setOnClickListener(new ChildAppraiseClickListener(
                        childPosition));
        holder.image.setOnClickListener(new ChildGoodDetailClickListener(
                childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group's child count is items.size(); groupPosition is not used.
        return items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderInfo;
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group: the order itself.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ItemCheckViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.orderitem_title, null);
            // The header uses ItemCheckViewHolder, with shop_name in nameText and the status view
            // txt_status in the priceText field.
            holder = new ItemCheckViewHolder(this);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.shop_name);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.txt_status);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.chk_selectGoods);
            convertView.setTag(holder);
        } else {
            holder = (ItemCheckViewHolder) convertView.getTag();
        }
        // The checkbox is hidden on every call, so this single-order view never offers selection.
        holder.checkBox.setVisibility(View.GONE);
        holder.nameText.setText(this.orderInfo.getShopName());

        String status = this.orderInfo.getStatus();
        holder.priceText.setText(FormatUtils.getTradeStatusText(status));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids here are plain positions; see getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 点击状态监听
     */
    private class ChildStateClickListener implements OnClickListener {
        /**
         * The child position captured when the row was bound; it is handed to the callback on
         * click.
         */
        private final int position;

        ChildStateClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // commentButton click: forwards to onStateClick. The three listeners below differ only
            // in which OrderDetailListener method receives the position.
            callback.onStateClick(position);
        }

    }

    /**
     * 点击退款监听
     */
    private class ChildRefundClickListener implements OnClickListener {
        private final int position;

        ChildRefundClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // payButton click: goes to onReFundDetail.
            callback.onReFundDetail(position);
        }
    }

    /**
     * 点击评价监听
     */
    private class ChildAppraiseClickListener implements OnClickListener {
        private final int position;

        ChildAppraiseClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // cancelButton click: goes to onAppraiseDetail.
            callback.onAppraiseDetail(position);
        }

    }

    /**
     * 点击商品详情监听
     */
    private class ChildGoodDetailClickListener implements OnClickListener {
        private final int position;

        ChildGoodDetailClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Picture click: goes to onGoodDetail.
            callback.onGoodDetail(position);
        }

    }

}
