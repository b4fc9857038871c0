/*
 * Shows a list of orders as an expandable list. Each group is one OrderListInfo, and its children
 * are the OrderItemInfo list stored in childrenByOrderNo under that order's number. Group rows
 * show shop name and trade status; in the dfk and hsz list types they also show a checkbox, whose
 * state is written back to the order and reported to OrderCheckListener. Child rows show item
 * details and refund or appraise labels. The last child of each order also carries a footer with
 * totals and two action buttons. Item-area and footer-button clicks reach ViewClickHandler, with
 * the group position stored in the view's tag.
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
import java.util.HashMap;

/**
 * 订单展示adapter
 */
public class OrderListAdapter extends BaseExpandableListAdapter implements
        OnClickListener {

    /**
     * 上下文
     */
    private Context context;
    /**
     * OrderCheckListener监听
     */
    OrderCheckListener checkListener;
    /**
     * ViewClickHandler点击处理
     */
    private ViewClickHandler clickHandler;
    /**
     * 订单列表
     */
    private ArrayList orders;
    /**
     * 子订单列表map形式存放
     */
    private HashMap childrenByOrderNo;
    /**
     * 订单列表类型，dfk代表待付款，hsz代表回收站
     */
    private String shopType;

    protected ImageLoader imageLoader = ImageLoader
            .getInstance();
    protected DisplayImageOptions displayOptions;

    /**
     * Every order number in orders must map in childrenByOrderNo to an ArrayList of OrderItemInfo.
     * getChild, getChildrenCount and getChildView look the entry up without a null check, so a
     * missing key throws NullPointerException.
     */
    public OrderListAdapter(Context context,
                            ArrayList orders, HashMap childrenByOrderNo, String shopType,
                            ViewClickHandler clickHandler) {
        this.context = context;
        this.clickHandler = clickHandler;
        this.orders = orders;
        this.childrenByOrderNo = childrenByOrderNo;
        this.shopType = shopType;
        displayOptions = ImageOptions.defaultOptions();
    }

    /**
     * GroupCheckListener calls this listener directly, so it must be set before a group checkbox
     * can be tapped in the dfk or hsz list.
     */
    public void setCheckListener(OrderCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The lookup runs from group position to order number, then to that order's child list,
        // then to the entry at childPosition. Example: if orders[1] has number N and N maps to [a,
        // b], getChild(1, 1) returns b.
        return ((ArrayList) childrenByOrderNo.get(((OrderListInfo) orders
                .get(groupPosition)).getOrderNo())).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, ViewGroup parent) {
        // A holder is built on every call, but for a recycled row it is replaced by the tagged
        // one.
        OrderItemViewHolder holder = new OrderItemViewHolder();
        OrderListInfo orderInfo = (OrderListInfo) orders.get(groupPosition);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_item, null);
            holder.itemLayout = (LinearLayout) convertView
                    .findViewById(R.id.itemLayout);

            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.orderImage);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.orderName);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.orderPrice);
            holder.skuText = (TextView) convertView.findViewById(R.id.orderSku);
            holder.numText = (TextView) convertView.findViewById(R.id.orderNum);
            holder.footerLayout = (LinearLayout) convertView
                    .findViewById(R.id.footerLayout);

            holder.countText = (TextView) convertView
                    .findViewById(R.id.orderCount);
            holder.amountText = (TextView) convertView
                    .findViewById(R.id.orderAmount);

            holder.cancelButton = (Button) convertView
                    .findViewById(R.id.cancelButton);
            holder.payButton = (Button) convertView
                    .findViewById(R.id.payButton);
            holder.refundStatusText = (TextView) convertView
                    .findViewById(R.id.refund);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.itemStatus);
            holder.refundAgreedText = (TextView) convertView
                    .findViewById(R.id.refund_agree);
            holder.appraiseText = (TextView) convertView
                    .findViewById(R.id.appraise);
            holder.actionLayout = (LinearLayout) convertView
                    .findViewById(R.id.actionLayout);


            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }

        OrderItemInfo item = (OrderItemInfo) getChild(groupPosition,
                childPosition);

        holder.nameText.setText(item.getPrdName());
        holder.priceText.setText("¥"
                + item.getSpecialPrice());
        holder.skuText.setText(item.getSkuName());
        holder.numText.setText("x" + item.getNum());
        imageLoader.displayImage("https://mall.example/"
                + item.getPicPath(), holder.imageView, displayOptions);

        // A click anywhere on the item area goes to this adapter's onClick and on to clickHandler.
        // The group position in the tag tells the handler which order was clicked.
        holder.itemLayout.setOnClickListener(this);
        holder.itemLayout.setTag(groupPosition);

        holder.refundAgreedText.setVisibility(View.GONE);//同意退款
        // The refund text is set before the status branches. Those branches only decide whether
        // the label shows.
        holder.refundStatusText.setText(FormatUtils.getRefundStatusText(item.getRefundFlg()));

        String status = orderInfo.getStatus();
        String refundFlg = item.getRefundFlg();
        ArrayList children = (ArrayList) childrenByOrderNo.get(((OrderListInfo) orders
                .get(groupPosition)).getOrderNo());
        // For status "3", flag "0" relabels the refund text as 申请退货. Visibility is set further
        // down.
        if ("3".equals(status)) {
            holder.refundStatusText.setText(FormatUtils.getRefundStatusText(refundFlg));
            if ("0".equals(refundFlg)) {
                holder.refundStatusText.setText("申请退货");
            }
        }
        // Every label and the footer are hidden first, because a recycled row keeps the visibility
        // of its previous item. statusText gets the trade status text but stays hidden.
        holder.refundAgreedText.setVisibility(View.GONE);//同意退款
        holder.appraiseText.setVisibility(View.GONE);//评价
        holder.refundStatusText.setVisibility(View.GONE);//退款状态
        holder.footerLayout.setVisibility(View.GONE);
        holder.statusText.setText(FormatUtils.getTradeStatusText(status));
        holder.statusText.setVisibility(View.GONE);
        // For statuses "2", "3" and "4", the item's refund flag decides the labels. "2" shows the
        // seller-agreed label, "0" hides both labels, and any other flag shows the refund status
        // label. Example: status "4" with flag "1" shows refundStatusText reading
        // getRefundStatusText("1").
        if ("1".equals(status)) {//待付款
            holder.refundStatusText.setVisibility(View.GONE);
        } else if ("2".equals(status)) {//待发货

            holder.refundStatusText.setVisibility(View.VISIBLE);
            // The footer code below sets payButton's text and visibility again on the last child.
            holder.payButton.setText("待发货");
            if ("2".equals(refundFlg)) {//同意退款，就显示卖家已同意退款
                holder.refundAgreedText.setVisibility(View.VISIBLE);
                holder.refundStatusText.setVisibility(View.GONE);
                holder.refundAgreedText.setText("卖家已同意退款");
            } else if ("0".equals(refundFlg)) {
                holder.refundStatusText.setVisibility(View.GONE);
                holder.refundAgreedText.setVisibility(View.GONE);
            } else {

                holder.refundStatusText.setVisibility(View.VISIBLE);
                holder.refundAgreedText.setVisibility(View.GONE);
            }

        } else if ("3".equals(status)) {//待收货

            if ("2".equals(refundFlg)) {//同意退款，显示卖家已同意退款
                holder.refundStatusText.setVisibility(View.GONE);
                holder.refundAgreedText.setVisibility(View.VISIBLE);
                holder.refundAgreedText.setText("卖家已同意退款");
            } else if ("0".equals(refundFlg)) {
                holder.refundStatusText.setVisibility(View.GONE);
                holder.refundAgreedText.setVisibility(View.GONE);
            } else {
                holder.refundStatusText.setVisibility(View.VISIBLE);
                holder.refundAgreedText.setVisibility(View.GONE);

            }

            // These button settings run for every child of a status "3" order, not only the footer
            // row.
            holder.cancelButton.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {   //交易成功

            if ("2".equals(refundFlg)) {//同意退款，就显示卖家已同意退款
                holder.refundAgreedText.setVisibility(View.VISIBLE);
                holder.refundAgreedText.setText("卖家已同意退款");
                holder.refundStatusText.setVisibility(View.GONE);
            } else if ("0".equals(refundFlg)) {
                holder.refundStatusText.setVisibility(View.GONE);
                holder.refundAgreedText.setVisibility(View.GONE);
            } else {
                holder.refundStatusText.setVisibility(View.VISIBLE);
                holder.refundAgreedText.setVisibility(View.GONE);
            }
            // 待评价 shows only when both the order and this item have appraise flag "0". children
            // holds the same list that getChild read.
            if ("0".equals(orderInfo.getAppraise_flg())) { // 评价标志，0为未评价
                if ("0".equals(((OrderItemInfo) children.get(childPosition))
                        .getPrdAppraise_flg())) {
                    holder.appraiseText.setVisibility(View.VISIBLE);
                    holder.appraiseText.setText("待评价");
                }
            }

        } else if ("0".equals(status)) {
            if ("hsz".equals(shopType)) {
                holder.refundStatusText.setVisibility(View.GONE);
            } else {
                holder.refundStatusText.setVisibility(View.GONE);
            }
        } else if ("5".equals(status)) {
            holder.refundStatusText.setVisibility(View.GONE);
        }

        // The footer appears only on the last child of each order; on other rows it stays GONE
        // from the reset above. Example: in an order with 3 children, only childPosition 2 shows
        // it.
        if (childPosition == children.size() - 1) {
            holder.footerLayout.setVisibility(View.VISIBLE);
            String status1 = orderInfo.getStatus();
            // Sums num over every child of this order. Integer.valueOf throws
            // NumberFormatException if any num is not an integer string. Example: nums "2" and "3"
            // give 共5件商品.
            int skuNum = 0;
            for (int i = 0; i < ((ArrayList) childrenByOrderNo
                    .get(((OrderListInfo) orders.get(groupPosition))
                            .getOrderNo())).size(); i++) {

                skuNum += Integer
                        .valueOf(((OrderItemInfo) ((ArrayList) childrenByOrderNo
                                .get(((OrderListInfo) orders.get(groupPosition))
                                        .getOrderNo())).get(i)).getNum());
            }
            holder.countText.setText("共" + String.valueOf(skuNum)
                    + "件商品");
            // The total fee and postage are shown as the order's raw strings.
            holder.amountText.setText("实付:¥" + orderInfo.getTotalFee()
                    + "(含运费:¥" + orderInfo.getPostFee() + ")");
            // actionLayout is shown by default. It is hidden in three cases: status "2", status
            // "3" with an order refundflag other than "0" or "3", and status "5".
            holder.actionLayout.setVisibility(View.VISIBLE);
            // status1 reads the same order status as status above.
            if ("1".equals(status1)) {
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("付款");
                holder.cancelButton.setText("取消订单");
            } else if ("2".equals(status1)) {
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.actionLayout.setVisibility(View.GONE);
                holder.payButton.setText("待发货");
            } else if ("3".equals(status1)) {
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                // This check uses the order-level refundflag, not the item's refundFlg. "0" or "3"
                // offers 确认收货; any other value hides the action row.
                String refundflag = orderInfo.getRefundflag();
                if ("0".equals(refundflag)
                        || "3".equals(refundflag)) {
                    holder.payButton.setText("确认收货");
                } else {
                    holder.actionLayout.setVisibility(View.GONE);
                }

            } else if ("4".equals(status1)) {
                // For a normal list, status "4" shows only the delete button. In the hsz list,
                // both buttons show, labelled permanent delete and restore.
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.GONE);
                holder.payButton.setText("评价");
                holder.cancelButton.setText("删除");
                if ("hsz".equals(shopType)) {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.cancelButton.setText("永久删除");
                    holder.payButton.setText("恢复订单");
                }
            } else if ("0".equals(status1)) {
                // Status "0" shows delete and restore buttons in the hsz list. Otherwise payButton
                // alone carries 删除.
                if ("hsz".equals(shopType)) {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.cancelButton.setText("永久删除");
                    holder.payButton.setText("恢复订单");
                } else {
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.payButton.setText("删除");
                }
            }
            // Status "5" hides the whole action row after its labels were set.
            if ("5".equals(status)) {
                holder.actionLayout.setVisibility(View.GONE);
            }

            // Listeners and tags are attached only on footer rows. The tag gives clickHandler the
            // group position.
            holder.cancelButton.setOnClickListener(this);
            holder.payButton.setOnClickListener(this);

            holder.cancelButton.setTag(groupPosition);
            holder.payButton.setTag(groupPosition);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String mOrderNo = ((OrderListInfo) orders.get(groupPosition))
                .getOrderNo();
        // Throws NullPointerException if the order number has no entry in the map.
        return ((ArrayList) childrenByOrderNo.get(mOrderNo)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null orders list counts as zero groups. The other methods index orders without this
        // check.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        OrderGroupViewHolder holder;
        // Final copy of groupPosition, handed to the checkbox listener.
        final int location = groupPosition;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.orderitem_title, null);
            holder = new OrderGroupViewHolder();
            holder.shopNameView = ((TextView) convertView
                    .findViewById(R.id.shop_name));
            holder.statusView = ((TextView) convertView
                    .findViewById(R.id.txt_status));
            holder.checkBox = ((CheckBox) convertView
                    .findViewById(R.id.chk_selectGoods));

            convertView.setTag(holder);
        } else {
            holder = (OrderGroupViewHolder) convertView.getTag();
        }

        // The checkbox shows only in the dfk and hsz list types.
        if ("dfk".equals(shopType) || "hsz".equals(shopType)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        OrderListInfo orderInfo = (OrderListInfo) orders.get(groupPosition);
        holder.shopNameView.setText(orderInfo.getShopName());
        String status = orderInfo.getStatus();
        holder.statusView
                .setText(FormatUtils.getTradeStatusText(status));
        // The checked state comes from the order on every call, so a recycled header shows the
        // state of its current order.
        holder.checkBox.setChecked(orderInfo.isCheckMap());
        // A new listener is bound on every call, so a recycled header acts on its current order
        // and position.
        holder.checkBox.setOnClickListener(new GroupCheckListener(orderInfo,
                location));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // One handler serves the item area and both footer buttons. Each view's tag holds its
        // group position.
        clickHandler.clickView(v);
    }

    /**
     * 操作监听
     */
    private class GroupCheckListener implements OnClickListener {

        private int position;
        private final OrderListInfo orderInfo;

        GroupCheckListener(OrderListInfo orderInfo, int position) {
            this.position = position;
            this.orderInfo = orderInfo;
        }

        @Override
        public void onClick(View view) {

            // The new state is written into the order first, so a later rebind in getGroupView
            // shows it. checkListener is told only after that.
            orderInfo.setCheckMap(((CheckBox) view).isChecked());
            checkListener.checkGroup(this.position,
                    ((CheckBox) view).isChecked());
        }

    }

}
