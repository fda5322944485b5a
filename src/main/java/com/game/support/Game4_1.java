/*
 * Runs a tap-to-play page game. onCreate binds the item image views to their animations and
 * sounds, then shows a main menu inside box, where each big button swaps in a sub-page. Tapping an
 * item view registered through setButton replays that view's animation and the matching text
 * animation, and plays its sound. The first tap on each item counts toward complete, and once
 * every item has been tapped a RatingDialog grades complete minus fail. Subclasses supply
 * setLayout, which runs after each sub-page is inflated so it can attach item buttons.
 */
package com.game.support;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class Game4_1 extends BasicMenu{

	RelativeLayout box;
	private int[] layout;
	int[] bigButton;
	private ImageView[] text;
	private int[] media;
	/**
	 * One flag per item, set on its first tap so repeated taps on the same item are not counted
	 * again.
	 */
	private boolean[] hash;
	int backButton;
	int failButton;
	protected int complete;
	protected int fail;

	public void setButton(int i)
	{
		findViewById(i).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// The tag must be an Integer index into text, media and hash.
				// AnimationDrawable.start does nothing while the animation is already running, so
				// it is stopped first to make it replay from the first frame.
				int id=(Integer)v.getTag();
				((AnimationDrawable)((ImageView)v).getDrawable()).stop();
				((AnimationDrawable)((ImageView)v).getDrawable()).start();
				((AnimationDrawable)text[id].getDrawable()).stop();
				((AnimationDrawable)text[id].getDrawable()).start();
				new SoundPlayer().play(Game4_1.this, media[id]);
				
				if(hash[id]==false)
				{
					hash[id]=true;
					complete++;
					if(complete==text.length)
					{
						int comp=complete-fail;
						// With 9 items tapped and 2 fail presses, comp is 7 and the grade is 2.
						// The thresholds 8, 6 and 3 stay fixed whatever the number of items.
						int grade=
							(comp>=8)? 3:
							(comp>=6)? 2:
							(comp>=3)? 1:
									   0;
						new RatingDialog(grade,Game4_1.this, next).show();
					}
				}
			}
		});
	}
	private void loadPage(final int layout)
	{
		View cv=View.inflate(this,layout,null);
		// Only one page lives in box at a time, so the previous page's views are cleared before
		// the new one is added.
		box.removeAllViews();
		box.addView(cv);
	}
	private void loadMainPage()
	{
		loadPage(layout[0]);
		for(int i=0;i<bigButton.length;i++)
		{
			// Menu button i opens layout[i+1] because layout[0] is the main page itself.
			final int page=i+1;
			findViewById(bigButton[i]).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					loadPage(layout[page]);
					setLayout(page);
					// The fail and back buttons are looked up after setLayout on the freshly
					// inflated page, so every sub-page layout must contain both ids.
					findViewById(failButton).setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v) {
							// fail is not capped, and each press lowers the grade computed once
							// all items are tapped.
							fail++;
							
						}
						
					});
					findViewById(backButton).setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v) {
							
							// Returning reinflates the main page and reattaches every menu
							// listener, because the old menu views were removed from box.
							loadMainPage();
						}
						
					});
				}
			});
		}	
	}
	/**
	 * This overload is not the framework's onCreate(Bundle), so a subclass must call it itself.
	 * box_id must be inside content_view, and Button and anime must be parallel arrays of equal
	 * length.
	 */
	public void onCreate(Bundle savedInstanceState,int content_view, 
			int box_id,int[] layout,int[] bigButton,int failButton,int backButton,
			int[] Button, int[] anime,int[] media)
	{
		super.onCreate(savedInstanceState,content_view);
		
		hash=new boolean[Button.length];
		box=(RelativeLayout)findViewById(box_id);
		this.bigButton=bigButton;
		this.backButton=backButton;
		this.failButton=failButton;
		text=new ImageView[Button.length];
		for(int i=0;i<Button.length;i++)
		{
			text[i]=(ImageView)findViewById(Button[i]);
		}
		this.layout=layout;
		this.media=media;
		for(int i=0;i<text.length;i++)
		{
			text[i].setImageResource(anime[i]);
		}
		loadMainPage();
	}
	public abstract void setLayout(int layout_index);


}
