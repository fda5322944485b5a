package com.pelvodex.access;

/**
 * com.support.dhr.TimeDelay for this package's CallBackClass: calls it on this handler's thread
 * once start's milliseconds have passed.
 */
public class TimeDelay extends com.support.dhr.TimeDelay {
	public TimeDelay(CallBackClass callback) {
		super(callback::CallBackDo);
	}
}
