/*
 * Opens NewListActivity from MyInvestFragment on any item tap. The position is ignored: the whole
 * newsList goes in as a Serializable "NewInfo" inside a Bundle stored under the extra "bundle", so
 * the receiver must unwrap two levels.
 */
package cn.com.lordavio.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.view.ItemClickListener;
import cn.com.lordavio.ui.setting.NewListActivity;

class NewInfoItemClickListener implements ItemClickListener{
	final MyInvestFragment fragment;
	
	NewInfoItemClickListener(MyInvestFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent(fragment.getActivity(),
				NewListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("NewInfo", fragment.newsList);
		intent.putExtra("bundle", bundle);
		fragment.startActivity(intent);
		ActivityTransitionUtils
		.applyTransition(fragment.getActivity(), 0, 0);
	}
}
