/*
 * Opens BonusRaiseingActivity for a tapped list row. The row's BonusInfo goes in a bundle as a
 * serializable extra, and the screen is started for a result with request code 101.
 */
package cn.com.lordavio.ui.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

class BonusItemClickListener implements AdapterView.OnItemClickListener {
	final MyBonusFragment fragment;

	BonusItemClickListener(MyBonusFragment myBonusFragment) {
		this.fragment = myBonusFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped item is stored on the fragment before the check below, so fragment.bonusInfo
		// changes even for rows that open nothing.
		this.fragment.bonusInfo = (BonusInfo) this.fragment.items.get(position);
		// Rows whose CaType equals "" are ignored. A null CaType is not equal to "" and still
		// opens the screen.
		if ("".equals(this.fragment.bonusInfo.getCaType()))
			return;

		Intent intent = new Intent(this.fragment.getActivity(),
				BonusRaiseingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("BonusInfo", this.fragment.bonusInfo);
		intent.putExtra("bundle", bundle);
		this.fragment.startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this.fragment.getActivity(), 0,
				0);
	}
}
