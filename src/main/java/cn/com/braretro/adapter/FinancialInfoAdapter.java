/*
 * Binds each FinancialInfo in a caller-supplied list to a recycled product-center row. getView
 * inflates a row once, caches its widgets in a FinancialViewHolder stored as the view's tag, and
 * rewrites the row's fields on each call. It derives display values from string fields: a date
 * range chosen by product type, the yield split at its decimal point, and the minimum amount in
 * Chinese units. A sold percentage is computed from total and remaining quota and drives both the
 * quota label and a stepped progress ring. The product status and sale flags choose the ring's
 * prompt and the text colors.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.view.Right_Logo_TextView;
import cn.com.braretro.view.RoundProgressBar;

import java.util.ArrayList;

//金融产品  列表适配器
public class FinancialInfoAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list of FinancialInfo, held by reference and not copied, so getCount and getView read
	 * whatever the caller's list holds at that moment.
	 */
	private ArrayList list;

	//构造方法
	public FinancialInfoAdapter(Context context, ArrayList list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an item's id changes when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FinancialViewHolder holder = null;
		// A row is inflated against the parent with attachToRoot false, so the layout parameters
		// fit the list without the view being added to it; later calls reuse the holder from the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.common_productcenter_listitem, parent, false);
			holder = new FinancialViewHolder(this);

			holder.logoView = (Right_Logo_TextView) convertView.findViewById(R.id.tv_shelflogo);
			holder.logoLayout = (RelativeLayout) convertView.findViewById(R.id.layout_shelflogo);

			holder.periodView = (TextView) convertView.findViewById(R.id.tv_period);

			holder.incomeIntView = (TextView) convertView.findViewById(R.id.tv_income_percent_int);
			holder.incomeDecView = (TextView) convertView.findViewById(R.id.tv_income_percent_dec);
			holder.incomeSuffixView = (TextView) convertView.findViewById(R.id.tv_income_percent_unit);
			holder.minAmountView = (TextView) convertView.findViewById(R.id.tv_min_amount);
			holder.dayView = (TextView) convertView.findViewById(R.id.tv_day);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name_head);
			holder.saleModeView = (TextView) convertView.findViewById(R.id.tv_name_tail);

			holder.progressView = (RoundProgressBar) convertView.findViewById(R.id.progress);
			holder.quotaStatusView = (TextView) convertView.findViewById(R.id.tv_quota_status);
			holder.unitView = (TextView) convertView.findViewById(R.id.tv_amount_unit);

			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.layout_record);

			convertView.setTag(holder);
		} else {
			holder = (FinancialViewHolder) convertView.getTag();
		}

		// Unchecked cast: every element must be a FinancialInfo, or this throws
		// ClassCastException.
		FinancialInfo item = (FinancialInfo) list.get(position);

		String shelfLogo = item.getLogo();
		if (shelfLogo != null && !"".equals(shelfLogo)) {
			// A null or empty logo hides the badge with INVISIBLE, which still reserves its space
			// in the row.
			holder.logoLayout.setVisibility(View.VISIBLE);
			holder.logoView.setExtractedText(shelfLogo);
		} else {
			holder.logoLayout.setVisibility(View.INVISIBLE);
		}

		String prdType = item.getPrdType();
		String prdStatus = item.getPrdStatus();

		// 产品期限
		if ("3".equals(prdType)) {
			// Type 3 shows the collection start date to the product end date, and type 5 shows the
			// collection start to the collection end. Each date goes through insertDateDashes and
			// the two are joined with a slash; other types clear the text.
			holder.periodView.setText(StringFormatUtils2.insertDateDashes(item.getColBeginDate()) + "/" + StringFormatUtils2.insertDateDashes(item.getPrdEndDate()));
		} else if ("5".equals(prdType)) {
			holder.periodView.setText(StringFormatUtils2.insertDateDashes(item.getColBeginDate()) + "/" + StringFormatUtils2.insertDateDashes(item.getColEndDate()));
		} else {
			holder.periodView.setText("");
		}

		// 预期年化收益率
		holder.incomeIntView.setText(FormatUtils.formatTwoDecimals(item.getIncome()).substring(0, FormatUtils.formatTwoDecimals(item.getIncome()).indexOf(".") + 1));
		// The formatted yield is split at its first dot: the integer view keeps the dot and this
		// view gets what follows, so "4.50" becomes "4." and "50". With no dot, indexOf returns
		// -1, the integer view gets an empty string and this view shows the whole string.
		holder.incomeDecView.setText(FormatUtils.formatTwoDecimals(item.getIncome()).substring(FormatUtils.formatTwoDecimals(item.getIncome()).indexOf(".") + 1));

		// 起购金额
		if (Double.parseDouble(item.getMinBuyAmt()) < 10000) {
			// Amounts below 10000 show as the raw string with the unit hidden. parseDouble throws
			// on a null or non-numeric amount. Larger amounts go through toChineseMoneyWithCents,
			// and the last character of the result becomes the unit text.
			holder.minAmountView.setText(item.getMinBuyAmt());
			holder.unitView.setVisibility(View.GONE);
		} else {
			String minAmount = FormatUtils.toChineseMoneyWithCents(item.getMinBuyAmt());
			holder.unitView.setVisibility(View.VISIBLE);
			// Splitting 1百万 by its last character would give "1百" and "万", so this result is
			// rewritten as 100 in the 万 unit.
			if (minAmount.equals("1百万")) {
				holder.minAmountView.setText("100");
				holder.unitView.setText("万");
			} else {
				holder.minAmountView.setText(minAmount.substring(0, minAmount.length() - 1));
				holder.unitView.setText(minAmount.substring(minAmount.length() - 1, minAmount.length()));
			}
		}

		// 期限
		holder.dayView.setText(item.getPrdDay());

		// 产品名称
		holder.nameView.setText(item.getPrdName());

		// 销售模式
		String minbuyAmt = item.getMinBuyAmt();// 最小购买金额
		String prdTotalQuota = item.getPrdTotalQuota();// 总额度
		String prdRedeemQuota = item.getPrdRedeemQuota();// 剩余额度
		if ("1".equals(item.getSaleMode())) {
			holder.saleModeView.setText("银行理财");
		} else if ("4".equals(item.getSaleMode())) {
			holder.saleModeView.setText("天空优选");
		} else {
			holder.saleModeView.setText("");
		}

		double minbuyAmtD = Double.parseDouble(minbuyAmt);
		double prdTotalQuotaD = Double.parseDouble(prdTotalQuota);
		double prdRedeemQuotaD = Double.parseDouble(prdRedeemQuota);
		// Share of the quota already sold, truncated toward zero: a total of 1000000 with 350000
		// remaining gives 65, so the label reads 额度紧张. A zero total divides by zero in floating
		// point rather than throwing.
		int soldPercent = (int) (((prdTotalQuotaD - prdRedeemQuotaD) / prdTotalQuotaD) * 100);

		// 额度 - 额度充足：soldPercent<=60 ；额度紧张：soldPercent>60
		if (soldPercent <= 60) {
			holder.quotaStatusView.setText("额度充足");
		} else {
			holder.quotaStatusView.setText("额度紧张");
		}

		// 销售时间及销售标志
		String saleTimeFlag = item.getSaleTimeFlag();// 销售时间标志
		String saleDate = item.getSaleDate();// 销售日期标志
		String saleFlag = item.getSaleFlag();// 销售标志

		// 状态（0=待发售、1=可预约、2=可购买、3、6=已成立）
		// 进度条进度(0=0%、16=20%、33=40%、50=60%、66=80%、83=<100%、100=100%)
		if ("0".equals(prdStatus)) {
			// Status 0 forces the pending prompt at 0% and clears the quota label that was set
			// above.
			holder.progressView.setPromptText("待发售");
			holder.progressView.setProgress(0);
			holder.quotaStatusView.setText("");

			// Each status branch sets all seven text colors, because a recycled row may still
			// carry the gray used for established products.
			holder.incomeIntView.setTextColor(Color.parseColor("#f7941d"));
			holder.incomeDecView.setTextColor(Color.parseColor("#f7941d"));
			holder.incomeSuffixView.setTextColor(Color.parseColor("#f7941d"));
			holder.dayView.setTextColor(Color.parseColor("#646464"));
			holder.minAmountView.setTextColor(Color.parseColor("#646464"));
			holder.unitView.setTextColor(Color.parseColor("#646464"));
			holder.nameView.setTextColor(Color.parseColor("#000000"));

		} else if ("3".equals(prdStatus) || "6".equals(prdStatus)) {
			// Statuses 3 and 6 show the ring full and gray out the yield, term, amount and name.
			holder.progressView.setPromptText("已成立");
			holder.progressView.setProgress(100);
			holder.quotaStatusView.setText("");

			// 收益率、期限、起购金额、产品名称样式变灰
			holder.incomeIntView.setTextColor(Color.parseColor("#999999"));
			holder.incomeDecView.setTextColor(Color.parseColor("#999999"));
			holder.incomeSuffixView.setTextColor(Color.parseColor("#999999"));
			holder.dayView.setTextColor(Color.parseColor("#999999"));
			holder.minAmountView.setTextColor(Color.parseColor("#999999"));
			holder.unitView.setTextColor(Color.parseColor("#999999"));
			holder.nameView.setTextColor(Color.parseColor("#999999"));
		} else {
			holder.incomeIntView.setTextColor(Color.parseColor("#f7941d"));
			holder.incomeDecView.setTextColor(Color.parseColor("#f7941d"));
			holder.incomeSuffixView.setTextColor(Color.parseColor("#f7941d"));
			holder.dayView.setTextColor(Color.parseColor("#646464"));
			holder.minAmountView.setTextColor(Color.parseColor("#646464"));
			holder.unitView.setTextColor(Color.parseColor("#646464"));
			holder.nameView.setTextColor(Color.parseColor("#000000"));

			// For other statuses the checks run in order. A sale date of N means pending. A sale
			// time flag of N means buy, with progress shown. A sale flag of 1, or a minimum
			// purchase above the remaining quota, means sold out. Only when none of these apply
			// does status 2 or 1 pick the prompt.
			if ("N".equals(saleDate)) {
				holder.progressView.setPromptText("待发售");
				holder.progressView.setProgress(0);
				holder.quotaStatusView.setText("");
			} else if ("N".equals(saleTimeFlag)) {
				holder.progressView.setPromptText("购 买");
				// A sold share under 1% truncates to 0 even though some quota is gone, so the ring
				// shows the first step of 16 rather than empty. Each 20-point band maps to one
				// step: 65 falls between 60 and 80 and shows 66, and 100 or more shows 100.
				if (soldPercent == 0) {
					if (prdTotalQuotaD != prdRedeemQuotaD) {
						holder.progressView.setProgress(16);
					} else {
						holder.progressView.setProgress(0);
					}
				} else if (soldPercent > 0 && soldPercent <= 20) {
					holder.progressView.setProgress(16);
				} else if (soldPercent > 20 && soldPercent <= 40) {
					holder.progressView.setProgress(33);
				} else if (soldPercent > 40 && soldPercent <= 60) {
					holder.progressView.setProgress(50);
				} else if (soldPercent > 60 && soldPercent <= 80) {
					holder.progressView.setProgress(66);
				} else if (soldPercent > 80 && soldPercent < 100) {
					holder.progressView.setProgress(83);
				} else {
					holder.progressView.setProgress(100);
				}
			} else if ("1".equals(saleFlag)) {
				holder.progressView.setPromptText("已售罄");
				holder.progressView.setProgress(100);
				holder.quotaStatusView.setText("");
			} else if (minbuyAmtD > prdRedeemQuotaD) {
				holder.progressView.setPromptText("已售罄");
				holder.progressView.setProgress(100);
				holder.quotaStatusView.setText("");
			} else {
				if ("2".equals(prdStatus)) {
					holder.progressView.setPromptText("购 买");
				} else if ("1".equals(prdStatus)) {
					holder.progressView.setPromptText("预 约");
				}

				// Same stepping as the sale-time branch above, with the same 16 floor when a
				// little quota is sold.
				if (soldPercent == 0) {
					if (prdTotalQuotaD != prdRedeemQuotaD) {
						holder.progressView.setProgress(16);
					} else {
						holder.progressView.setProgress(0);
					}
				} else if (soldPercent > 0 && soldPercent <= 20) {
					holder.progressView.setProgress(16);
				} else if (soldPercent > 20 && soldPercent <= 40) {
					holder.progressView.setProgress(33);
				} else if (soldPercent > 40 && soldPercent <= 60) {
					holder.progressView.setProgress(50);
				} else if (soldPercent > 60 && soldPercent <= 80) {
					holder.progressView.setProgress(66);
				} else if (soldPercent > 80 && soldPercent < 100) {
					holder.progressView.setProgress(83);
				} else {
					holder.progressView.setProgress(100);
				}
			}
		}

		// Both branches hide the record layout, so it is hidden on every row, including the last.
		if ((list.size() - 1) == position) {
			holder.bottomLayout.setVisibility(View.GONE);
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

}
