/*
 * Single-method callback that TimeDelay runs; the shown callers use it to restore button opacity.
 */
package com.pelvodex.access;

public interface CallBackClass {
	void CallBackDo();
}
