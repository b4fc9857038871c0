/*
 * Serves page resources by passing each requested URL to ResourceLoader.openCachedStream with a
 * fixed archive password. It answers reload requests by closing the activity it was built with.
 */
package cn.com.braretro.web;

import cn.com.melvitix.mobile.web.resource.LocalResourceProvider;

import java.io.InputStream;

public class JsNativeBridge implements LocalResourceProvider {
	public WebActivity activity;

	public JsNativeBridge(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public InputStream openStream(String url) {
		System.out.println("JsNativeInterface--begin:------1");
		String zipPassword = "111111";
		// The stream can be null when the archive or entry is missing, and that null is returned
		// unchanged.
		InputStream stream = ResourceLoader.openCachedStream(activity, zipPassword, url);
		System.out.println("JsNativeInterface--end:------1");
		return stream;
	}

	// Closes the hosting activity
	@Override
	public void reload() {
		if (activity != null) {
			activity.finish();
		}
	}
}
