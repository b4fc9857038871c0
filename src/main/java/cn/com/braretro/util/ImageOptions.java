/*
 * Two factories for image-loader display options that differ only in placeholders. defaultOptions
 * shows the missing-image icon while loading, for empty URIs and on failure, whereas plainOptions
 * shows nothing in those cases. Both cache in memory and on disk, follow EXIF orientation, stretch
 * to the exact view size and fade in over 100 ms.
 */
package cn.com.braretro.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.com.lordavio.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImageOptions {
	public static DisplayImageOptions defaultOptions() {
		return new DisplayImageOptions.Builder().
				showImageOnLoading(R.drawable.icon_missing)
				.showImageForEmptyUri(R.drawable.icon_missing)
				.showImageOnFail(R.drawable.icon_missing)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.resetViewBeforeLoading(true)
				.displayer(new FadeInBitmapDisplayer(100))
				.build();
	}

	/**
	 * Each call builds a new options object. RGB_565 stores two bytes per pixel and has no alpha
	 * channel, so transparent areas are not kept.
	 */
	public static DisplayImageOptions plainOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading((Drawable) null)
				.showImageForEmptyUri(null)
				.showImageOnFail(null)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.resetViewBeforeLoading(true)
				.displayer(new FadeInBitmapDisplayer(100))
				.build();
	}
}
