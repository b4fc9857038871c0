/*
 * Shows product reviews from a list of CommodityInfo entries, one commodity_review_item row each.
 * getView reuses the row and its holder when convertView is given. It then sets the review text,
 * the masked user name, the creation time and an optional shop reply.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.CommodityInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.market.R;

import java.util.ArrayList;

public class CommodityReviewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	
	public CommodityReviewAdapter(Context context,ArrayList items){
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
		CommodityReviewViewHolder holder = null;
		if(convertView == null){
			holder = new CommodityReviewViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.commodity_review_item, parent,false);
			holder.reviewView = (TextView) convertView.findViewById(R.id.commodityReviewItem_reviewView);
			holder.userNameView = (TextView) convertView.findViewById(R.id.commodityReviewItem_userNameView);
			holder.createTimeView = (TextView) convertView.findViewById(R.id.commodityReviewItem_createTimeView);
			holder.contentView = (TextView) convertView.findViewById(R.id.commodityReviewItem_m_point_infoView);

			convertView.setTag(holder);
		}else{
			holder = (CommodityReviewViewHolder)convertView.getTag();
		}

		// Each entry must be a CommodityInfo, or the cast throws.
		CommodityInfo tempInfo = (CommodityInfo) items.get(position);
		holder.reviewView.setText(tempInfo.getCustomerReview());

		String user_name = tempInfo.getUserName();
		// The user name passes through FormatUtils.maskAllButLast before display instead of being
		// shown as stored.
		holder.userNameView.setText(FormatUtils.maskAllButLast(user_name));

		holder.createTimeView.setText(tempInfo.getCreateTime());

		// Only a null content hides the reply line; an empty string still shows the prefix with
		// nothing after it. Both branches set the visibility, so a recycled row never keeps the
		// previous row's state.
		if (tempInfo.getContent() == null) {
			holder.contentView.setVisibility(View.GONE);
		} else {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText("[店家回复]" + tempInfo.getContent());
		}

		return convertView;  
	}

}
