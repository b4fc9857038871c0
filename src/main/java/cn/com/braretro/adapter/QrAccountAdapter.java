/*
 * Lists accounts for QR payment, each a Map with "accNo" and "acMoney" strings, showing a masked
 * account number, the balance and a check mark. getView marks the account whose number equals
 * QrCodeBean's PayAcNo and records each newly inflated check mark. showCheckMark can then move the
 * mark to a chosen position without rebinding the list.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.qrpay.QrCodeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QrAccountAdapter extends BaseAdapter {

	private List data = new ArrayList();
	private List checkMarks = new ArrayList();

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Leaves data as an empty list and inflater as null; getCount is then 0, so no row is ever
	 * requested.
	 */
	public QrAccountAdapter() {

	}

	public QrAccountAdapter(Context context, List data) {
		this.context = context;
		this.data = data;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Each row's check mark is recorded once and tagged with the position it is bound to. Only
	 * the mark of the given position is made visible. A position at or past the list size hides
	 * them all.
	 */
	public void showCheckMark(int position) {

		// Every recorded mark gets its tag in the same getView call that records it, so no tag
		// here is null. position is autoboxed to Integer and compared by value: showCheckMark(1)
		// shows the mark tagged 1 and hides the ones tagged 0 and 2.
		for (int i = 0; i < checkMarks.size(); i++) {
			ImageView checkMark = (ImageView) checkMarks.get(i);
			if (checkMark.getTag().equals(position)) {
				checkMark.setVisibility(View.VISIBLE);
			} else {
				checkMark.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		QrAccountViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.qr_choose_account_item,
					null);
			viewHolder = new QrAccountViewHolder(this);

			viewHolder.accountView = (TextView) convertView
					.findViewById(R.id.account);
			viewHolder.balanceView = (TextView) convertView
					.findViewById(R.id.balance);
			viewHolder.checkMark = (ImageView) convertView
					.findViewById(R.id.choose);

			convertView.setTag(viewHolder);
			checkMarks.add(viewHolder.checkMark);
		} else {

			viewHolder = (QrAccountViewHolder) convertView.getTag();

		}

		// Re-tagging on every bind keeps a recycled mark pointing at the position it now shows,
		// which showCheckMark relies on.
		viewHolder.checkMark.setTag(position);

		Map map = (Map) data.get(position);
		Map account = (Map) data.get(position);

		String maskAccountNo = StringFormatUtils.maskAccountNo((String) account
				.get("accNo"));
		viewHolder.accountView.setText(maskAccountNo);
		viewHolder.balanceView.setText("可用余额："
				+ MoneyFormatter.getInstance().formatWithTwoDecimals(
						(String) account.get("acMoney")));

		// The first mark follows the account selected in the QrCodeBean singleton, matched by
		// string equality; PayAcNo must be non-null when rows are bound.
		if (QrCodeBean.getInstance().PayAcNo.equals(account.get("accNo"))) {
			viewHolder.checkMark.setVisibility(View.VISIBLE);
		} else {
			viewHolder.checkMark.setVisibility(View.GONE);
		}

		// Only odd positions (1, 3, 5, ...) set a background here, which gives the alternating row
		// colour.
		if (position % 2 != 0) {
			convertView.setBackgroundResource(R.color.list_alternating_bg);
		}

		return convertView;
	}

}
