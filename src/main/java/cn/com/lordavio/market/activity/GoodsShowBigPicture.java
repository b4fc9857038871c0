/*
 * Shows a product's images full screen in a swipeable pager with a line indicator, starting at the
 * position passed in the intent.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.ScaleView.HackyViewPager;
import cn.com.braretro.view.AdvLineView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

public class GoodsShowBigPicture extends BaseActivity {
	private HackyViewPager pager;

	private int currentPosition = 0;

	ArrayList imageList;

	AdvLineView indicator;

	/**
	 * 初始化
	 */
	private void initViews() {
		Intent intent = getIntent();
		// Position defaults to 0; the image list sits under "ImageList" in a lowercase "bundle"
		// extra, and a missing extra makes the next line throw.
		currentPosition = intent.getIntExtra("position", 0);
		imageList = (ArrayList) intent.getBundleExtra("bundle").getSerializable("ImageList");
		pager = (HackyViewPager) findViewById(R.id.HackyViewPager_goodImage);
		indicator = (AdvLineView) findViewById(R.id.AdvLineView_bigPicture);

		BigPicturePagerAdapter imgAdapter = new BigPicturePagerAdapter(this,
				getSupportFragmentManager());
		pager.setAdapter(imgAdapter);
		pager.setAdapter(imgAdapter);
		pager.setCurrentItem(currentPosition);

		// 设置滑动点的数目
		indicator.setItemCount(imageList.size());
		// 设置初始位置
		indicator.setCurrentItem(currentPosition);

		// 图片切换监听器
		pager.setOnPageChangeListener(new GoodsPicturePageChangeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_show_big_picture);
		initHeader(this);
		showTitle("图片");
		// Runs after the layout and header are set up, since it looks up views by id.
		initViews();
	}
}
