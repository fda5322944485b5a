/*
 * Runs a ten-second RecordCheckThread countdown and, on its "TimeOver" message, invokes the stored
 * click listener with the stored view. stop ends the countdown before it reports.
 */
package com.support.dhr;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class RecordCheckHandler extends Handler{
	
	RecordCheckHandler(Activity a,View.OnClickListener oc,View v){
		act=a;
		onClick=oc;
		view=v;
	}
	private Activity act;
	private RecordCheckThread checkThread;
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String msgString=msg.getData().getString("TimeOver");
		// The per-second "RestTime" messages carry no TimeOver and are ignored here.
		if(msgString!=null)
			onClick.onClick(view);}
	
	private Thread recThread;
	
	public void start(){
		checkThread= new RecordCheckThread();
		recThread=new Thread(checkThread);
		checkThread.rch=this;
		recThread.start();
	}
	
	private View.OnClickListener onClick;
	private View view;
	
	public void stop(){
		if(checkThread!=null){
			checkThread.flag=false;
			recThread.interrupt();
		}
	}
}
