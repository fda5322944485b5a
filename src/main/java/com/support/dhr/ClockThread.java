/*
 * Counts seconds on a background thread, sending each count to the handler taken from
 * DataCache.nextChl, then a "Finish" message once time passes maxTime; clearing flag ends the loop
 * without sending Finish.
 */
package com.support.dhr;

import android.os.Bundle;
import android.os.Message;

class ClockThread implements Runnable{
	public static   boolean flag=true;
	public ClockHandler chl;
	public static int time=0;
	public static int maxTime=PageList.breakTime*60;
	
	@Override
	public synchronized void run() {
		flag=true;
		chl=DataCache.nextChl;
		while(time<=maxTime){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(!flag) return;
			Bundle b=new Bundle();
			// Seconds are not zero-padded: time 65 reads "1:5".
			b.putString("ClockTime",time/60+":"+time%60);
			Message msg=new Message();
			msg.setData(b);
			chl.sendMessage(msg);
			time++;
		}
		Bundle b=new Bundle();
		b.putString("Finish","Finish");
		Message msg=new Message();
		msg.setData(b);
		chl.sendMessage(msg);
		
	}
	

}
