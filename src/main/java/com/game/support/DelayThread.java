package com.game.support;

import android.os.Message;

/**
 * Sleeps time milliseconds, then sends the handler a message whose obj is "TimeOver".
 */
class DelayThread implements Runnable {
	private int time;
	private TimeDelay handler;

	public DelayThread(int time, TimeDelay handler) {
		this.time = time;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
		}
		Message msg = new Message();
		msg.obj = "TimeOver";
		handler.sendMessage(msg);
	}
}
