/*
 * Counts down sec seconds on a TextView and grades the level by complete minus fail, with
 * thresholds 8, 6 and 3. Grading happens when time runs out or when afterCount is called.
 */
package com.game.support;

import android.widget.TextView;

public class Timer1 extends BasicMenu{

	protected int complete;
	protected int fail;
	TimeHandler timer;
	public void endGame()
	{
		int comp=complete-fail;
		int grade=
			(comp>=8)? 3:
			(comp>=6)? 2:
			(comp>=3)? 1:
					   0;
		new RatingDialog(grade,this, next).show();
	}
	/**
	 * Must run before afterCount or onStop, because both of those use timer.
	 */
	public void afterCreate(int timer_id,int sec)
	{
		timer = new TimeHandler((TextView)findViewById(timer_id),new TimeHandler.OnTimeElapsedListener()
		{
			void timeElapsedListener(int counter)
			{
				if(counter==TimeHandler.TIMEOVER)
				{
					endGame();
				}
			}
		});
		timer.start(sec);
		
	}
	public void afterCount()
	{
		timer.stop();
		endGame();
	}
	public void onStop()
	{
		super.onStop();
		timer.stop();
	}

}
