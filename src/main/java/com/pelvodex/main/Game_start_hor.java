/*
 * Shows a description screen for one game picked by two integer extras, then opens that game when
 * the start image is tapped. findviews reads "version" (1 to 4) and "number" (1 to 8) from the
 * launching Intent. It sets the matching description drawable as the layout background and fixes
 * the matching game class for the click listener. transpage starts that class and closes this
 * screen. On the first window focus change, the start image is passed once to the pub helper for
 * resizing, guarded by ajust_size_flag.
 */
package com.pelvodex.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvodex.games.P1_Game1;
import com.pelvodex.games.P1_Game2;
import com.pelvodex.games.P1_Game3;
import com.pelvodex.games.P1_Game4;
import com.pelvodex.games.P1_Game5;
import com.pelvodex.games.P1_Game6;
import com.pelvodex.games.P1_Game7;
import com.pelvodex.games.P1_Game8;
import com.pelvodex.games.P2_Game1;
import com.pelvodex.games.P2_Game2;
import com.pelvodex.games.P2_Game3;
import com.pelvodex.games.P2_Game4;
import com.pelvodex.games.P2_Game5;
import com.pelvodex.games.P2_Game6;
import com.pelvodex.games.P2_Game7;
import com.pelvodex.games.P2_Game8;
import com.pelvodex.games.P3_Game1;
import com.pelvodex.games.P3_Game2;
import com.pelvodex.games.P3_Game3;
import com.pelvodex.games.P3_Game4;
import com.pelvodex.games.P3_Game5;
import com.pelvodex.games.P3_Game6;
import com.pelvodex.games.P3_Game7;
import com.pelvodex.games.P3_Game8;
import com.pelvodex.games.P4_Game1;
import com.pelvodex.games.P4_Game2;
import com.pelvodex.games.P4_Game3;
import com.pelvodex.games.P4_Game4;
import com.pelvodex.games.P4_Game5;
import com.pelvodex.games.P4_Game6;
import com.pelvodex.games.P4_Game7;
import com.pelvodex.games.P4_Game8;
import com.support.dhr.pub;

import java.util.ArrayList;

