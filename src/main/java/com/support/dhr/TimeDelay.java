package com.support.dhr;

import android.os.Handler;
import android.os.Message;

/**
 * Calls the callback on this handler's thread once the given milliseconds have passed.
 */
public class TimeDelay extends Handler {
	private CallBackClass callback;

	public TimeDelay(CallBackClass callback) {
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		callback.CallBackDo();
	}

	public void start(int ms) {
		sendEmptyMessageDelayed(0, ms);
	}
}
