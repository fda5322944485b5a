/*
 * Handler that calls its listener when it receives a message whose obj equals the string TimeOver.
 * start gives this handler to a new DelayThread and runs it on a new thread, so the callback runs
 * on the handler's own thread.
 */
package com.game.support;

import android.os.Handler;
import android.os.Message;

public class TimeDelay extends Handler {
	private OnTimeElapsedListener listener;

	public static abstract class OnTimeElapsedListener //实现该类来侦听延时结束
    {
        abstract void timeElapsedListener();
    }
	
	public TimeDelay(OnTimeElapsedListener ls)
	{
		listener=ls;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// msg.obj must be a String, or the cast throws.
		if(((String)msg.obj).equals("TimeOver"))//信号
		{
			listener.timeElapsedListener();
		}
	}
	
	public void start(int time)//多久之后触发事件
	{
        DelayThread r=new DelayThread(time,this);
        new Thread(r).start(); 
	}
	
}
