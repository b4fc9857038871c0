package cn.com.lordavio.market.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.lordavio.R;

class GoodsVerticalTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final GoodsVerticalFragment fragment;
	
	GoodsVerticalTabCheckListener(GoodsVerticalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkId) {
		// Only the two tab ids are handled; any other id leaves every view as it was.
		switch(checkId) {
			case R.id.fragment_gooddetail_button_left://商品图片信息
				// Containers go INVISIBLE and keep their layout space, while the scroll views go
				// GONE.
				fragment.rightContainer.setVisibility(View.INVISIBLE);
				fragment.leftContainer.setVisibility(View.VISIBLE);
				fragment.rightScroll.setVisibility(View.GONE);
				fragment.leftScroll.setVisibility(View.VISIBLE);
				fragment.leftTab.setTextColor(Color.parseColor("#ff0000"));
				fragment.rightTab.setTextColor(Color.parseColor("#666666"));
				
				fragment.leftScroll.smoothScrollTo(0, 0);

				break;
				//用户评价信息
			case R.id.fragment_gooddetail_button_right:
				// The right scroll is reset before it becomes visible; the left one is reset
				// after.
				fragment.rightScroll.smoothScrollTo(0, 0);
				fragment.leftContainer.setVisibility(View.INVISIBLE);
				fragment.rightContainer.setVisibility(View.VISIBLE);
				fragment.leftScroll.setVisibility(View.GONE);
				fragment.rightScroll.setVisibility(View.VISIBLE);
				fragment.rightTab.setTextColor(Color.parseColor("#ff0000"));
				fragment.leftTab.setTextColor(Color.parseColor("#666666"));
				
				// Comments are requested again every time the right tab is checked.
				fragment.loadComments();//加载评论

				break;
			
		}

	}

}