public class Game_start_hor extends Activity {
	/**
	 * Helper that receives the screen metrics and the views to resize. It is created once per
	 * Activity instance.
	 */
	private pub db=new pub();
	/**
	 * Becomes true after the first resize so later focus changes do nothing. onCreate resets it
	 * for each new instance.
	 */
	private boolean ajust_size_flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		super.onCreate(savedInstanceState);
		// The layout must hold gamestart as an ImageView and gameback as a LinearLayout, because
		// findviews casts both.
		setContentView(R.layout.game_description_hor);
		ajust_size_flag=false;
		findviews();
	}
	/**
	 * Must run after setContentView because it looks up views. The target class is chosen here
	 * once; the listener only reuses it.
	 */
	protected void findviews(){
		ImageView start=(ImageView) findViewById(R.id.gamestart);
		start.setBackgroundResource(R.drawable.game_start_button);
		LinearLayout layout=(LinearLayout) findViewById(R.id.gameback);
		Bundle bundle=this.getIntent().getExtras();
		// Fallback when there are no extras, an unknown version, or a number outside 1 to 8: the
		// start image opens P1_Game1 and the background stays as the layout defines it. For
		// example, version 2 with number 9 hits the default case and still leads to P1_Game1.
		Class pageClass=P1_Game1.class;
		if(bundle!=null){
			// Bundle.getInt returns 0 for a missing key, so a bundle without "version" matches no
			// branch. Each case pairs a class with its drawable; for example, version 3 with
			// number 5 gives P3_Game5 and p3g5_description.
			if(bundle.getInt("version")==1){
				switch(bundle.getInt("number")){
				// Part1
				case 1:
					pageClass=P1_Game1.class;
					layout.setBackgroundResource(R.drawable.p1g1_description);
					break;
				case 2:
					pageClass=P1_Game2.class;
					layout.setBackgroundResource(R.drawable.p1g2_description);
					break;
				case 3:
					pageClass=P1_Game3.class;
					layout.setBackgroundResource(R.drawable.p1g3_description);
					break;
				case 4:
					pageClass=P1_Game4.class;
					layout.setBackgroundResource(R.drawable.p1g4_description);
					break;
				case 5:
					pageClass=P1_Game5.class;
					layout.setBackgroundResource(R.drawable.p1g5_description);
					break;
				case 6:
					pageClass=P1_Game6.class;
					layout.setBackgroundResource(R.drawable.p1g6_description);
					break;
				case 7:
					pageClass=P1_Game7.class;
					layout.setBackgroundResource(R.drawable.p1g7_description);
					break;
				case 8:
					pageClass=P1_Game8.class;
					layout.setBackgroundResource(R.drawable.p1g8_description);
					break;
				// Leaves both pageClass and the background untouched.
				default:
					break;
				}
			}else if(bundle.getInt("version")==2){
				// Part2
				switch(bundle.getInt("number")){
				case 1:
					pageClass=P2_Game1.class;
					layout.setBackgroundResource(R.drawable.p2g1_description);
					break;
				case 2:
					pageClass=P2_Game2.class;
					layout.setBackgroundResource(R.drawable.p2g2_description);
					break;
				case 3:
					pageClass=P2_Game3.class;
					layout.setBackgroundResource(R.drawable.p2g3_description);
					break;
				case 4:
					pageClass=P2_Game4.class;
					layout.setBackgroundResource(R.drawable.p2g4_description);
					break;
				case 5:
					pageClass=P2_Game5.class;
					layout.setBackgroundResource(R.drawable.p2g5_description);
					break;
				case 6:
					pageClass=P2_Game6.class;
					layout.setBackgroundResource(R.drawable.p2g6_description);
					break;
				case 7:
					pageClass=P2_Game7.class;
					layout.setBackgroundResource(R.drawable.p2g7_description);
					break;
				case 8:
					pageClass=P2_Game8.class;
					layout.setBackgroundResource(R.drawable.p2g8_description);
					break;
				default:
					break;
				}
			}else if(bundle.getInt("version")==3){
				// Part3
				switch(bundle.getInt("number")){
				case 1:
					pageClass=P3_Game1.class;
					layout.setBackgroundResource(R.drawable.p3g1_description);
					break;
				case 2:
					pageClass=P3_Game2.class;
					layout.setBackgroundResource(R.drawable.p3g2_description);
					break;
				case 3:
					pageClass=P3_Game3.class;
					layout.setBackgroundResource(R.drawable.p3g3_description);
					break;
				case 4:
					pageClass=P3_Game4.class;
					layout.setBackgroundResource(R.drawable.p3g4_description);
					break;
				case 5:
					pageClass=P3_Game5.class;
					layout.setBackgroundResource(R.drawable.p3g5_description);
					break;
				case 6:
					pageClass=P3_Game6.class;
					layout.setBackgroundResource(R.drawable.p3g6_description);
					break;
				case 7:
					pageClass=P3_Game7.class;
					layout.setBackgroundResource(R.drawable.p3g7_description);
					break;
				case 8:
					pageClass=P3_Game8.class;
					layout.setBackgroundResource(R.drawable.p3g8_description);
					break;
				default:
					break;
				}
			}else if(bundle.getInt("version")==4){
				// Part4
				switch(bundle.getInt("number")){
				case 1:
					pageClass=P4_Game1.class;
					layout.setBackgroundResource(R.drawable.p4g1_description);
					break;
				case 2:
					pageClass=P4_Game2.class;
					layout.setBackgroundResource(R.drawable.p4g2_description);
					break;
				case 3:
					pageClass=P4_Game3.class;
					layout.setBackgroundResource(R.drawable.p4g3_description);
					break;
				case 4:
					pageClass=P4_Game4.class;
					layout.setBackgroundResource(R.drawable.p4g4_description);
					break;
				case 5:
					pageClass=P4_Game5.class;
					layout.setBackgroundResource(R.drawable.p4g5_description);
					break;
				case 6:
					pageClass=P4_Game6.class;
					layout.setBackgroundResource(R.drawable.p4g6_description);
					break;
				case 7:
					pageClass=P4_Game7.class;
					layout.setBackgroundResource(R.drawable.p4g7_description);
					break;
				case 8:
					pageClass=P4_Game8.class;
					layout.setBackgroundResource(R.drawable.p4g8_description);
					break;
				default:
					break;
				}
			}
		}
		// Copied into a final local so the anonymous listener can capture it.
		final Class t_class=pageClass;
		start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				transpage(t_class);				
			}
		});
	}		
	/**
	 * Starts t_class with an empty Intent, so no extras reach the game. overridePendingTransition
	 * must come right after startActivity to apply the push-left animation to this switch. finish
	 * drops this screen from the back stack, so Back from the game does not return here.
	 */
	protected void transpage(Class<?> t_class){
		Intent intent=new Intent();
		intent.setClass(this, t_class);
		startActivity(intent);		
		overridePendingTransition(R.anim.push_left_in,  R.anim.push_left_out);
		finish();
	}
	/**
	 * Sets a drawable as the background of the view with this ID. The view must be an ImageView,
	 * or the cast throws ClassCastException.
	 */
	protected void setAnime(int ID,int draw){
		ImageView img=(ImageView) findViewById(ID);
		img.setBackgroundResource(draw);
	}
	@Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Fires on every focus gain and loss; after the first call, adjust_size ignores the list.
        super.onWindowFocusChanged(hasFocus);
        ArrayList<View> List=new ArrayList<View>();
        List.add(findViewById(R.id.gamestart));
        adjust_size(List);
    }
	/**
	 * Reads the default display's pixel size and density, then hands them with the views to the
	 * pub helper. It then empties the list and sets the flag, so the work happens once per
	 * instance.
	 */
	protected void adjust_size(ArrayList<View> list){
		if(ajust_size_flag==false){
			DisplayMetrics dm = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(dm); 
			float density  = dm.density;  // 屏幕密度（0.75 / 1.0 / 1.5） 
			int CurrentWx=dm.widthPixels;			
			int CurrentHx=dm.heightPixels;
			db.adjust_size(CurrentWx, CurrentHx, density, list);
			list.clear();
			ajust_size_flag=true;
		}
	}
}
