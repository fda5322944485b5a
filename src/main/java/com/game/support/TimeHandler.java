/*
 * Handler that turns messages from a BasicThread into listener callbacks: TIMEOVER or BROKEN when
 * the bundle has those keys, and TIMECOUNT for each TimeRemain update while the thread's flag is
 * set. With a TextView it shows the remaining count as text, and with an ImageView it narrows the
 * image as time runs down. With neither, it serves as a plain delay. stop clears the flag and
 * posts a Broken message to itself, so the listener hears BROKEN after every stop.
 */
package com.game.support;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

//线程动会实时传动TimeHandler来计时
//侦听TimeHandler的timeElapsedListener来获取线程是否时间已经到了或者损坏

public class TimeHandler extends Handler
{
	public static final int TIMECOUNT=2;
	public static final int BROKEN=1;
	public static final int TIMEOVER=0;
	
	private BasicThread thread;
	
	private TextView timer;//显示时间的TextView
	private OnTimeElapsedListener listener;//实现该接口来侦听时间的减少
 
	private ImageView timer_long;
	
	public static abstract class OnTimeElapsedListener //实现该接口来侦听时间的减少
    {
        abstract void timeElapsedListener(int broken);
    }
	
	public TimeHandler(TextView tt,OnTimeElapsedListener ls)
	{
		listener=ls;
		timer=tt;
		timer_long=null;
	}
	
	public TimeHandler(ImageView tt,OnTimeElapsedListener ls)
	{
		listener=ls;
		timer_long=tt;
		timer=null;
	}
	public TimeHandler(OnTimeElapsedListener ls)
	{
		timer=null;
		timer_long=null;
		listener=ls;
	}
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		// TimeOver is checked before Broken, and a single message can both signal and carry a
		// TimeRemain update.
		if(msg.getData().getString("TimeOver")!=null)//信号
		{
			listener.timeElapsedListener(TIMEOVER);
		}
		else if(msg.getData().getString("Broken")!=null)//信号
		{
			listener.timeElapsedListener(BROKEN);
		}

		// Count updates are dropped once stop has cleared thread.flag, so the display freezes
		// after a stop.
		if(timer!=null && thread!=null && thread.flag)
		{
			// 获取由外层thread传递来的bundle对象.
			int time = msg.getData().getInt("TimeRemain",-1);
			if(time!=-1)
			{
				timer.setText("" + time);
				listener.timeElapsedListener(TIMECOUNT);
			}
		}
		else if(timer_long!=null && thread!=null && thread.flag)
		{
			// 获取由外层thread传递来的bundle对象.
			int time = msg.getData().getInt("TimeRemain",-1);
			if(time!=-1)
			{
				
				float minus=(float)(time/(thread.maxTime*1.0));
				ViewGroup.LayoutParams lm = timer_long.getLayoutParams();
				// Each update removes width divided by time. For example, 300 pixels with
				// remaining values 3, 2, 1 goes to 200, 100, then 0 in equal steps.
				float o_width=(float)lm.width/time;
				lm.width=(int) (lm.width-o_width);
				timer_long.setLayoutParams(lm);
				listener.timeElapsedListener(TIMECOUNT);
			}
		}
		
	}
	public void start(int time)//时间
	{
        // Each call makes a new BasicThread, and the field then refers only to the newest one, so
        // stop and get_remainTime act only on it.
        thread=new BasicThread();
        thread.handler=this;
		thread.maxTime=time;
        new Thread(thread).start();      
	}
	public int get_remainTime(){
		// Requires start to have been called first.
		return thread.remainTime;
	}
	public void stop()
	{
		if(thread!=null) thread.flag=false;
		
		Bundle b=new Bundle();
		b.putString("Broken", "");
		Message msg=new Message();
		msg.setData(b);
		sendMessage(msg);
	}
	
}
