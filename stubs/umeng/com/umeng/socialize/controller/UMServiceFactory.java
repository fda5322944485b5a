// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.controller;

public class UMServiceFactory {
	/**
	 * A new share service; the descriptor and type name what the caller wants it for.
	 */
	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService();
	}
}
