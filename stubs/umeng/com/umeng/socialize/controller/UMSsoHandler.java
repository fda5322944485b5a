// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.controller;

import android.content.Intent;

/**
 * A platform's single sign-on, known by the request code its result comes back with.
 */
public class UMSsoHandler {
	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	/** No sign-in here, so there is no result to take. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {}
}
