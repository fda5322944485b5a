/*
 * Times a level by counting up: each TIMECOUNT tick adds one to timePassed, and the grade falls as
 * it grows. It gives 3 stars for up to 20 ticks, 2 for up to 25, 1 for up to 30, and 0 otherwise.
 */
package com.game.support;

import android.widget.TextView;

public class Timer2 extends BasicMenu{
	int timePassed;
	TimeHandler timer;

	public void endGame()
	{
		int grade=
			(timePassed<=20)? 3:
			(timePassed<=25)? 2:
			(timePassed<=30)? 1:
					   0;
		new RatingDialog(grade,this, next).show();
	}
	public void afterCreate(int timer_id)
	{
		timer = new TimeHandler((TextView)findViewById(timer_id),new TimeHandler.OnTimeElapsedListener()
		{
			void timeElapsedListener(int counter)
			{
				if(counter==TimeHandler.TIMEOVER){
					// When the 30-count timer runs out, timePassed is set to 31, which always
					// grades 0.
					timePassed=31;
					endGame();
				}
				if(counter==TimeHandler.TIMECOUNT)
					timePassed++;
			}
		});
		timer.start(30);	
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
