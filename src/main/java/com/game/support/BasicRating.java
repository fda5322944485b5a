/*
 * Keeps score for a round-based quiz screen, turns the number of correct answers into a rating
 * from 0 to 3, and shows it in a RatingDialog. count1 and count add one round per answer and ask
 * the activity (cast to IBasicRating) for the next round until maxRound is reached, while count2
 * ends only once correct answers reach maxRound. RateDia reads the score from a TextView instead.
 * Except in count, the best rating is kept in the default shared preferences under save_name. The
 * activity must also be a BasicMenu, whose next field is passed to the dialog.
 */
package com.game.support;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;

public class BasicRating {
	/**
	 * Constructor for the TextView-based methods (count1, count2, RateDia); maxRound defaults to
	 * 10 rounds.
	 */
	public BasicRating(Activity act2, int right_ans, int wrong_ans,String save_name){
		act=act2;right_an=right_ans;wrong_an=wrong_ans;this.save_name=save_name;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
		maxRound=10;
	}
	public BasicRating(Activity act2, int right_ans, int wrong_ans,String save_name,int maxRound){
		act=act2;right_an=right_ans;wrong_an=wrong_ans;this.save_name=save_name;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
		this.maxRound=maxRound;
	}
	/**
	 * Sets no preferences, key or TextView ids, so it fits count, which needs only act, starsId
	 * and maxRound.
	 */
	public BasicRating(Activity act2,int[] starId){
		act=act2;
		starsId=starId;
		maxRound=10;
	}
	/**
	 * curRound counts answered rounds and grade counts correct ones; both are read by callers to
	 * index per-round data.
	 */
	public int curRound=0;
	public int grade=0;
	public int maxRound=0;
	protected int[] starsId;
	private int right_an;
	private int wrong_an;
	private String save_name;
	private SharedPreferences sharedPreferences;
    private Activity act;
    protected void count2(boolean isCorrect){
		// A key that has never been saved reads as 0, so any rating above 0 gets stored the first
		// time.
		int old_rating=sharedPreferences.getInt(save_name, 0);
        TextView right = (TextView) act.findViewById(right_an);
        TextView wrong = (TextView) act.findViewById(wrong_an);	
		int tt,rating;
		if (isCorrect){
			// The counter TextView must hold plain integer text, or parseInt throws.
			tt=Integer.parseInt((String) right.getText());
			tt++;
			right.setText(String.valueOf(tt));
			grade++;
		}
		else{
			tt=Integer.parseInt((String) wrong.getText());
			tt++;
			wrong.setText(String.valueOf(tt));
		}
		curRound++;
		// Wrong answers never end the game here; with maxRound 10, the tenth correct answer gives
		// rating 3.
		if (grade>=maxRound){
			rating=3;
			// Only a better rating is written, so the stored value is the best one reached so far.
			if (rating>old_rating) {
				Editor edit=sharedPreferences.edit();
				edit.putInt(save_name, rating);
				edit.commit();
			}
			new RatingDialog(rating, act,((BasicMenu)act).next).show();
		}
    }
    protected void count1(boolean isCorrect){
		int old_rating=sharedPreferences.getInt(save_name, 0);
        TextView right = (TextView) act.findViewById(right_an);
        TextView wrong = (TextView) act.findViewById(wrong_an);	
		int tt,rating;
		if (isCorrect){
			tt=Integer.parseInt((String) right.getText());
			tt++;
			right.setText(String.valueOf(tt));
			grade++;
		}
		else{
			tt=Integer.parseInt((String) wrong.getText());
			tt++;
			wrong.setText(String.valueOf(tt));
		}
		curRound++;
		// While rounds remain, the activity starts the next one and no rating is shown yet.
		if (curRound<maxRound) ((IBasicRating)act).startGame();
		else{
			// Of ten rounds, a grade of 8 to 10 gives 3, 6 to 7 gives 2, 3 to 5 gives 1 and 0 to 2
			// gives 0; for example, 7 correct gives 2.
			if (grade>=8) rating=3;
			else if (grade>=6) rating=2;
			else if (grade>=3) rating=1;
			else rating=0;
			if (rating>old_rating) {
				Editor edit=sharedPreferences.edit();
				edit.putInt(save_name, rating);
				edit.commit();
			}
			new RatingDialog(rating, act,((BasicMenu)act).next).show();
		}
    }
	/**
	 * Reads the id passed in rather than right_an, and the local grade hides the field, so this
	 * works from the displayed count alone.
	 */
	protected void RateDia(int right_ans){
		int old_rating=sharedPreferences.getInt(save_name, 0);
        TextView right = (TextView) act.findViewById(right_ans);
		int grade=Integer.parseInt((String) right.getText());
		int rating;
		if (grade >= 8) {
			rating=3;
		} else if (grade >= 6) {
			rating=2;
		} else if (grade >= 3) {
			rating=1;
		} else {
			rating=0;
		}
		if (rating>old_rating) {
			Editor edit=sharedPreferences.edit();
			edit.putInt(save_name, rating);
			edit.commit();
		}
		new RatingDialog(rating, act,((BasicMenu)act).next).show();
	}
    protected void count(boolean isCorrect){
    	// starsId needs at least maxRound entries, one star per round indexed by curRound.
    	ImageView curStar=(ImageView) act.findViewById(starsId[curRound]);
	    if (isCorrect){
	    	curStar.setImageResource(R.drawable.star1);
	    	grade++;
	    }
	    else{
	    	curStar.setImageResource(R.drawable.star2);
	    }
	    curStar.setVisibility(View.VISIBLE);
		curRound++;
		int rating;
		if (curRound<maxRound) ((IBasicRating)act).startGame();
		else{
			if (grade>=8) rating=3;
			else if (grade>=6) rating=2;
			else if (grade>=3) rating=1;
			else rating=0;
			// This path shows the rating without writing it to preferences.
			new RatingDialog(rating, act,((BasicMenu)act).next).show();
		}
    }
}
