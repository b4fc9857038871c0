/*
 * Flow-layout tag adapter that shows each hot search keyword on the search screen as a text tag.
 */
package cn.com.lordavio.market.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.braretro.entity.HotKeyInfo;
import cn.com.braretro.view.FlowLayout;
import cn.com.braretro.view.FlowTagAdapter;

import java.util.List;

class HotKeyTagAdapter extends FlowTagAdapter<HotKeyInfo> {

	final GoodsSearchActivity activity;
	
	HotKeyTagAdapter(GoodsSearchActivity activity,List list){
		super(list);
		this.activity=activity;
	}
	
	@Override
	public View createTagView(FlowLayout parent, int position, HotKeyInfo info) {
		// Each tag is inflated from flowlayout_item with the parent passed but not attached. It
		// then gets the normal grid background and the keyword's CONTENT as its text.
		TextView view = (TextView) LayoutInflater.from(activity.activity).inflate(
				R.layout.flowlayout_item, parent, false);
		view.setBackgroundResource(R.drawable.grid_item_bg_normal);
		view.setText(info.getCONTENT());
		return view;
	}

}
