/*
 * Shows the end-of-game dialog, where grade 0 to 3 sets how many stars are lit and which caption
 * image appears. Share closes the dialog and opens sharing through EmailSender. Again and Next get
 * their listeners only after a delay timer reports: Again restarts the current activity class, and
 * Next, attached only when a next class was given, finishes the current activity. On the first
 * window focus change, the dialog views are resized in proportion to the screen, using a landscape
 * or portrait reference size.
 */
package com.game.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvodex.main.R;
import com.support.dhr.EmailSender;

import java.util.ArrayList;
import java.util.Iterator;

public class RatingDialog extends Dialog{

	private Activity current;
	private EmailSender email;
	private int grade;
	private Class nextCls;
	private boolean ajust_size_flag=false;
	public RatingDialog(int g,Activity cur,Class next) {
		super(cur,R.style.RatingDialog);
		grade=g;
		current=cur;
		nextCls=next;
		email=new EmailSender(cur);
	}
	/**
	 * Builds a listener that dismisses the dialog, launches target, then finishes current so the
	 * old activity leaves the back stack. Passing the current activity's own class restarts the
	 * level in a fresh instance.
	 */
	View.OnClickListener trans(final Class target)
	{
		return new View.OnClickListener()
		{
			public void onClick(View v) 
			{
	            Intent intent = new Intent();
	            intent.setClass(current , target);
	            RatingDialog.this.dismiss();
	            current.startActivity(intent);
	            current.finish();
			}
		};
	}
	public void setStar(int grade)
	{
		ImageView star1=(ImageView)findViewById(R.id.rate_start1);
		ImageView star2=(ImageView)findViewById(R.id.rate_start2);
		ImageView star3=(ImageView)findViewById(R.id.rate_start3);
		// Grades outside 0..3 match no case and leave the stars as the layout defines them.
		switch(grade)
		{
			case 0:
				star1.setImageResource(R.drawable.dialog_star_dark);
				star2.setImageResource(R.drawable.dialog_star_dark);
				star3.setImageResource(R.drawable.dialog_star_dark);
				break;
			case 1:
				star1.setImageResource(R.drawable.dialog_star);
				star2.setImageResource(R.drawable.dialog_star_dark);
				star3.setImageResource(R.drawable.dialog_star_dark);
				break;
			case 2:
				star1.setImageResource(R.drawable.dialog_star);
				star2.setImageResource(R.drawable.dialog_star);
				star3.setImageResource(R.drawable.dialog_star_dark);
				break;		
			case 3:
				star1.setImageResource(R.drawable.dialog_star);
				star2.setImageResource(R.drawable.dialog_star);
				star3.setImageResource(R.drawable.dialog_star);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.game_rating);
		((BasicMenu) current).halted = true;

		findViewById(R.id.button_share).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				RatingDialog.this.dismiss();
				email.openShare();
			}
		});
		
		// Both listeners here have no TimeOver or Broken key check, so with no TextView or
		// ImageView this handler calls back only on those two signals. Taps on Again or Next
		// before that callback do nothing.
		new TimeHandler(new TimeHandler.OnTimeElapsedListener()
		{
			@Override
			void timeElapsedListener(int broken) 
			{
				findViewById(R.id.button_again).setOnClickListener(trans(current.getClass()));
				if(nextCls!=null)
				{
					// nextCls only decides whether this listener is attached; Next finishes the
					// current activity rather than launching nextCls.
					findViewById(R.id.button_next).setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v) 
						{
				            current.finish();
						}
					});
				}
			}
		}).start(5);
		
		setStar(grade);
		ImageView text=(ImageView)findViewById(R.id.level_text);
		switch(grade)
		{
			case 0:
				text.setImageResource(R.drawable.dialog_tryagain);
				break;
			case 1:
				text.setImageResource(R.drawable.dialog_ok);
				break;
			case 2:
				text.setImageResource(R.drawable.dialog_good);
				break;
			case 3:
				text.setImageResource(R.drawable.dialog_excellent);
				break;
		}
		setCanceledOnTouchOutside(false);
		
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		ArrayList<View> List;
		List=new ArrayList<View>(); 

		List.add(findViewById(R.id.rateDialog));
		List.add(findViewById(R.id.rate_start1));
		List.add(findViewById(R.id.rate_start2));
		List.add(findViewById(R.id.rate_start3));
		List.add(findViewById(R.id.level_text));
		List.add(findViewById(R.id.button_next));
		List.add(findViewById(R.id.button_share));
		List.add(findViewById(R.id.button_again));

		// The flag limits resizing to the first focus change, and later focus changes leave the
		// sizes alone.
		if(ajust_size_flag == false){
			DisplayMetrics dm = new DisplayMetrics();  
			this.current.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density=dm.density;
			int CurrentWx=dm.widthPixels;
			int CurrentHx=dm.heightPixels;
			// Landscape screens are scaled against a 1280x736 reference, and portrait screens
			// against 800x1216.
			if(CurrentWx > CurrentHx)
				adjust_Dialog(CurrentWx,CurrentHx,1280,736,density,List);
			else
				adjust_Dialog(CurrentWx,CurrentHx,800,1216,density,List);
			List.clear();
			ajust_size_flag=true;
			}

	}
	/**
	 * Each view's minimum size is converted to the reference density 1.33, taken as a fraction of
	 * the reference screen, then applied to the current screen. For example, a minimum width of
	 * 200 at density 2.0 gives 133 reference pixels, and 133/1280 times a 1920-pixel-wide screen
	 * sets the width to 199.
	 */
	public void adjust_Dialog(int CurrentWx,int CurrentHx,int Nexus7Wx,int Nexus7Hx,float density,ArrayList<View> list){
		float Nexus7density = (float) 1.33;
		Iterator<View> it=list.iterator();

		while(it.hasNext())
		{
			View v2=it.next();

			int B_width,B_height;
			int N_height,N_width;
			int c_width,c_height;

			B_width=v2.getMinimumWidth();
			B_height=v2.getMinimumHeight();

			N_width=(int) (B_width * Nexus7density / density);
			N_height=(int) (B_height * Nexus7density / density);

			float bili_width = (float)N_width/Nexus7Wx;
			float bili_height = (float)N_height/Nexus7Hx;

			ViewGroup.LayoutParams lm = v2.getLayoutParams();

			c_width = (int) (CurrentWx * bili_width);
			c_height = (int) (CurrentHx * bili_height);

			lm.width = c_width;
			lm.height = c_height;
			v2.setLayoutParams(lm);
		}
		list.clear();
	}	
}
