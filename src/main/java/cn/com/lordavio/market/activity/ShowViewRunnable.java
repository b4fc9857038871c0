/*
 * Posted with a delay by CityItemClickListener, it makes the given check-mark image visible when
 * it runs.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.ImageView;

class ShowViewRunnable implements Runnable {
	private final ImageView imageView;
	final CityItemClickListener outer;
	
	ShowViewRunnable(CityItemClickListener outer,ImageView imageView){
		this.outer=outer;
		this.imageView=imageView;
	}
	
	@Override
	public void run() {
		imageView.setVisibility(View.VISIBLE);
	}

}
