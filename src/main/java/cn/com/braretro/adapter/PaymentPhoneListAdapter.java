/*
 * Shows PaymentInfo entries as phone-fee rows of payment_phone_list_item. getView inflates a row
 * only when none is recycled and keeps its five text views in a PaymentPhoneViewHolder set as the
 * tag. On each call it writes a fixed fee label, the operator name for the phone type code, the
 * mobile number, the payer account and the remark. Every text is rewritten on each bind, so a
 * recycled row never keeps another entry's values.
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
public class PaymentPhoneListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list whose elements must be PaymentInfo, since getView casts them.
     */
    private ArrayList items;

    public PaymentPhoneListAdapter(Context context, ArrayList items) {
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
        PaymentPhoneViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so the row is not attached here and the list adds it.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.payment_phone_list_item,
                    null);
            holder = new PaymentPhoneViewHolder(this);

            holder.feeLabel = (TextView) convertView
                    .findViewById(R.id.payment_info_bill_type_text);

            //运营商
            holder.operatorText = ((TextView) convertView
                    .findViewById(R.id.payment_info_phone_operator_text));
            //电话
            holder.mobileText = (TextView) convertView
                    .findViewById(R.id.payment_info_phone_mobile_text);
            //付款账户	
            holder.payerAccountText = (TextView) convertView
                    .findViewById(R.id.payment_info_payer_account_text);
            holder.remarkText = (TextView) convertView
                    .findViewById(R.id.payment_info_remark_text);

            convertView.setTag(holder);
        } else {
            holder = (PaymentPhoneViewHolder) convertView.getTag();
        }
        PaymentInfo item = (PaymentInfo) this.items.get(position);
        // The label is the same 话费 for every row, whatever the entry holds.
        holder.feeLabel.setText("话费");
        // Phone type codes "2", "1" and "0" map to 电信, 联通 and 移动. Any other code, null included,
        // clears the operator text.
        if ("2".equals(item.getPhoneType())) {
            holder.operatorText.setText("电信");
        } else if ("1".equals(item.getPhoneType())) {
            holder.operatorText.setText("联通");
        } else if ("0".equals(item.getPhoneType())) {
            holder.operatorText.setText("移动");
        } else {
            holder.operatorText.setText("");
        }
        // Values are shown exactly as returned. A null result sets a null text, which TextView
        // shows as empty.
        holder.mobileText.setText(item.getMobilePhone());
        holder.payerAccountText.setText(item.getPayerAcNo());
        holder.remarkText.setText(item.getRemark());

        return convertView;
    }
}
