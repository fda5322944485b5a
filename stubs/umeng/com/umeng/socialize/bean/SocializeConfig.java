// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.bean;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The share settings: the link a share points to and the sign-on handlers by request code.
 */
public class SocializeConfig {
	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
	private String targetUrl;

	/** Shares to WeChat friends point to contentUrl; appId is WeChat's own and unused here. */
	public void supportWXPlatform(Activity activity, String appId, String contentUrl) {
		targetUrl = contentUrl;
	}

	/** Shares to WeChat moments point to contentUrl; appId is WeChat's own and unused here. */
	public void supportWXCirclePlatform(Activity activity, String appId, String contentUrl) {
		targetUrl = contentUrl;
	}

	/** Shares to QQ point to targetUrl. */
	public void supportQQPlatform(Activity activity, String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	/** The handler whose result comes back with requestCode, or null. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}
}
