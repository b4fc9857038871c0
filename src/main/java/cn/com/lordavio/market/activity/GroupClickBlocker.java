/*
 * Group click listener for the purchase screen's expandable shop list. It always consumes the
 * click, so groups keep their current expanded state.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {

	final GoodsBuyEnterActivity activity;
	
	GroupClickBlocker(GoodsBuyEnterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// 消费分组点击，分组不随点击收起
		return true;
	}


}
