/*
 * Base Activity for pages with an options menu for read mode, break-time warnings, back, share and
 * exit. Subclasses call onCreate(Bundle,int) with the id of their clock TextView; it loads both
 * settings from the default SharedPreferences into PageList and builds the share helper.
 * install_menu adds a button that opens the menu. A ClockHandler is created on each resume and
 * stopped on each pause, and each break-time choice is saved, copied to PageList and pushed to
 * that handler.
 */
package com.support.dhr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvodex.main.R;

public class MenuedPage extends Activity{
	TextView clockView;
	Toast toast;
	private EmailSender email ;
	private pub pageStore=new pub();

	/**
	 * Must run after the subclass sets its content view, since findViewById looks up ckid in it.
	 */
	public void onCreate(Bundle savedInstanceState,int ckid){
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		PageList.isRepeat=sharedPreferences.getBoolean("readMode", false);
		PageList.breakTime=sharedPreferences.getInt("breakTime", BREAK_TIME_WARNING);
		clockView=(TextView)findViewById(ckid);
		 email = new EmailSender(this);
	}


	/**
	 * Sizes and places the button as fractions of the screen, using Nexus7dip against an 800 by
	 * 1216 reference. On an 800x1216 screen the button is 79x79 px at x about 359 and y about
	 * 1130.
	 */
	protected void install_menu(){
 	   	// Requires the layout to contain a GestureOverlayView with id gOverlay.
 	   	GestureOverlayView layout = (GestureOverlayView) findViewById(R.id.gOverlay); 
 	   	View menu=new View(getApplicationContext());
 	   	menu.setBackgroundResource(R.drawable.menu_xml);
 	   	menu.setOnClickListener(new View.OnClickListener() {   
 	   			public void onClick(View v) {   
 	   				MenuedPage.this.openOptionsMenu();
 	   				}   
 	   			});
 	   	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        int currentWx= dm.widthPixels; 
        int currentHx= dm.heightPixels;
        float Nexus7dip=1.33f;
        int NexusWx=800;
        int NexusHx=1216;
        float width_bili=60*Nexus7dip/NexusWx;
        float height_bili=60*Nexus7dip/NexusHx;
        LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(
 	   			(int)(currentWx*width_bili),(int)(currentHx*height_bili));
 	   	 layout.addView(menu,lp1);
 	   	float x_bili=270*Nexus7dip/NexusWx;
 	   	float y_bili=850*Nexus7dip/NexusHx;
 	   	menu.setX(currentWx*x_bili);
 	   	menu.setY(currentHx*y_bili);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// A fresh ClockHandler is built on each resume, bound to the clock view found in onCreate.
		clockHandler=new ClockHandler(this,clockView);
	}
	
	   @Override
	public boolean onCreateOptionsMenu(Menu menu) { 
	      super.onCreateOptionsMenu(menu);  
		   
	      // 固定写法，生成单选菜单组
	      getMenuInflater().inflate(R.menu.dhrmenu, menu);
	      // 调用函数，将指定条目设为选中状态
	      if (!PageList.isRepeat)
	    	  menu.findItem(R.id.default_mode).setChecked(true); 
	      else menu.findItem(R.id.read_mode_follow).setChecked(true); 
	      // Only the stored values 0, 5, 10, 15 and 30 tick an item; 30 is matched through
	      // BREAK_TIME_WARNING, which equals THIRTY_MINITES.
	      switch (sharedPreferences.getInt("breakTime", BREAK_TIME_WARNING)) {
	      case BREAK_TIME_WARNING:
	    	  menu.findItem(R.id.thirty_minites).setChecked(true); 
	    	  break;
	      case BREAK_TIME_NEVER:
	    	  menu.findItem(R.id.close_warning).setChecked(true); 
	    	  break;
	      case FIVE_MINITES:
	    	  menu.findItem(R.id.five_minites).setChecked(true); 
	    	  break;
	      case TEN_MINITES:
	    	  menu.findItem(R.id.ten_minites).setChecked(true); 
	    	  break;
	      case FIFTEEN_MINITES:
	    	  menu.findItem(R.id.fifteen_minites).setChecked(true); 
	    	  break;  		
	      }

	      return true;  
	   }  
	   /**
	    * Zero means no break warning.
	    */
	   private final static int BREAK_TIME_NEVER=0;
	   /**
	    * Default break time when no value is stored. It has the same value as THIRTY_MINITES, so
	    * the menu switch lists it only once.
	    */
	   private final static int BREAK_TIME_WARNING=30;
	   private SharedPreferences sharedPreferences;
	   private final static int THIRTY_MINITES=30;
	   private final static int FIFTEEN_MINITES=15;
	   private final static int TEN_MINITES=10;
	   private final static int FIVE_MINITES=5;

