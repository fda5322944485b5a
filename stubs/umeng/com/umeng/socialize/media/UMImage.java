// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, given by its address.
 */
public class UMImage {
	private final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
