// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

/**
 * Holds what is to be shared and shares it through the system's share chooser.
 */
public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String content = "";
	private UMImage media;

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareMedia(UMImage media) {
		this.media = media;
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/**
	 * Offers the content, the link set on the config and the image's address as plain text to
	 * the apps that take a share. The flag is not used here.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		String text = content;
		if (config.getTargetUrl() != null)
			text += "\n" + config.getTargetUrl();
		if (media != null)
			text += "\n" + media.getUrl();
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(send, null));
	}
}
