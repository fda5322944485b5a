package com.support.dhr;

import android.os.Handler;

/**
 * Asks the school server to send a verification code to a phone (tel, type "text" or "audio",
 * level) for Getvcode.
 * The answer body, or "internetfailed" when the server cannot be reached or does not answer 200,
 * goes to the handler as the message's obj.
 */
class TelgetvcodePost implements Runnable{
	private String tel;
	private String type;
	private String level;
	private Handler handler;
	
	public TelgetvcodePost(String tel,String type,String level,Getvcode handler){
		this.tel=tel;
		this.type=type;
		this.level=level;
		this.handler=handler;
	}

	@Override
	public void run() {
		TelHttpPost.post("http://app.school.example/getvcode.aspx",handler,"tel",tel,"type",type,"level",level);
	}

}
