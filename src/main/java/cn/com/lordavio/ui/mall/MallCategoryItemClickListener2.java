package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.SearchInfo;
import cn.com.lordavio.market.activity.GoodsDetailActivity;

class MallCategoryItemClickListener2 implements AdapterView.OnItemClickListener {
	final MallCategoryActivity activity;

	MallCategoryItemClickListener2(MallCategoryActivity paramMallCategoryActivity) {
		this.activity = paramMallCategoryActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Bundle localBundle = new Bundle();
		localBundle
				.putSerializable("CMID", ((SearchInfo) this.activity.goodsList.get(paramInt))
						.getCmseq());
		this.activity.startForwardIntent(GoodsDetailActivity.class, localBundle);
	}
}
