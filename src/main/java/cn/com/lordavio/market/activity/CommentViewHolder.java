/*
 * Holds the single label view of a FreightAddressAdapter row, together with the adapter that owns
 * it.
 */
package cn.com.lordavio.market.activity;

import android.widget.TextView;

/**
 * @ClassName: CommentViewHolder
 */
class CommentViewHolder {
    final FreightAddressAdapter owner;
    TextView itemLabel;

    CommentViewHolder(FreightAddressAdapter adapter) {
        owner = adapter;
    }
}
