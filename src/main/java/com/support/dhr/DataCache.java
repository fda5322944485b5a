/*
 * Holds the ClockHandler that the next ClockThread run reports to.
 */
package com.support.dhr;

/**
 * 跨页面共享的对象存储。
 */
class DataCache {
	public static ClockHandler nextChl;

}
