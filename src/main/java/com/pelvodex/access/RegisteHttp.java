/*
 * Registers an account. run posts the username and password through RegisteHttpPost on a
 * background thread. handleMessage shows a toast for each known failure reply, and on "succ"
 * returns result code 1 and finishes.
 */
package com.pelvodex.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelvodex.main.R;

public class RegisteHttp extends Handler{
	private String username;
	private String password;
	private Activity act;
	public RegisteHttp(String usrname,String password,Activity Act){
		this.username=usrname;
		this.password=password;
		act=Act;
	}
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		String res=(String) msg.obj;
		if(res.equals("info_null")){
			Toast.makeText(act.getApplicationContext(), "注册信息不完整！",Toast.LENGTH_SHORT).show();
		}
		else if(res.equals("exist")){
			Toast.makeText(act.getApplicationContext(), "此用户名已存在！",Toast.LENGTH_SHORT).show();
		}
		else if(res.equals("fail")){
			Toast.makeText(act.getApplicationContext(), "注册失败！",Toast.LENGTH_SHORT).show();
		}
		else if(res.equals("internetfailed")){
			Toast.makeText(act.getApplicationContext(), R.string.access_internet_failed,Toast.LENGTH_SHORT).show();
		}
		else if(res.equals("succ")){
			Intent intent=new Intent();
			// YouLogin checks for request code 1 and result code 1 before reloading the saved
			// credentials and logging in.
			act.setResult(1);
			act.finish();
		}
	}
	public void run() {
		RegisteHttpPost con=new RegisteHttpPost(username,password,this);
		new Thread(con).start();
	}
}
