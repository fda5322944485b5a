/*
 * Counts down on its own thread, sending the TimeHandler one message per second holding
 * "TimeRemain", then a last message holding "TimeOver" and a remaining time of 0. A negative
 * maxTime skips the count and sleeps -maxTime milliseconds once before that last message.
 */
package com.game.support;

import android.os.Bundle;
import android.os.Message;

class BasicThread implements Runnable {
	
	public int maxTime;
	public int remainTime;
	public TimeHandler handler;
	public boolean flag=true;
	@Override
	public void run() {
		if (maxTime >= 0) {
			// With maxTime 3, it sends 3, 2 and 1 one second apart, then the TimeOver message.
			for (int ii = maxTime; ii > 0;ii--){
				Bundle timeR = new Bundle();
				timeR.putInt("TimeRemain", ii);
				Message msg = new Message();
				msg.setData(timeR);
				handler.sendMessage(msg);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				remainTime=ii;
				// flag is checked after the sleep, and clearing it ends the run without sending
				// TimeOver.
				if (!flag) return;
			}
		} else {
			try {
				Thread.sleep(-maxTime);
			} catch (InterruptedException e) {
			}
		}
		Bundle timeR = new Bundle();
		timeR.putString("TimeOver", "");
		timeR.putInt("TimeRemain", 0);
		Message msg = new Message();
		msg.setData(timeR);
		handler.sendMessage(msg);
	}
}
