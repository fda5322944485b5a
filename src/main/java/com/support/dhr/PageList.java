/*
 * Static settings and flags shared across pages; MenuedPage loads and saves isRepeat and
 * breakTime.
 */
package com.support.dhr;

/**
 * 全局数据类,用于存储跨页面的信息。
 */
public final class PageList {
	public static final int amount = 2;

	/**
	 * 指示是否为跟读模式。
	 */
	public static boolean isRepeat = true;

	/**
	 * 指示每次休息的时间(分钟)。
	 */
	public static int breakTime = 0;
	public static boolean isRegisted=false;
	public static String updateurl="http://app.school.example/getversion.html";
}
