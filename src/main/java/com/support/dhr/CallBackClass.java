/*
 * A single-method callback; BasicPage passes one to TimeDelay so it can set canscroll back to
 * true.
 */
package com.support.dhr;

public interface CallBackClass{
	void CallBackDo();
}
