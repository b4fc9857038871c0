package cn.com.braretro.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.com.lordavio.R;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.d_2;

public class ImageOptions {
	public static d_2 defaultOptions() {
		return new com.nostra13.universalimageloader.core.f().
				a(R.drawable.icon_missing)
				.b(R.drawable.icon_missing)
				.c(R.drawable.icon_missing)
				.b(true)
				.c(true)
				.d(true)
				.a(ImageScaleType.EXACTLY_STRETCHED).a(Bitmap.Config.RGB_565)
				.d(true)
				.a(true)
				.a(new com.nostra13.universalimageloader.core.b.b(100))
				.a();
	}

	public static d_2 plainOptions() {
		return new com.nostra13.universalimageloader.core.f()
				.a((Drawable) null)
				.b(null)
				.c(null)
				.b(true)
				.c(true)
				.d(true)
				.a(ImageScaleType.EXACTLY_STRETCHED)
				.a(Bitmap.Config.RGB_565)
				.d(true)
				.a(true)
				.a(new com.nostra13.universalimageloader.core.b.b(100))
				.a();
	}
}
