/*
 * Runs a timed drag-and-drop game. Each round shows one name from nameId, chosen through the anss
 * order at rating.curRound, and the player drags one of the tagged images onto the quest image.
 * check compares the dragged view's tag with ans and plays right or wrong feedback. After a short
 * TimeHandler delay it restores the views and reports the result to rating.count1. The gameready
 * clip gates the start: when it completes it starts the 60-tick timer, the first round, the
 * background music and the pause button, and start_flag makes this happen only once. The pause
 * listener is shared by the button and onPause; it stops the timer and music and shows a dialog
 * that either finishes the activity or resumes from the remaining time.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class U2Game1 extends BasicDrag implements IBasicRating {

    private BasicRating rating;
    private ImageView quest;
    private RandProductor random;
    private TimeHandler handler;
    private int originBgId;
    private MediaPlayer[] backPlayers;
    private MediaPlayer kaichangMp;
    private View.OnClickListener pauseClickListener, clickQ;
    /**
     * ans is the index of the current round's target, read from anss at rating.curRound; it is
     * compared with a drager's tag and also indexes nameId and dragerMedia.
     */
    private int ans;
    private int[] anss;
    private boolean isCorrect;
    private pub db = new pub();
    /**
     * Set after the first adjust_size call, so screen scaling runs only once per activity.
     */
    private boolean ajust_size_flag = false;
    /**
     * Stays true until the game is started, either when the opening clip completes or in onPause;
     * both paths clear it, so the start sequence runs once.
     */
    private boolean start_flag = true;

    /**
     * dragerId and dragerXml are parallel, and a drager's position i in dragerId becomes its tag.
     * Because ans is compared with that tag and also indexes nameId and dragerMedia, those two
     * arrays must follow the same order.
     */
    public void onCreate(Bundle savedInstanceState, int xmlId,
                         final int timerID, final int right_ans, final int wrong_ans,
                         int questId, final int textId, int failId,
                         final int[] dragerId, int[] dragerXml, final int[] dragerMedia, final String[] nameId) {
        super.onCreate(savedInstanceState, xmlId);
        rating = new BasicRating(this, right_ans, wrong_ans, "p2g1", 8);
        quest = (ImageView) findViewById(questId);
        originBgId = R.drawable.p1g1_ask;
        random = new RandProductor();
        // anss is indexed by rating.curRound in clickQ, so its length of 8 bounds how many rounds
        // can be looked up.
        anss = random.randomP(8);
        backPlayers = new MediaPlayer[2];
        // Sets up one round: it re-enables dragging, puts the prompt image back on quest, shows
        // the last dragged view again, picks ans and displays its name.
        clickQ = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dragSwitcher = true;
                quest.setImageResource(originBgId);
                quest.setOnLongClickListener(null);
              // dragging is null until a first drag has happened, hence the guard.
              if (dragging != null) dragging.setVisibility(View.VISIBLE);
              ans = anss[rating.curRound];
                TextView text = (TextView) findViewById(textId);
                text.setText(nameId[ans]);
                // The listener reads the field ans when tapped, so it always plays the sound of
                // the round currently shown.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        play_media(new int[]{dragerMedia[ans]});
                    }
                });
            }
        };
        // 显示拖拽性
        for (int id : dragerId) {
            setDrager(findViewById(id));
        }
        for (int i = 0; i < dragerId.length; i++) {
            ((ImageView) findViewById(dragerId[i])).setBackgroundResource(dragerXml[i]);
            // The tag i is the value check compares with ans.
            findViewById(dragerId[i]).setTag(i);
        }

        // quest is the only drop target in this game.
        setReceiver(quest);
        // 计时模块
        handler = new TimeHandler((ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {
            @Override
            void timeElapsedListener(int time) {
                // Only the tick that reaches zero ends the game: the closing clip plays, the music
                // stops and rating.RateDia receives right_ans.
                if (time == 0) {
                    play_media(new int[]{R.raw.p1g6dialog});
                    stopBack();
                    rating.RateDia(right_ans);
                }
            }
        });
        pauseClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.stop();
                stopBack();
                // The timer and music are stopped before this guard, so a repeated call while the
                // dialog is up still silences everything without stacking a second dialog.
                if (isFinishing() || halted) return;
                halted = true;
                // 弹提示
                new AlertDialog.Builder(U2Game1.this).setTitle(R.string.on_pause)
                        .setIcon(R.drawable.ic_launcher).setMessage(R.string.on_pause)
                        .setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                finish();
                            }
                        }).setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // stopBack released the background players, so they are rebuilt here, and
                        // the timer restarts from get_remainTime rather than from 60.
                        playback();
                        handler.start(handler.get_remainTime());
                        halted = false;
                        dialog.cancel();
                    }
                }).setCancelable(false).show();
            }
        };
        kaichangMp = MediaPlayer.create(this, R.raw.gameready);
        kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // If onPause has already started the game, start_flag is false and only the
                // release below runs.
                if (start_flag) {
                    // 启动计时器
                    handler.start(60);
                    // 开始游戏
                    startGame();
                    // 启动背景声音
                    playback();
                    // 重置暂停按钮功能
                    ((ImageView) findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
                    start_flag = false;
                }
                mp.release();
            }
        });
    }

    protected void setAnime(int xmlId, int anmId) {
        ImageView imageButton = (ImageView) findViewById(xmlId);
        imageButton.setBackgroundResource(anmId);
    }

    /**
     * Calling stop and then run restarts a frame animation from its first frame.
     */
    public void play_anima(int[] li) {
        for (int i : li)
            try {
                ((AnimationDrawable) findViewById(i).getBackground()).stop();
                ((AnimationDrawable) findViewById(i).getBackground()).run();
            } catch (Exception e) {
                // views without an animated background are skipped
            }
    }

    /**
     * Creates one player per raw resource id. Each player is set to rewind and start when prepared
     * and to release itself on completion, and none of them is kept in a field.
     */
    public void play_media(int[] mli) {
        for (int i = 0; i < mli.length; i++) {
            MediaPlayer mp = MediaPlayer.create(this, mli[i]);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer arg0) {
                    arg0.seekTo(0);
                    arg0.start();
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    // 设置背景音乐
    protected void playback() {

        // New players are created on every call, because stopBack releases the old ones and
        // empties the array; both tracks are set to loop.
        backPlayers[0] = MediaPlayer.create(this, R.raw.p1g1back);
        backPlayers[1] = MediaPlayer.create(this, R.raw.p1g1count);
        for (MediaPlayer i : backPlayers) {
            i.setLooping(true);
            i.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer arg0) {
                    arg0.seekTo(0);
                    arg0.start();
                }
            });
        }
    }


    // 关闭背景音乐
    protected void stopBack() {
        for (MediaPlayer i : backPlayers) {
            if (i != null && i.isPlaying())
                i.stop();
            if (i != null) i.release();
        }
        // Replacing the array with empty slots of the same length means a second stopBack skips
        // the released players through its null checks.
        backPlayers = new MediaPlayer[backPlayers.length];
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the time_head animation each time the activity comes to the front.
        play_anima(new int []{R.id.time_head});
    }

    @Override
    protected void onPause() {
        super.onPause();

        // If the activity is paused before the opening clip completes, the game is started here,
        // so the pause listener below has a running timer and round to stop and resume.
        if (start_flag) {
            handler.start(60);
            startGame();
            ((ImageView) findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
            start_flag = false;
        }
        // Every pause stops the timer and music, and ends in the pause dialog while the game runs.
        pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
        // start_flag is already false at this point, so the clip's completion handler would not
        // start the game again.
        kaichangMp.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Dragging stays disabled until the next round setup. Both branches copy the dragged image
     * onto quest, run a face animation and sounds, and schedule a 3-tick delayed step.
     */
    public void check(View _dragger, View _receiver) {
        dragSwitcher = false;
        // Saved because quest takes the same drawable. The delayed step clears the drager's
        // background, reassigns this saved drawable and then clears quest, which returns the image
        // to the drager.
        final Drawable dragging_backDrawable = _dragger.getBackground();
        int count;
        // For example, if the view at position 2 in dragerId is dropped and anss[curRound] is 2,
        // the round counts as correct.
        if ((Integer) _dragger.getTag() == ans) {
            isCorrect = true;
            quest.setImageDrawable(null);
            quest.setBackground(((ImageView) dragging).getBackground());
            play_anima(new int[]{R.id.right_face, R.id.p2g1_question});
            play_media(new int[]{R.raw.p1g1yes, R.raw.p1g1right});
            count = 3;
        } else {
            isCorrect = false;
            quest.setImageDrawable(null);
            quest.setBackground(((ImageView) dragging).getBackground());
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.game1_rotate);
            quest.startAnimation(anim);
            play_anima(new int[]{R.id.wrong_face});
            play_media(new int[]{R.raw.p1g1wrong});
            count = 3;
        }
        new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

            @Override
            void timeElapsedListener(int time) {
                // From round index 7 on, the closing clip plays and the timer and music stop; the
                // round result is still counted below.
                if (rating.curRound >= 7) {
                    play_media(new int[]{R.raw.p1g6dialog});
                    handler.stop();
                    stopBack();
                }
                // A result is counted only while more than one tick remains, so a drop that lands
                // as time runs out is not scored.
                if (handler.get_remainTime() > 1)
                    rating.count1(isCorrect);
                dragging.setVisibility(View.VISIBLE);
                dragging.setBackground(null);
                dragging.setBackground(dragging_backDrawable);
                quest.setBackground(null);
                quest.setImageResource(originBgId);
            }
        }).start(count);
    }

    @Override
    public void startGame() {
        // Runs the same round setup as a tap on quest would.
        clickQ.onClick(quest);
    }

    /**
     * Reads the display's width, height and density once and passes them with list to
     * db.adjust_size_l, then empties list. Later calls do nothing because ajust_size_flag stays
     * true.
     */
    protected void adjust_size(ArrayList<View> list) {
        if (!ajust_size_flag) {

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;// 屏幕密度（0.75 / 1.0 / 1.5）
            int CurrentWx = dm.widthPixels;// 当前屏幕分辨率X轴
            int CurrentHx = dm.heightPixels;// 当前屏幕分辨率Y轴

            db.adjust_size_l(CurrentWx, CurrentHx, density, list);
            list.clear();
            ajust_size_flag = true;
        }
    }
}
