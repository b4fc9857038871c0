package cn.com.braretro.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Goods row views of one order, cached in the row's tag by OrderListAdapter.
 */
class OrderItemViewHolder
{
  LinearLayout itemLayout;
  ImageView imageView;
  TextView nameText;
  TextView priceText;
  TextView skuText;
  TextView numText;
  LinearLayout footerLayout;
  TextView countText;
  TextView amountText;
  Button cancelButton;
  Button payButton;
  TextView refundStatusText;
  TextView statusText;
  TextView refundAgreedText;
  TextView appraiseText;
  LinearLayout actionLayout;
}
