/*
 * Holds the date, status, amount and order-number views of one QrPayRecordAdapter row, kept in the
 * row's tag.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

class QrPayRecordViewHolder {
	final QrPayRecordAdapter host;

	/**
	 * 时间
	 */
	TextView dateView;

	/**
	 * 状态
	 */
	TextView statusView;

	/**
	 * 交易金额
	 */
	TextView amountView;

	/**
	 * 订单号
	 */
	TextView orderView;

	QrPayRecordViewHolder(QrPayRecordAdapter host) {
		this.host = host;
	}
}
