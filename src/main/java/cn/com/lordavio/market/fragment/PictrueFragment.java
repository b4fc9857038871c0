/*
 * Shows one image, loaded with the default image options from the URL stored under "imageUrl" in
 * the arguments. The URL is read back in onCreateView, so it survives the system recreating the
 * fragment.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PictrueFragment extends BaseFragment {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private View rootView;
	private String imageUrl;

	/**
	 * The system needs this public no-argument constructor to recreate the fragment; the URL is
	 * then found in the saved arguments.
	 */
	public PictrueFragment() {
	}

	/**
	 * The url goes in the arguments, which the system keeps when it creates the fragment again.
	 */
	public PictrueFragment(String url) {
		Bundle args = new Bundle();
		args.putString("imageUrl", url);
		setArguments(args);
	}

	/**
	 * Needs rootView, imageUrl and displayOptions, which onCreateView sets in that order before
	 * calling it.
	 */
	private void loadImage() {
		ImageView headerImageView = (ImageView) rootView.findViewById(R.id.iv_image);
		imageLoader.displayImage(imageUrl, headerImageView, displayOptions);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.image_tour_layout, container, false);
		displayOptions = ImageOptions.defaultOptions();
		// Read from the arguments instead of a field set in the constructor, so a recreated
		// instance still has it.
		imageUrl = getArguments().getString("imageUrl");
		loadImage();
		return rootView;
	}

}
