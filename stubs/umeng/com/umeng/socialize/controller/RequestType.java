// Stand-in for the Umeng social SDK (not served by any registry), written from its callers only.
package com.umeng.socialize.controller;

/**
 * The kind of service UMServiceFactory hands out.
 */
public enum RequestType {
	SOCIAL
}
