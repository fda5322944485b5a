// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Sign-on to QQ zone; its result comes back with request code 1.
 */
public class QZoneSsoHandler extends UMSsoHandler {
	public QZoneSsoHandler(Activity activity) {
		super(1);
	}
}
