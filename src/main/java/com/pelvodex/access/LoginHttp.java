/*
 * Drives login. run posts the credentials through LoginHttpPost on a background thread.
 * handleMessage turns known failure replies into toasts and treats any other reply as the
 * account's authorization code, which it passes to QRHttp tagged "YouLogin" so that a later
 * failure can return to the code-entry screen.
 */
package com.pelvodex.access;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelvodex.main.R;

public class LoginHttp extends Handler{
	private String username;
	private String password;
	private Activity act;
	private String level;
	public LoginHttp(String username,String password, String level,Activity Act){
		this.username=username;
		this.password=password;
		this.level=level;
		act=Act;
	}
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		String res=(String) msg.obj;
		if(res.equals("usr_fail")){
			Toast.makeText(act.getApplicationContext(), "用户名不存在！",Toast.LENGTH_SHORT).show();
		}else if(res.equals("usr_pass_fail")){
			Toast.makeText(act.getApplicationContext(), "用户名密码不匹配！",Toast.LENGTH_SHORT).show();
			}else if(res.equals("internetfailed")){
				Toast.makeText(act.getApplicationContext(), R.string.access_internet_failed,Toast.LENGTH_SHORT).show();
			}else{
			// Any unrecognised reply is also used as the code.
			QRHttp connetion=new QRHttp(username,res,level,act,"YouLogin");
			connetion.run();
		}
	}
	public void run() {
		LoginHttpPost con=new LoginHttpPost(username,password,level,this);
		new Thread(con).start();
	}
}
