/*
 * Shows QR payment records (QrCodePayListInfo) as rows with a date, an order number, an amount in
 * yuan and a result label. Recycled rows are reused through a QrPayRecordViewHolder kept in the
 * view tag. Each stored amount is converted before it is formatted.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.QrCodePayListInfo;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Qr支付记录
 */
public class QrPayRecordAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;

	public QrPayRecordAdapter(Context context, ArrayList items) {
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

		QrPayRecordViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.qr_pay_record_item, null);
			viewHolder = new QrPayRecordViewHolder(this);

			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.qr_date);
			viewHolder.orderView = (TextView) convertView
					.findViewById(R.id.qr_order);
			viewHolder.amountView = (TextView) convertView
					.findViewById(R.id.qr_amount);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.qr_status);

			convertView.setTag(viewHolder);

		} else {

			viewHolder = (QrPayRecordViewHolder) convertView.getTag();
		}
		QrCodePayListInfo qrCodePayListInfo = (QrCodePayListInfo) items
				.get(position);
		String transDate = qrCodePayListInfo.getTransDate();

		// Only the first eight characters of transDate are shown; a null value, or one shorter
		// than eight characters, throws.
		viewHolder.dateView.setText(transDate.substring(0, 8));
		viewHolder.orderView.setText(qrCodePayListInfo.getOrderNo());

		String amount = qrCodePayListInfo.getTxnAmt();
		// txnAmt is read as hundredths and divided by 100 to two places with HALF_UP: "12345"
		// becomes "123.45" and "5" becomes "0.05". A non-numeric string throws
		// NumberFormatException.
		BigDecimal bigDecimal = new BigDecimal(amount);
		amount = bigDecimal.divide(new BigDecimal("100"), 2,
				BigDecimal.ROUND_HALF_UP).toString();

		viewHolder.amountView.setText(MoneyFormatter.formatMoney(amount) + "元");

		String status = qrCodePayListInfo.getTransResult();

		// Only the exact codes "03" and "04" map to the success and failure labels; any other
		// value, null included, shows the unknown-status label.
		if ("03".equals(status)) {
			viewHolder.statusView.setText("交易成功");
		} else if ("04".equals(status)) {
			viewHolder.statusView.setText("交易失败");
		}
		else {
			viewHolder.statusView.setText("状态未明");
		}


		return convertView;
	}

}
