/*
 * Holds the account, balance and check-mark views of one QrAccountAdapter row; the check mark's
 * tag carries the row position it is bound to.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class QrAccountViewHolder {
	final QrAccountAdapter host;

	/**
	 * 账号
	 */
	public TextView accountView;

	/**
	 * 可用余额
	 */
	public TextView balanceView;

	/**
	 * checkmark图标
	 */
	public ImageView checkMark;

	public QrAccountViewHolder(QrAccountAdapter host) {
		this.host = host;
	}
}
