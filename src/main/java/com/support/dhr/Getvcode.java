/*
 * Requests a verification code for a phone number. run starts a TelgetvcodePost worker thread that
 * reports to this handler. handleMessage turns the string result the worker posts in msg.obj into
 * a toast, and it calls the callback only on "succ".
 */
package com.support.dhr;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelvodex.main.R;

public class Getvcode extends Handler{
	private  String tel;
	private  String type;
	private String level;
	private Activity act;
	private CallBackClass callback;
	public Getvcode(String tel,String type,String level,CallBackClass callback,Activity act){
		this.tel=tel;
		this.type=type;
		this.level=level;
		this.act=act;
		this.callback=callback;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A result string not listed below shows nothing and skips the callback.
		String res=(String)msg.obj;
		if(res.equals("telerror")){
			Toast.makeText(act.getApplicationContext(), "该手机号未注册,请联系您的校区！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("msgerror")){
			Toast.makeText(act.getApplicationContext(), "短信未发送成功！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("102")){
			Toast.makeText(act.getApplicationContext(), "该手机号下没有该级别权限,请联系您的校区！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("103")){
			Toast.makeText(act.getApplicationContext(), "该手机号下的该级别权限被冻结,请联系您的校区！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("fail")){
			Toast.makeText(act.getApplicationContext(), "验证码分发失败！", Toast.LENGTH_SHORT).show();
		}else if(res.equals("internetfailed")){
			Toast.makeText(act.getApplicationContext(), R.string.access_internet_failed, Toast.LENGTH_SHORT).show();
		}else if(res.equals("succ")){
			Toast.makeText(act.getApplicationContext(), "验证码已发送,请注意查收！", Toast.LENGTH_SHORT).show();
			// The callback runs after the toast is queued, on this handler's thread.
			callback.CallBackDo();
		}
	}
	
	/**
	 * The reply arrives on the thread that constructed this handler, not on the worker thread.
	 */
	public void run(){
		TelgetvcodePost con=new TelgetvcodePost(tel,type,level,this);
		Thread th=new Thread(con);
		th.start();
	}
}
