/*
 * Starts HttpLinker on a worker thread and handles its reply on this handler's thread. Each of the
 * four "|"-separated results gets a toast naming its volume, and a bit string of the accepted
 * volumes is built. If any volume is accepted, the app is marked registered, Versel opens with
 * that string, and the current Activity closes.
 */
package com.support.dhr;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.pelvodex.main.Versel;

public class HttpThread extends Handler {
	private String qr;
	private String andIdString;
	private Activity act;
	public HttpThread(String QR,String ANDIdString,Activity Act){
		qr=QR;
		andIdString=ANDIdString;
		act=Act;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// HttpLinker always joins four results, so indexes 0 to 3 exist.
		String[] res=((String)msg.obj).split("\\|");
		int res_sum=0;
		String state="";
		String[] book_name={"第一册","第二册","第三册","第四册"};
		// For the results accept, none, wrong, accept, the state becomes "1001" and res_sum is 2.
		for (int i=0;i<4;i++){
			if(res[i].equals("accept")){
				state+="1";
				res_sum++;
			}else{
				state +="0";
			}
			
			if(res[i].equals("accept"))
				Toast.makeText(this.act.getApplicationContext(),book_name[i]+this.act.getResources().getString(R.string.access_succeed), Toast.LENGTH_SHORT).show();
            else if(res[i].equals("illegal"))
            	Toast.makeText(this.act.getApplicationContext(),book_name[i]+this.act.getResources().getString(R.string.access_illegal_code), Toast.LENGTH_SHORT).show();
            else if(res[i].equals("outofiplimit"))
            	Toast.makeText(this.act.getApplicationContext(),book_name[i]+this.act.getResources().getString(R.string.access_limited), Toast.LENGTH_SHORT).show();
			else if(res[i].equals("wrong"))
            	Toast.makeText(this.act.getApplicationContext(),book_name[i]+this.act.getResources().getString(R.string.wrong), Toast.LENGTH_SHORT).show();
			else if(res[i].equals("none"))
            	Toast.makeText(this.act.getApplicationContext(),book_name[i]+this.act.getResources().getString(R.string.access_none), Toast.LENGTH_SHORT).show();
				else Toast.makeText(this.act.getApplicationContext(),book_name[i]+this.act.getResources().getString(R.string.access_internet_failed), Toast.LENGTH_SHORT).show();
		}
		
		Log.v("HttpThread_state",state);
		if (res_sum>0){
			PageList.isRegisted=true;
			Intent intent=new Intent();
			intent.setClass(act, Versel.class);
			intent.putExtra("state", state);
			act.startActivity(intent);
			// Applied right after startActivity so that the slide animation covers this
			// transition.
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
			act.finish();
		}
	}
	private void overridePendingTransition(int slide_up_in, int slide_down_out) {
		act.overridePendingTransition(slide_up_in, slide_down_out);
	}
	
	public void run(){
		HttpLinker con=new HttpLinker(qr,andIdString,this);
		Thread th=new Thread(con);
		th.start();
	}
}
