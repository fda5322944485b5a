// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Sign-on to Sina Weibo; its result comes back with request code 2.
 */
public class SinaSsoHandler extends UMSsoHandler {
	public SinaSsoHandler() {
		super(2);
	}
}
