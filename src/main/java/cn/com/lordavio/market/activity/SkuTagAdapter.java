/*
 * Builds the SKU dialog's tag views and styles each one by its SKU's stock.
 */
package cn.com.lordavio.market.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.com.braretro.entity.SkuInfo;
import cn.com.braretro.view.FlowLayout;
import cn.com.braretro.view.FlowTagAdapter;

import java.util.List;

class SkuTagAdapter extends FlowTagAdapter<String> {
	
	final SkuSelectDialog dialog;
	
	SkuTagAdapter(SkuSelectDialog dialog,List list){
		super(list);
		this.dialog=dialog;
	}

	@Override
	public View createTagView(FlowLayout parent, int position, String text) {
		TextView view = (TextView) dialog.inflater.inflate(R.layout.flowlayout_item,dialog.skuFlowLayout, false);
		// 无库存的规格置为可点击以拦截选中
		if(Integer.parseInt(((SkuInfo) dialog.skuList.get(position)).getStock())==0){
			view.setBackgroundResource(R.drawable.sku_tag_nostock_bg);
			view.setTextColor(Color.parseColor("#9e9e9e"));
			view.setClickable(true);
		}else{
			view.setBackgroundResource(R.drawable.sku_tag_bg);
			view.setTextColor(Color.parseColor("#051b28"));
			// In-stock tags stay non-clickable, which leaves the click to the flow layout's own
			// handling.
			view.setClickable(false);
		}
		
		
		view.setText(text);
		return view;
	}

}
