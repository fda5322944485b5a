/*
 * Runs a matching-pairs game. Each tappable view id is registered with its normal, pressed,
 * success and failure image ids and a keyword. Two tapped views match when their keyword tags are
 * equal: a match plays the success animations and sound, then hides both views, and a mismatch
 * plays the failure animations. onCreate sets things up in this order: the layout, the subclass's
 * set_views (which must fill game_dots through add_view before any lookup), first_install for the
 * normal images, find_all for the click listeners, then the inherited afterCreate with the time.
 * The first and second fields hold the current selection shared by the listeners and check, and
 * complete counts matches until afterCount fires.
 */
package com.game.support;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public abstract class BasicTurnRoundGame extends Timer2{
    /**
     * One record per tappable view, looked up by RId, the view's id.
     */
    class views {
        int RId;         //Sidebar 的id
        int Normal_imgId;    //player一般  图片的id
        int Click_imgId;     //player按住  图片的id
        int Anime_succId;   //success animation的id
        int Anime_failId;   //false   animation的id
        String Key_word;
    }
    
    public void add_view(int rid,int nid,int cid,int succid,int failid,String keyword) {
        views tt=new views();
        tt.RId=rid;
        tt.Normal_imgId=nid;
        tt.Click_imgId=cid;
        tt.Anime_succId=succid;
        tt.Anime_failId=failid;
        tt.Key_word = keyword;
        game_dots.add(tt);
    }
    /**
     * Linear search that returns the keyword of the first record with this id, or null if none is
     * registered.
     */
    public String find_keyword(int rid) {
        Iterator<views> currentPage = game_dots.iterator();
        String returnstr=null;
        while (currentPage.hasNext()) {
            views i=currentPage.next();
            if (i.RId==rid) {
                returnstr=i.Key_word;
                break;
            }
        }
        return returnstr;       
    }
    
    //将图片的id转换
    public int find_view(int rid,int keyid) {
        Iterator<views> currentPage = game_dots.iterator();
        // Stays -1 when no record has this id or keyid is not 1 to 4; check refuses to run on such
        // values because it needs ids above zero.
        int returnid=-1;
        while (currentPage.hasNext()) {
            views i=currentPage.next();
            if (i.RId==rid) {
                switch (keyid) {
                    //Normal_imgId
                    case 1:
                        returnid=i.Normal_imgId;
                    break;
                    //Click_imgId
                    case 2:
                        returnid=i.Click_imgId;
                    break;
                    //Anime_succId
                    case 3:
                        returnid=i.Anime_succId;
                    break;
                    //Anime_failId
                    case 4:
                        returnid=i.Anime_failId;
                    break;
                }
                // Stops at the first matching record, so a later record with the same RId is never
                // used.
                break;
            }
        }
        return returnid;       
    }
    
    /**
     * Filled by add_view; find_view and find_keyword search it in insertion order.
     */
    public ArrayList<views> game_dots=new ArrayList<views>();
    //生成随机数组 
    protected void random_array(int[] array,int count) {
        // Slots start at -1, a value nextInt never returns, so the duplicate scan below (which
        // includes slot i) cannot match leftovers.
        for (int i = 0; i < count; i++) {
            array[i] = -1;
        }
        int i = 0;
        // Draws until an unused value turns up, leaving a random order of 0 to count-1 in the
        // first count slots; for count 3, draws 2, 2, 0, 1 give [2, 0, 1]. The array must hold at
        // least count entries.
        while (i < count) {
            Random rand = new Random();
            int ans = rand.nextInt(count);
            if (ans < count) {
                boolean flag = true;
                for (int j = 0; j <= i; j++) {
                    if (ans == array[j]) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    array[i] = ans;
                    i++;
                }
            }
        }       
    }
    
    /**
     * The selected pair; null means nothing is selected in that slot.
     */
    private View first=null,second=null;
	private int complete=0;
    
    protected abstract void set_views();
    
    /**
     * allAnime is a scratch list for play_anime calls; invisViews holds matched views until the
     * success sound ends.
     */
    private ArrayList<View> allAnime=new ArrayList<View>();
    private ArrayList<View> invisViews=new ArrayList<View>();
    /**
     * side1 holds the tappable view ids, succ_mp and fail_mp are raw sound ids, count is the
     * number of matches needed, and time goes to afterCreate.
     */
    public void onCreate(Bundle savedInstanceState,int contentView,final int[] side1,final int succ_mp,final int fail_mp,final int count,int time) {
        super.onCreate(savedInstanceState);
        
        setContentView(contentView);
        
        set_views();
        
        first_install(side1);
        
        find_all(side1, succ_mp, fail_mp, count);
        
        afterCreate(time);
    }   

    /**
     * Gives each view its normal image and starts that image's animation.
     */
    public void first_install(int[] side1) {
        allAnime.clear();
        for (int i=0;i<side1.length;i++)
        {
            ImageView button = (ImageView) findViewById(side1[i]);
            button.setBackgroundResource(find_view(side1[i],1));
            allAnime.add(button);
        }
        play_anime(allAnime);
    }

    /**
     * Resets every view to its normal image so that only the view just tapped shows its pressed
     * image.
     */
    public void clear_button(int[] side) {
        for (int i=0;i<side.length;i++)
        {
            ImageView button = (ImageView) findViewById(side[i]);
            button.setBackgroundResource(find_view(side[i],1));
        }           
    }
    
    //逻辑判断
    public void check(final int first_succ,final int second_succ,final int first_fail,final int second_fail,final int succ_mp,final int fail_mp,final int count) {
        // Runs only when both views are selected and both have success and failure ids above zero;
        // otherwise the selection is left as it is.
        if ((first!=null)&((first_succ>0)&(second!=null))&(second_succ>0)) {
            if ((first_fail>0)&(second_fail>0)) {
                //两图片相同
                if (first.getTag().equals(second.getTag())) {                        
                    // The views are hidden when the sound ends, so the success animation set below
                    // can play first.
                    MediaPlayer mp =MediaPlayer.create(getApplicationContext(),succ_mp);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            for (View view : invisViews) {
                                view.setVisibility(View.INVISIBLE);
                            }
                            invisViews.clear();
                            mp.release();
                        }
                    });
                    
                    invisViews.add(first);
                    invisViews.add(second);
                    // Removing the listeners keeps matched views from being selected again.
                    first.setOnClickListener(null);
                    second.setOnClickListener(null);
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    //求得first_succ, second_succ 成功后的animation id
                    first.setBackgroundResource(first_succ);
                    second.setBackgroundResource(second_succ);
                    allAnime.clear();
                    allAnime.add(first);
                    allAnime.add(second);
                    play_anime(allAnime);                                 

                    // Clearing the selection makes the next tap start a new pair.
                    first=null;
                    second=null;
                    // With count 4, the fourth match calls afterCount.
                    complete++;     
                    if (complete==count)
                    {
                        //通关判断
                        afterCount();
                    }
                }
                //两图片不相同
                else {
                    // The failure sound is optional; an id of 0 or less skips it.
                    if (fail_mp>0) {
                        MediaPlayer mp=MediaPlayer.create(getApplicationContext(), fail_mp);
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                    }
                    //求得first_fail, second_fail 失败后的animation id
                    first.setBackgroundResource(first_fail);
                    second.setBackgroundResource(second_fail);
                    allAnime.clear();
                    allAnime.add(first);
                    allAnime.add(second);
                    play_anime(allAnime);
                    // A mismatch also clears both slots, so the next tap starts again.
                    first=null;
                    second=null;
                }
            }
        }
    }
    /**
     * Restarts each view's background animation; the exception from a background that is not an
     * AnimationDrawable is swallowed, so plain images pass through untouched.
     */
    public void play_anime(ArrayList<View> li) {
        for (View i:li) {
            try {
                ((AnimationDrawable)i.getBackground()).stop();
                ((AnimationDrawable)i.getBackground()).run();
            }
            catch(Exception e){}
        }        
    }

    public void find_all(final int[] side1,final int succ_mp,final int fail_mp,final int count) {
        //Set button on click
        for (int i=0;i<side1.length;i++) {
            ImageView button = (ImageView) findViewById(side1[i]);
            // The keyword tag is what check compares to decide a match.
            button.setTag(find_keyword(side1[i]));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The first tap fills first; a different view fills second, or replaces it if
                    // one is already held; tapping first again deselects it.
                    if (first==null) {
                        first=v;
                    }
                    else {
                        if (first!=v) second=v;
                        else first=null;
                    }
                    clear_button(side1);
                    if ((first==v)|(second==v)) {
                        //将点击后的图片id的改变
                        v.setBackgroundResource(find_view(v.getId(), 2));
                    }
                    allAnime.clear();
                    allAnime.add(v);
                    play_anime(allAnime);
                    //找first 和 second成功失败后的animation id
                    int first_succ=-1,second_succ=-1,first_fail=-1,second_fail=-1;
                    if (first!=null) {
                        first_succ=find_view(first.getId(),3);
                        first_fail=find_view(first.getId(),4);
                    }
                    if (second!=null) {
                        second_succ=find_view(second.getId(),3);
                        second_fail=find_view(second.getId(),4);
                    }
                    // check runs only after a selection, not after a deselection.
                    if ((first==v)|(second==v))
                        check(first_succ, second_succ, first_fail,second_fail,succ_mp,fail_mp,count);               
                }
            });           
        }
    }
    
}
