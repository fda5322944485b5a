/*
 * Counts down from maxTime seconds, sending the remaining count as "RestTime" each second and then
 * "TimeOver"; clearing flag ends it silently.
 */
package com.support.dhr;

import android.os.Bundle;
import android.os.Message;

class RecordCheckThread implements Runnable{
	public RecordCheckHandler rch;
	public boolean flag=true;
	private final int maxTime=10;
	
	@Override
	public void run() {
		int time=maxTime;
		while(time>0){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			if(!flag) return;
			Bundle b=new Bundle();
			// Sends 9 after the first second and 0 after the tenth.
			b.putString("RestTime",""+(time-1));
			Message msg=new Message();
			msg.setData(b);
			rch.sendMessage(msg);
			time--;
		}
		Bundle b=new Bundle();
		b.putString("TimeOver","");
		Message msg=new Message();
		msg.setData(b);
		rch.sendMessage(msg);	
	}
}
