/*
 * Shows one banner image and sends a tap on it to a goods or shop page. The owner passes the image
 * path, title and link through the setters. onCreateView inflates the layout, loads the image from
 * the mall host plus that path, and makes the whole view clickable. onClick then reads the link's
 * query to pick the activity to open.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.GoodsDetailActivity;
import cn.com.lordavio.market.activity.StoreMainActivity;
import cn.com.lordavio.ui.base.BaseFragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BannerItemFragment extends BaseFragment implements OnClickListener {

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected DisplayImageOptions options;

	private ImageView ad_image;

	// 图片url

	private String imgUrl;

	// 图片标题

	private String title;

	// 图片连接

	private String link;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_banner_item_s, container, false);

		ad_image = (ImageView) view.findViewById(R.id.ad_image);
		initimage();
		view.setOnClickListener(this);
		return view;

	}

	/**
	 * A null imgUrl leaves the image view empty; setImgUrl must run before onCreateView, because
	 * the path is read only here.
	 */
	private void initimage() {
		options = ImageOptions.defaultOptions();
		if (imgUrl != null) {
			String url = "https://mall.example/" + this.imgUrl;
			imageLoader.displayImage(url, ad_image, options);
		}
	}

	public void setImgUrl(String url) {
		this.imgUrl = url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Only the text after the first "?" is read, then split on "=". For example, "…?CmId=88" opens
	 * GoodsDetailActivity with CMID "88", and "…?ShopId=5" opens StoreMainActivity with ShopId
	 * "5". A link without "?", or with any other key, does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (this.link != null) {
			String[] parts = this.link.split("\\?");
			if (parts.length < 2) {
				return;
			}
			String cmID = parts[1];
			String[] array = cmID.split("=");
			if ("CmId".equals(array[0])) {
				Bundle b = new Bundle();
				b.putSerializable("CMID", array[1]);
				startForwardIntent(GoodsDetailActivity.class, b);
			} else if ("ShopId".equals(array[0])) {
				Bundle b = new Bundle();
				b.putString("ShopId", array[1]);
				startForwardIntent(StoreMainActivity.class, b);
			}
		}
	}
	
	
}
