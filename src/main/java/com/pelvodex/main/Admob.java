/*
 * Full-screen ad splash shown before Login. An incoming "comefrom" extra of "nspad" skips straight
 * to Versel. Otherwise a timer opens Login after eight seconds unless the close button or the ad
 * image was used first. A Volley JSON request fetches an image URL and a click URL, loads the
 * image bounded by the screen size, and makes the image open the click URL. Pausing cancels the
 * timer and finishes the activity.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Admob extends Activity {
	/**
	 * The response is read as a JSON object with string fields imageurl and clickurl.
	 */
	protected String admoburl = "http://client.example/getadmob.aspx?isshu=0";
	protected boolean isClick;
	protected Button closeButton;
	protected ImageView img;
	private String imgurl,clickurl;
	private Activity act;
	private RequestQueue mRequestQueue;
	private Timer timer;
	protected TimerTask tast;
	private int CurrentWx, CurrentHx;
	/**
	 * hasgo[0] is set when the ad image is opened; together with isClick it tells the timer task
	 * not to launch Login.
	 */
	protected boolean[] hasgo = new boolean[1];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mRequestQueue = MyApplication.getInstance().getRequestQueue();

		act = this;
		hasgo[0]=false;
		isClick = false;
		super.onCreate(savedInstanceState);
		try
		{
			Bundle bundle = getIntent().getExtras();
			// If the bundle lacks comefrom, getString returns null and equals throws. The empty
			// catch absorbs that, so the normal ad screen follows.
			if(bundle!= null && bundle.getString("comefrom").equals("nspad")){//如果是从nspad跳转来的，直接跳转到versel界面
				Intent intent = new Intent();
 				intent.setClass(Admob.this, Versel.class);
 				intent.putExtra("comefrom","nspad");
 				startActivity(intent);
 				finish();
 				return;
			}
		}catch(Exception e){}
		
		setContentView(R.layout.admob);
		
		
 		
 		// final so the timer task and the close-button listener can both use this one Login
 		// intent.
 		final Intent localIntent = new Intent(Admob.this, Login.class);
 		
 		timer= new Timer();			
 		
		tast = new TimerTask() {
			  @Override
			  public void run() {
				  // Runs on the Timer's background thread once the delay ends. It skips the launch
				  // if the ad or the close button already led elsewhere.
				  if(!hasgo[0]&& !isClick)
					  startActivity(localIntent);
			  }
			 };
			 
		// 8000 ms: Login opens about eight seconds after creation unless the timer is cancelled
		// first.
		timer.schedule(tast,8000);
		closeButton = (Button) findViewById(R.id.closeadmob);
		img = (ImageView)findViewById(R.id.imgadmob);
 		closeButton.setOnClickListener(new View.OnClickListener() {
 		  public void onClick(View v) {  		
 			  // Perform action on clicks
 			 isClick = true;
 			 // Cancelling stops the pending timed launch, so Login is not started a second time.
 			 timer.cancel();
 			  startActivity(localIntent); 			  
 		  }
 		});
 		
 		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
 		CurrentWx = dm.widthPixels;
 		CurrentHx = dm.heightPixels;
 		
 		JsonObjectRequest req = new JsonObjectRequest(admoburl, null,  
	        new Response.Listener<JSONObject>() {  
	            @Override  
	            public void onResponse(JSONObject response) {  
	                try {
						// If either key is missing, getString throws JSONException and the catch
						// only prints it. The image then gets no click handler.
						imgurl = response.getString("imageurl");
						clickurl = response.getString("clickurl");
						
						Log.e("imgurl",imgurl);
						VolleyLoadPicture vlp = new VolleyLoadPicture(mRequestQueue,img, R.drawable.start);
						vlp.getmImageLoader().get(imgurl, vlp.getOne_listener(),CurrentWx, CurrentHx);
						Log.e("clickurl",clickurl);
						img.setOnClickListener(new View.OnClickListener() {
			 		 		  public void onClick(View v) {
			 		  			  Intent intent = new Intent();        
			 		             intent.setData(Uri.parse(clickurl));        
			 		             intent.setAction(Intent.ACTION_VIEW);                                                        
			 		             act.startActivity(intent);
			 		             
			 		             // cancel does not stop a task that is already running, so
			 		             // hasgo[0] is also set for the check inside the task.
			 		             timer.cancel();
			 		             hasgo[0]=true;
			 		  		  }
			 		 	});
					} catch (JSONException e) {
						e.printStackTrace();
					}
	            }  
	        }, new Response.ErrorListener() {  
	            @Override  
	            public void onErrorResponse(VolleyError error) {  
	                // The error is only logged; the screen stays and the timer still moves on to
	                // Login.
	                VolleyLog.e("error", error.getMessage());    
	            }  
	        });  
		mRequestQueue.add(req);	
		
	}	
	@Override
	protected void onPause() {
		super.onPause();
 
		// Any pause, including starting Login or the browser from the ad, cancels the timer and
		// finishes this activity, so Back does not return to the ad.
		timer.cancel();
		finish();
	}

}
