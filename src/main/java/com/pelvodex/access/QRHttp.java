/*
 * Checks an authorization code for a user. run sends the username and code through QRHttpPost on a
 * background thread. handleMessage rejects "none" and "codewrong" with toasts. Any other reply is
 * passed, with the device's ANDROID_ID, to HttpThread. A tag other than "none" is forwarded in a
 * map so that HttpThread can route back on failure, and a rejection here with the tag "YouLogin"
 * opens YouQrcode directly.
 */
package com.pelvodex.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import java.util.HashMap;

public class QRHttp extends Handler{
	private String username;
	private String qrcode;
	private Activity act;
	private String level;
	/**
	 * "none" is the sentinel for no return screen and is kept by the four-argument constructor.
	 */
	private String acttag="none";
	public QRHttp(String username,String qrcode,String level,Activity Act){
		this.username=username;
		this.qrcode=qrcode;
		act=Act;
		this.level=level;
	}
	public QRHttp(String username,String qrcode,String level,Activity Act,String ActTag){
		this.username=username;
		this.qrcode=qrcode;
		act=Act;
		this.level=level;
		acttag=ActTag;
	}
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		String res=(String) msg.obj;
		if(res.equals("none")){
			Toast.makeText(act.getApplicationContext(), "无效授权码",Toast.LENGTH_SHORT).show();
		}else if(res.equals("codewrong")){
			Toast.makeText(act.getApplicationContext(), "此授权码已被占用",Toast.LENGTH_SHORT).show();
		}else{
			String deviceId=Settings.Secure.getString(act.getBaseContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			
			HttpThread connetion;
			if(acttag.equals("none")){
				connetion=new HttpThread(res,deviceId,level,act);
			}else{
				HashMap<String, String> classinfo=new HashMap<String, String>();
				// These three keys are the ones HttpThread reads when it routes back to YouQrcode.
				classinfo.put("classname", acttag);
				classinfo.put("username", username);
				classinfo.put("qrcode", qrcode);
				connetion=new HttpThread(res,deviceId,level,act,classinfo);
			}
			connetion.run();
			// Returning here means the routing below runs only after a "none" or "codewrong"
			// rejection.
			return;
		}
		
		if(!acttag.equals("none")){
			if(acttag.equals("YouLogin")){
				Intent intent=new Intent();
				intent.setClass(act, YouQrcode.class);
				intent.putExtra("level", level);
				intent.putExtra("username", username);
				intent.putExtra("qrcode", qrcode);
				act.startActivity(intent);
				act.finish();
			}
		}
	}
	public void run() {
		QRHttpPost con=new QRHttpPost(username,qrcode,this);
		new Thread(con).start();
	}
}
