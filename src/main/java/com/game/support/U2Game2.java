/*
 * Runs a timed word-matching game. Each round picks a word set WId[ans] through the anss order,
 * spreads its words over the text views and receivers in random order, and plays the set's sound
 * WMedia[ans]. The player drags the single quest image onto a receiver, and check compares that
 * receiver's tag with ans_id. Because ans_id is 0, the correct receiver is the one holding the
 * set's first word. check animates the receiver as right or wrong and, after a 2-tick delay,
 * reports the result to rating.count1. Start-up, timer expiry, the pause dialog and the background
 * music follow the same flow as U2Game1. Sound effects go through the actmp list, so a new call
 * can cut off effects that are still playing.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;

public class U2Game2 extends BasicDrag implements IBasicRating {

    private BasicRating rating;
    private ImageView quest;
    private RandProductor random;
    private TimeHandler handler;
    private ImageView receiver[];
    private TextView text[];
    private MediaPlayer[] backPlayers;
    private int ansMedia;
    private MediaPlayer kaichangMp;
    private View.OnClickListener pauseClickListener;
    /**
     * WMedia and WId are parallel per word set: WId[k] lists the words of set k with the one to
     * match at index 0, and WMedia[k] is that set's sound.
     */
    private int[] WMedia;
    private String[][] WId;
    private int ans, ans_id;
    private int[] anss;
    /**
     * receiverIndex maps each word index to the slot that shows it for the current round.
     */
    private int[] receiverIndex;
    private boolean isCorrect;
    private pub db = new pub();
    private boolean ajust_size_flag = false;
    private boolean start_flag = true;
    /**
     * Holds the effect players from the latest play_media call, so the next call can stop them.
     */
    private ArrayList<MediaPlayer> actmp = new ArrayList<MediaPlayer>();

    public void onCreate(Bundle savedInstanceState, int xmlId, final int timerID, final int right_ans,
                         final int wrong_ans, int questId, int[] textId, final int[] receiverId,
                         final int[] wordMedia, final String[][] wordId, int count) {
        super.onCreate(savedInstanceState, xmlId);
        // count sizes both the rating and the anss order, so each round index up to count minus
        // one has an entry.
        rating = new BasicRating(this, right_ans, wrong_ans, "p2g2", count);
        WMedia = wordMedia;
        WId = wordId;
        text = new TextView[textId.length];
        for (int i = 0; i < textId.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);
        }
        receiver = new ImageView[receiverId.length];
        for (int i = 0; i < receiverId.length; i++) {
            receiver[i] = (ImageView) findViewById(receiverId[i]);
            // Backgrounds are cleared so that no receiver shows feedback before the first drop.
            receiver[i].setBackground(null);
        }
        quest = (ImageView) findViewById(questId);

        random = new RandProductor();
        anss = random.randomP(count);
        // Only one looping background track is used here.
        backPlayers = new MediaPlayer[1];

        // 设置拖拽
        for (ImageView view : receiver) {
            setReceiver(view);
        }
        setDrager(quest);

        // 计时模块
        handler = new TimeHandler((ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {
            @Override
            void timeElapsedListener(int time) {
                // A timer tick of zero ends the game with the closing clip and a final rating.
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
                // Stopping before the guard keeps a repeated call from opening a second dialog
                // while still silencing the timer and music.
                if (isFinishing() || halted) return;
                halted = true;
                // 弹提示
                new AlertDialog.Builder(U2Game2.this).setTitle(R.string.on_pause).setIcon(R.drawable.ic_launcher)
                        .setMessage(R.string.on_pause)
                        .setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                finish();
                            }
                        }).setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rebuilds the released track and continues the timer from the remaining
                        // time.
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
                // This is skipped when onPause has already started the game.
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
     * Only players that are still playing are stopped and released before the list is cleared.
     * Then one player is created per id, and all of them are started together, so the yes and
     * right sounds overlap.
     */
    public void play_media(int[] mli) {
        for (MediaPlayer i : actmp) {
            if (i.isPlaying()) {
                i.stop();
                i.release();
            }
        }
        actmp.clear();
        for (int i = 0; i < mli.length; i++) {
            MediaPlayer mp = MediaPlayer.create(this, mli[i]);
            actmp.add(mp);
        }
        for (MediaPlayer i : actmp) {
            i.start();
        }
    }

    // 设置背景音乐

    protected void playback() {

        // The track is recreated on every call because stopBack releases it and empties the array.
        backPlayers[0] = MediaPlayer.create(this, R.raw.p1g2count);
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
        backPlayers = new MediaPlayer[backPlayers.length];
    }

    @Override
    protected void onResume() {
        super.onResume();
        play_anima(new int []{R.id.time_head});
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Starts the game if the activity is paused before the opening clip completes, so the
        // pause dialog below resumes a real round.
        if (start_flag) {
            // 启动计时器
            handler.start(60);
            // 开始游戏
            startGame();
            // 重置暂停按钮功能
            ((ImageView) findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
            start_flag = false;
        }
        pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
        kaichangMp.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Maps a jigsaw receiver id to its matching question view and gives that view a dark
     * background; any other id leaves curTree at -1 and changes nothing.
     */
    private void setTreeDark(int id) {
        int curTree = -1;
        switch (id) {
            case R.id.jigsaw1:
                curTree = R.id.question1;
                break;
            case R.id.jigsaw2:
                curTree = R.id.question2;
                break;
            case R.id.jigsaw3:
                curTree = R.id.question3;
                break;
            case R.id.jigsaw4:
                curTree = R.id.question4;
                break;
            default:
                break;
        }
        if (curTree != -1) {
            View t = findViewById(curTree);
            t.setBackground(null);
            t.setBackgroundResource(R.drawable.p2g2_z2n2);
        }
    }

    /**
     * The match is decided by the receiver's tag, not the drager's, because startGame tags each
     * receiver with the index of the word it shows.
     */
    public void check(View _dragger, final View _receiver) {
        dragSwitcher = false;
        int count;
        if ((Integer) _receiver.getTag() == ans_id) {
            isCorrect = true;
            // Setting the resource and then calling stop and run restarts the feedback animation
            // on the receiver itself; the drawable must be an AnimationDrawable for the cast to
            // succeed.
            _receiver.setBackgroundResource(R.drawable.p2g2_z4);
            ((AnimationDrawable) _receiver.getBackground()).stop();
            ((AnimationDrawable) _receiver.getBackground()).run();
            play_anima(new int[]{R.id.right_face});
            play_media(new int[]{R.raw.p1g2yes, R.raw.p1g2right});
            count = 2;
        } else {
            isCorrect = false;
            // A wrong drop also darkens the question view that pairs with this receiver.
            setTreeDark(_receiver.getId());
            _receiver.setBackgroundResource(R.drawable.p2g2_z3);
            ((AnimationDrawable) _receiver.getBackground()).stop();
            ((AnimationDrawable) _receiver.getBackground()).run();
            play_anima(new int[]{R.id.wrong_face});
            play_media(new int[]{R.raw.p1g2wrong});
            count = 2;
        }

        // For example, with count 5 the closing clip plays and the timer stops once curRound
        // reaches 4.
        TimeHandler han = new TimeHandler(new TimeHandler.OnTimeElapsedListener() {

            @Override
            void timeElapsedListener(int time) {
                if (rating.curRound >= rating.maxRound - 1) {
                    play_media(new int[]{R.raw.p1g6dialog});
                    handler.stop();
                    stopBack();
                }
                // A result is counted only while more than one tick remains.
                if (handler.get_remainTime() > 1)
                    rating.count1(isCorrect);
                dragging.setVisibility(View.VISIBLE);
                // Clears the right or wrong animation from the receiver before the next round.
                _receiver.setBackground(null);
            }
        });
        han.start(count);
    }

    /**
     * For each round, startGame re-enables dragging, resets quest, picks the word set, draws a
     * random order of size entries, and places word i in slot receiverIndex[i].
     */
    @Override
    public void startGame() {
        dragSwitcher = true;
        quest.setBackgroundResource(R.drawable.p2g2_z3n1);
        quest.setVisibility(View.VISIBLE);
        if (dragging != null)
            dragging.setVisibility(View.VISIBLE);
        View ansClick = null;
        ans = anss[rating.curRound];
        int size = WId[ans].length;
        // Only the first size receivers and text views are filled, so the arrays must hold at
        // least as many slots as the largest word set.
        receiverIndex = random.randomP(size);
        ansMedia = WMedia[ans];
        ans_id = 0;
        for (int i = 0; i < size; i++) {
            receiver[i].setImageDrawable(null);

            int j = receiverIndex[i];
            // For example, with three words and receiverIndex {2,0,1}, word 0 goes to slot 2, so
            // receiver 2 carries tag 0 and is the correct drop.
            receiver[j].setTag(i);
            text[j].setTag(i);
            text[j].setText(WId[ans][i]);
            text[j].setBackgroundResource(R.drawable.p2g2_z2n1);
        }
        // Plays the word's sound and animates the speaker image together.
        play_media(new int[]{ansMedia});
        play_anima(new int[]{R.id.p2g2_z1});
        ansClick = findViewById(R.id.p2g2_z1b);
        // 重复答案
        ansClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                play_media(new int[]{ansMedia});
                play_anima(new int[]{R.id.p2g2_z1});
            }
        });
    }

    /**
     * Scales the views in list to the current display once, then empties list; repeated calls do
     * nothing.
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
