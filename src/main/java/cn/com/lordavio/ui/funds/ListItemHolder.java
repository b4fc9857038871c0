/*
 * Holder for one list row's layout and text views, package-private so code in this package can
 * assign and reuse them.
 */
package cn.com.lordavio.ui.funds;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表项视图持有对象
 */
class ListItemHolder {

    LinearLayout container;
    TextView amountView;
    TextView titleView;
    TextView dateView;

    private final BankCardExplainAdapter adapter;

    ListItemHolder(BankCardExplainAdapter adapter) {
        this.adapter = adapter;
    }

}
