/*
 * Shows PaymentInfo entries as water or electricity fee rows of utility_fee_list_item. getView
 * inflates a row only when none is recycled and keeps its five text views in a
 * UtilityFeeViewHolder set as the tag. The fee type code picks the type label, and for water the
 * localIZed code picks the region. The customer number, payer account and remark are copied as
 * returned.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.PaymentInfo;

import java.util.ArrayList;

/**
 * 缴费列表adapter
 *
 */
public class UtilityFeeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list whose elements must be PaymentInfo, since getView casts them.
     */
    private ArrayList items;

    public UtilityFeeListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UtilityFeeViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so the row is not attached here and the list adds it.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.utility_fee_list_item,
                    null);
            holder = new UtilityFeeViewHolder(this);

            holder.feeTypeText = (TextView) convertView
                    .findViewById(R.id.payment_info_fee_type_text);

            //费用客户号
            holder.cifText = ((TextView) convertView
                    .findViewById(R.id.payment_info_cif_text));
            //缴费地区
            holder.regionText = (TextView) convertView
                    .findViewById(R.id.payment_fee_region_text);
            //付款账户	
            holder.payerAccountText = (TextView) convertView
                    .findViewById(R.id.payment_fee_payer_account_text);
            holder.remarkText = (TextView) convertView
                    .findViewById(R.id.payment_fee_remark_text);

            convertView.setTag(holder);
        } else {
            holder = (UtilityFeeViewHolder) convertView.getTag();
        }
        PaymentInfo item = (PaymentInfo) this.items.get(position);
        // Only fee type "1" is water; any other code, null included, shows 电费 with region 湖北. For
        // water, "0000" maps to 武汉, "0001" to 大冶, and every other code, null included, to 公安. Both
        // texts are set on every path, so a recycled row never keeps the previous entry's labels.
        if ("1".equals(item.getFeeType())) {
            holder.feeTypeText.setText("水费");
            if ("0000".equals(item.getLocalIZed())) {
                holder.regionText.setText("武汉");
            } else if ("0001".equals(item.getLocalIZed())) {
                holder.regionText.setText("大冶");
            } else {
                holder.regionText.setText("公安");
            }
        } else {
            holder.feeTypeText.setText("电费");
            holder.regionText.setText("湖北");
        }
        holder.cifText.setText(item.getCifNo());
        holder.payerAccountText.setText(item.getPayerAcNo());
        holder.remarkText.setText(item.getRemark());
        return convertView;
    }
}
