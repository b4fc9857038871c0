/*
 * Renders crowdfunding records as rows with a code, a product name, a formatted amount and a state
 * badge. Each recycled row's views are inflated once and cached in a CrowdFundViewHolder kept as
 * the row's tag. Every bind first restores the badge's default text colours, then sets a colour
 * and background from the state code, then fills the text fields. The default colours come from
 * the first inflated badge and are shared by all rows.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;

import java.util.ArrayList;

public class CrowdFundAdapter extends BaseAdapter {

    private ArrayList items;
    private Context context;
    /**
     * These are the state view's text colours as inflated from the layout; they are reapplied at
     * the start of every bind.
     */
    private ColorStateList defaultStateColors;

    public CrowdFundAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        CrowdFundViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing the parent with attachToRoot false keeps the row XML's layout params without
            // adding the view to the list itself.
            convertView = inflater.inflate(R.layout.baobaofund_crowdfund_list_item2, parent, false);
            viewHolder = new CrowdFundViewHolder(this);

            viewHolder.codeView = (TextView) convertView.findViewById(R.id.baobaofund_crowdfund_item_code);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.baobaofund_crowdfund_item_name);
            viewHolder.extraView = (TextView) convertView.findViewById(R.id.baobaofund_crowdfund_item_extra);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.baobaofund_crowdfund_item_address);
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.baobaofund_crowdfund_item_state);
            // This is refreshed on each fresh inflate; every row uses the same layout, so the
            // value stays the same.
            defaultStateColors = viewHolder.stateView.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CrowdFundViewHolder) convertView.getTag();
        }

        CrowdFundInfo info = (CrowdFundInfo) items.get(position);

        String state = info.getCrowdFundState();
        // The reset must come first: states "0" and "3" only change the background, so without it
        // a recycled row could keep the colour set for state "1" or "2".
        viewHolder.stateView.setTextColor(defaultStateColors);
        // The state must not be null. A code outside "0" to "3" leaves the recycled badge's text
        // and background as they were.
        if (state.equals("0")) {
            viewHolder.stateView.setText("众筹中");
            viewHolder.stateView.setBackgroundResource(R.drawable.type_icon_blue);

        } else if (state.equals("1")) {
            viewHolder.stateView.setText("众筹完成");
            viewHolder.stateView.setTextColor(Color.parseColor("#dedede"));
            viewHolder.stateView.setBackgroundResource(R.drawable.type_icon_gray);

        } else if (state.equals("2")) {
            viewHolder.stateView.setText("产品成立");
            viewHolder.stateView.setTextColor(Color.parseColor("#0085d0"));
            viewHolder.stateView.setBackgroundResource(R.drawable.type_icon_green);

        } else if (state.equals("3")) {
            viewHolder.stateView.setText("产品已分红");
            viewHolder.stateView.setBackgroundResource(R.drawable.type_icon_blue);
        }

        viewHolder.codeView.setText(info.getCrowdFundCode());
        viewHolder.nameView.setText(info.getProductName());
        // This replaces the text set in the branches above with FormatUtils.getCrowdStatusText, so
        // in effect the branches only choose the colour and background.
        viewHolder.stateView.setText(FormatUtils.getCrowdStatusText(info.getCrowdFundState()));
        // The amount is shown through formatTwoDecimals in the view the layout names as the
        // address field.
        viewHolder.moneyView.setText(FormatUtils.formatTwoDecimals(info.getCrowdMoney()));
        return convertView;
    }

}
