// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

/**
 * Sign-on to Tencent Weibo; its result comes back with request code 3.
 */
public class TencentWBSsoHandler extends UMSsoHandler {
	public TencentWBSsoHandler() {
		super(3);
	}
}