	   /*处理Activity回传数据*/
	   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   super.onActivityResult(requestCode, resultCode, data);  
	     // Forwards results so that a share sign-on started by EmailSender can complete.
	     email.activityResult(requestCode,resultCode,data);
	   }
	   
	   private ClockHandler clockHandler;
	   
	 @Override
		protected void onPause() {
			super.onPause();
			// onResume always runs before onPause in the Activity lifecycle, so clockHandler is
			// set here.
			clockHandler.stop();
		}
	 
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	      super.onOptionsItemSelected(item);  

	      // Every branch writes through this editor, which is committed once at the end; items
	      // that change nothing still commit an empty edit.
	      SharedPreferences.Editor editor = sharedPreferences.edit();

	      // 获取单击的条目的标识符，并处理不同的业务逻辑
	      switch (item.getItemId()) {
	      case R.id.default_mode:
	      editor.putBoolean("readMode", false);
		 	  item.setChecked(true);
		 	  PageList.isRepeat=false;
	          break;

	      case R.id.read_mode_follow:
	    	  editor.putBoolean("readMode", true);
	    	  item.setChecked(true);
	    	  PageList.isRepeat=true;
	          break;

	      case R.id.thirty_minites:
			  editor.putInt("breakTime", THIRTY_MINITES);
			  item.setChecked(true);
			  PageList.breakTime=THIRTY_MINITES;
			  // The running clock gets the new limit at once; the same pattern repeats for each
			  // break-time item.
			  clockHandler.modefyTime(PageList.breakTime);
	          break;	

	      case R.id.fifteen_minites:
			  editor.putInt("breakTime", FIFTEEN_MINITES);
			  item.setChecked(true);
			  PageList.breakTime=FIFTEEN_MINITES;
			  clockHandler.modefyTime(PageList.breakTime);
	          break;	

	      case R.id.ten_minites:
			  editor.putInt("breakTime", TEN_MINITES);
			  item.setChecked(true);
			  PageList.breakTime=TEN_MINITES;
			  clockHandler.modefyTime(PageList.breakTime);
	          break;	

	      case R.id.five_minites:
			  editor.putInt("breakTime", FIVE_MINITES);
			  item.setChecked(true);
			  PageList.breakTime=FIVE_MINITES;
			  clockHandler.modefyTime(PageList.breakTime);
	          break;	

	      case R.id.close_warning:
			  editor.putInt("breakTime", BREAK_TIME_NEVER);
			  item.setChecked(true);
			  PageList.breakTime=BREAK_TIME_NEVER;
			  clockHandler.modefyTime(PageList.breakTime);
	          break;	


	      case R.id.back_list:
	    	  // Returns to the previous screen by finishing this Activity.
	    	  finish();
	          break;	

	      case R.id.share:
	    	 email.openShare();
			  break;


	      case R.id.end_activity:
	    	 
	          // Asks for confirmation before killing the whole process.
	          end_activity();
	          break;	

	  
	      } 
	      editor.commit();

          return true;  

	   }  
	private void end_activity() {
		new AlertDialog.Builder(this).  
        // 设置对话框的图标  
        setIcon(R.drawable.ic_launcher).  
        // 设置对话框的标题  
        setTitle(R.string.end_activity_sure).  
        // 设置是否响应返回键与搜索键  
        setCancelable(false).  
        setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int id) {  
            	// Kills the app's process outright rather than finishing Activities.
            	android.os.Process.killProcess(android.os.Process.myPid());
            }  
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int id) {  
            	dialog.cancel();
            }  
        }).show();  
	}
}
