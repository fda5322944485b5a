/*
 * Builds a page of the swipe sequence whose forward swipe depends on a login state read from the
 * launching intent. findViews wires r buttons and z groups and copies the "state" extra into the
 * state field. onFling then reads state to decide whether to pass V1u9_Activity as the next page
 * or to show a toast and pass null.
 */
package com.pelvodex.v1;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V1u7_Activity extends BasicPage
{
	/**
	 * Holds "guest" unless an intent extra replaces it. Only the exact string "accept" unlocks the
	 * forward page in onFling.
	 */
	private String state = "guest";//登陆状态
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		onCreate(savedInstanceState, R.layout.v1u7_layout, R.id.rec, R.id.clockText);
	}
	

	protected void findViews(){

		setAllbuttonAlpha(new int[]{R.id.v1u7_r1,R.id.v1u7_r2},0.5F);
        setalphaButton(R.id.v1u7_r1,new int[]{R.id.v1u7_r1},new int[]{R.raw.v1u7_01},true,defaultMode);
        setalphaButton(R.id.v1u7_r2,new int[]{R.id.v1u7_r2},new int[]{R.raw.v1u7_02},true,defaultMode);

        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v1u7_z1, R.drawable.v1u7_z1, true);
        setAnime(R.id.v1u7_z2, R.drawable.v1u7_z2, true);
        setAnime(R.id.v1u7_z3, R.drawable.v1u7_z3, true);
        setAnime(R.id.v1u7_z4, R.drawable.v1u7_z4, true);
        setAnime(R.id.v1u7_z5, R.drawable.v1u7_z5, true);
        setAnime(R.id.v1u7_z6, R.drawable.v1u7_z6, true);
       
        
        // z1, z2, z4 and z7 all pass the group {z1, z2, z4} with v1u7_01. z7 has no setAnime call
        // above but still triggers that group.
        setButton(R.id.v1u7_z1, new int[]{R.id.v1u7_z1,R.id.v1u7_z2,R.id.v1u7_z4},new int[]{R.raw.v1u7_01},true,defaultMode);
        setButton(R.id.v1u7_z2, new int[]{R.id.v1u7_z1,R.id.v1u7_z2,R.id.v1u7_z4},new int[]{R.raw.v1u7_01},true,defaultMode);
        setButton(R.id.v1u7_z3, new int[]{R.id.v1u7_z3,R.id.v1u7_z5},new int[]{R.raw.v1u7_02},true,defaultMode);
        setButton(R.id.v1u7_z4, new int[]{R.id.v1u7_z1,R.id.v1u7_z2,R.id.v1u7_z4},new int[]{R.raw.v1u7_01},true,defaultMode);
        setButton(R.id.v1u7_z5, new int[]{R.id.v1u7_z5,R.id.v1u7_z3},new int[]{R.raw.v1u7_02},true,defaultMode);
        // z6 stands alone with an empty raw array.
        setButton(R.id.v1u7_z6, new int[]{R.id.v1u7_z6},new int[]{},true,defaultMode);
        setButton(R.id.v1u7_z7, new int[]{R.id.v1u7_z1,R.id.v1u7_z2,R.id.v1u7_z4},new int[]{R.raw.v1u7_01},true,defaultMode);
        
        // The extras are read inside findViews, so state is only updated once findViews has run.
        Bundle bundle = getIntent().getExtras();//接收登陆状态传值
        if(bundle !=null){
        	// getString returns null when the "state" key is absent. "accept".equals(null) is
        	// false, so that case is treated like "guest".
        	state = bundle.getString("state");
        }
	}
	
	protected void onResume(){
		super.onResume();
		setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
	}

	
	public void onWindowFocusChanged( boolean hasFocus )
	{
		super.onWindowFocusChanged(hasFocus);	
		
		ArrayList<View> List = new ArrayList<View>();
		
		List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        
        List.add(findViewById(R.id.v1u7_z1));
        List.add(findViewById(R.id.v1u7_z2));
        List.add(findViewById(R.id.v1u7_z3));
        List.add(findViewById(R.id.v1u7_z4));
        List.add(findViewById(R.id.v1u7_z5));
        List.add(findViewById(R.id.v1u7_z6));
        List.add(findViewById(R.id.v1u7_z7));
      
        List.add(findViewById(R.id.v1u7_r1));
        List.add(findViewById(R.id.v1u7_r2));    
        List.add(findViewById(R.id.imgback));
        
        this.adjust_size(List);
	}
	
	 public boolean onFling(MotionEvent e1,MotionEvent e2,
				float velocityX, float velocityY){
		 		// The string literal is the receiver, so a null state never throws here.
		 		if("accept".equals(state)){
		 			return setFlingPage(e1, e2, velocityX, velocityY, V1u6_Activity.class, V1u9_Activity.class);
		 		}
		 		else{
		 			// The toast is shown on every fling while not accepted, whichever way the
		 			// swipe goes, before setFlingPage runs.
		 			Toast.makeText(this, "未登陆授权用户操作受限", Toast.LENGTH_SHORT).show();
					// null takes the place of the second page class, so V1u6_Activity is the only
					// neighbour passed.
					return setFlingPage(e1, e2, velocityX, velocityY, V1u6_Activity.class, null);
		 		}
						
	 	}

}
