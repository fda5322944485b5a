/*
 * An abstract activity for a timed word-choice round: it shows three candidate words under
 * tappable lion images and judges a tap by whether that lion's word came from column 0 of the
 * current question row. onCreate shuffles the question order, binds the views and plays an opening
 * sound. When that sound completes, or on the first onPause if it comes earlier, it starts the
 * 60-unit timer, fills the board through startGame and installs the pause handler. Each tap goes
 * through check, which locks the board, plays feedback and after one timer tick hands the result
 * to the shared BasicRating. The flags start_flag and halted keep the start-up and the pause
 * dialog from running twice.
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
import java.util.Random;

public abstract class U3Game7 extends BasicMenu implements IBasicRating {
    private MediaPlayer[] backPlayers; // background sound players
    private ArrayList<View> allAnime = new ArrayList<View>(); // views to animate
    /**
     * Holds a permutation of the row indices of words, and rating.curRound indexes it, so words
     * needs more rows than the highest round reached.
     */
    private int[] questIdRan; // random question order
    /**
     * Each row is one question; its column 0 is the correct answer, because startGame tags each
     * lion with its column index and check accepts tag 0.
     */
    private String[][] words;
    private TextView[] text; // text
    private ImageView[] lions; // lion set
    private ImageView[] succs; // shui guo
    private ArrayList<View> invisViews = new ArrayList<View>(); // invisible
    private BasicRating rating; // rating
    private pub db = new pub();
    /**
     * Set by the first adjust_size call so that later calls do no work.
     */
    private boolean ajust_size_flag = false;
    private View.OnClickListener pauseClickListener;// pause dialog
    // count
    private TimeHandler timeHandler;
    private int succ_media; // succ media id
    private int fail_media; // fail media id
    private MediaPlayer kaichangMp; // kaichang media
    /**
     * Stays true until the game has started, through either the opening-sound completion or
     * onPause, so the timer and board are set up only once.
     */
    private boolean start_flag = true; // start flag

    public void onCreate(Bundle savedInstanceState, int layoutId, int timerID, final int right_ans, final int wrong_ans, int[] textId, int[] lionId, int[] succId, String[][] words,
                         int succ_mp, int fail_mp, int count) {
        super.onCreate(savedInstanceState);
        // set layout
        setContentView(layoutId);

        int questionslens = words.length;
        questIdRan = new int[questionslens];
        random_array(questIdRan, questionslens);
        this.words = words;

        // All three arrays are filled in the same loop bounded by textId.length, so lionId and
        // succId must be at least that long.
        text = new TextView[textId.length];
        lions = new ImageView[lionId.length];
        succs = new ImageView[succId.length];

        for (int i = 0; i < textId.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);
            lions[i] = (ImageView) findViewById(lionId[i]);
            succs[i] = (ImageView) findViewById(succId[i]);
        }

        succ_media = succ_mp;

        fail_media = fail_mp;
        // The rating object holds the round counter (curRound) that both startGame and the delayed
        // check callback read.
        rating = new BasicRating(this, right_ans, wrong_ans, "p3g7", count);

        backPlayers = new MediaPlayer[2];

        // init timeHandler
        timeHandler = new TimeHandler((ImageView) findViewById(timerID), new TimeHandler.OnTimeElapsedListener() {
            @Override
            void timeElapsedListener(int endStatus) {
                // Only end status 0 ends the game here: it plays the closing sound, stops the
                // background loops and opens the rating dialog with right_ans.
                if (endStatus == 0) {
                    play_media(new int[]{R.raw.p34dialog});
                    stopBack();
                    rating.RateDia(right_ans); // rating dialog
                }
            }
        });

        // game pause
        pauseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                // The timer and the music stop before the guard, so even a repeated tap while a
                // dialog is showing still silences them.
                timeHandler.stop();
                stopBack();
                if (isFinishing() || halted) return;
                halted = true;
                AlertDialog.Builder alert = new AlertDialog.Builder(U3Game7.this);
                alert.setTitle(R.string.on_pause).setIcon(R.drawable.ic_launcher)
                        .setMessage(R.string.on_pause)
                        .setPositiveButton(R.string.backtomenu, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.backtogame, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                playback();
                                // Resumes from the time that remained rather than restarting at
                                // 60, then clears halted so a later pause can show the dialog
                                // again.
                                timeHandler.start(timeHandler.get_remainTime()); // start count
                                halted = false;
                                dialog.cancel();
                            }
                        }).setCancelable(false).show();
            }
        };

        kaichangMp = MediaPlayer.create(U3Game7.this, R.raw.p3g1_start);
        kaichangMp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();

            }
        }); // media

        kaichangMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                // onPause may already have started the game and cleared this flag; in that case
                // the completion only releases the player.
                if (start_flag) {
                    // start count
                    timeHandler.start(60);

                    startGame();
                    // start back
                    playback();
                    // open the pause dialog
                    ((ImageView) findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
                    start_flag = false;
                }

                // The opening player is released after every completion, whether or not it started
                // the game.
                arg0.release();


            }
        });


    }

    // set animation
    protected void setAnime(int viewId, int animeId) {
        ImageView view = (ImageView) findViewById(viewId);
        view.setBackgroundResource(animeId);
    }

    // play animation
    public void play_anima(int[] animaIds) {
        // Each id names a view whose background should be an AnimationDrawable; stop clears any
        // running schedule before run drives it again.
        for (int i : animaIds) {
            try {
                // prevent Class cast exception
                ((AnimationDrawable) findViewById(i).getBackground()).stop();
                ((AnimationDrawable) findViewById(i).getBackground()).run();
            } catch (Exception e) {

            }
        }
    }

    // play media
    public void play_media(int[] mediaIds) {
        // Each sound gets its own player, which releases itself when playback completes, so
        // overlapping calls never share a player.
        for (int i = 0; i < mediaIds.length; i++) {
            MediaPlayer mp = MediaPlayer.create(this, mediaIds[i]);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.seekTo(0);
                    mp.start();
                }
            }); // media
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }

    }

    // back music start
    protected void playback() {

        // Two new looping players are created on every call, one for the background music and one
        // for the counting sound; stopBack releases both and empties the array.
        backPlayers[0] = MediaPlayer.create(this, R.raw.p3g7_back);
        backPlayers[1] = MediaPlayer.create(this, R.raw.p1g6count);

        for (MediaPlayer i : backPlayers) {
            i.setLooping(true);
            i.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.seekTo(0);
                    mp.start();
                }
            }); // media
        }

    }

    // back music stop
    protected void stopBack() {
        for (MediaPlayer i : backPlayers) {
            // Entries are null until playback runs and again after each stop, and a pause or
            // timeout can come before playback.
            if (i != null) {
                if (i.isPlaying()) {
                    i.stop();
                }
                i.release();
            }
        }
        backPlayers = new MediaPlayer[2];
    }

    protected void onResume() {
        super.onResume();
        play_anima(new int[]{R.id.time_head});

    }

    @Override
    protected void onPause() {
        super.onPause();

        // If the activity is paused before the opening sound ends, the game starts here without
        // background music, so the pause dialog below has a running timer to stop.
        if (start_flag) {
            // start count
            timeHandler.start(60);
            startGame();
            // open the pause dialog
            ((ImageView) findViewById(R.id.game_pause)).setOnClickListener(pauseClickListener);
            start_flag = false;
        }
        // open the pause dialog
        pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
        kaichangMp.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        finish();
    }

    // fill the array with a random permutation of 0..count-1
    protected void random_array(int[] array, int count) {
        // Filling every slot with -1 first keeps an unfilled slot from matching a drawn index
        // during the duplicate scan.
        for (int i = 0; i < count; i++) {
            array[i] = -1;
        }

        // The loop draws indices at random and rejects repeats until all count slots are filled.
        // For example, with count 3 the draws 2, 2, 0, 1 give [2, 0, 1], because the second 2 is
        // found in slot 0. A count of 0 returns at once.
        int k = 0;
        while (k < count) {
            Random rnd = new Random();
            int x = rnd.nextInt(count);
            if (x < count) {
                boolean exit = true;
                // Scanning up to and including k also reaches the unfilled slot, which still holds
                // -1 and so can never match.
                for (int i = 0; i <= k; i++) {
                    if (x == array[i]) {
                        exit = false;
                        break;
                    }
                }
                if (exit) {
                    array[k] = x;
                    k++;
                }
            }
        }
    }

    public void check(ImageView Selshu) {

        // tag_second is the position index set in startGame, used here to find the matching lion
        // and fruit views.
        final int posi = Integer.parseInt(Selshu.getTag(R.id.tag_second).toString());//point
        // All lion listeners are cleared right away so that a second tap cannot be scored before
        // startGame sets up the next board.
        for (int i = 0; i < lions.length; i++) {
            lions[i].setOnClickListener(null);
        }
        final boolean ans = lions[posi].getTag(R.id.tag_first).toString().equals("0");//ans

        if (ans) {//true
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), succ_media);
            //display shuiguo
            lions[posi].setBackgroundResource(R.drawable.p3g7_z4_xml);
            // Only positions 0 to 2 have a fruit drawable, matching the three words startGame
            // deals.
            switch (posi) {
                case 0:
                    succs[posi].setBackgroundResource(R.drawable.p3g7_z1_xml);
                    break;
                case 1:
                    succs[posi].setBackgroundResource(R.drawable.p3g7_z2_xml);
                    break;
                case 2:
                    succs[posi].setBackgroundResource(R.drawable.p3g7_z3_xml);
                    break;

            }

            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                }
            }); // media
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            // animation
            allAnime.clear();
            allAnime.add(lions[posi]);
            allAnime.add(succs[posi]);
            play_anime(allAnime);
            play_anima(new int[]{R.id.right_face});
        } else {

            //display shuiguo
            lions[posi].setBackgroundResource(R.drawable.p3g7_z41_xml);

            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), fail_media);

            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                }
            }); // media
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            // animation
            allAnime.clear();
            allAnime.add(lions[posi]);
            play_anime(allAnime);

            play_anima(new int[]{R.id.wrong_face});
        }

        // want to wait to see the correct anime
        new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
            @Override
            void timeElapsedListener(int endStatus) {
                // From round 9 onward the closing sound plays and the main timer and music stop
                // here; this check does not open the rating dialog.
                if (rating.curRound >= 9) {
                    play_media(new int[]{R.raw.p34dialog});
                    timeHandler.stop();
                    stopBack();
                }
                // A result is counted only while more than one unit of the main timer remains, so
                // a tap right at the deadline is not scored.
                if (timeHandler.get_remainTime() > 1) {
                    rating.count1(ans); // recount
                }
            }
        }).start(1);
    }

    // play animation
    public void play_anime(ArrayList<View> views) {
        // Same restart as play_anima, but applied to views the caller already holds; views whose
        // background is not an AnimationDrawable are skipped through the caught exception.
        for (View i : views) {
            try {
                ((AnimationDrawable) i.getBackground()).stop();
                ((AnimationDrawable) i.getBackground()).run();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void startGame() {

        // curRound picks the row through questIdRan, so rounds follow the shuffled order set in
        // onCreate.
        int currentID = rating.curRound;//current question
        for (int i = 0; i < lions.length; i++) {
            lions[i].setBackgroundResource(R.drawable.p3g7_z4n1);
            succs[i].setBackground(null);
        }
        // The three word columns are shuffled for each round. If wordran is [2, 0, 1], lion 1
        // shows column 0 and is the correct choice.
        int[] wordran = new int[3];
        random_array(wordran, wordran.length);
        // wordran has three entries, so this loop needs text.length to be no more than 3.
        for (int i = 0; i < text.length; i++) {
            text[i].setText(words[questIdRan[currentID]][wordran[i]]);
            // tag_first stores the column index (the answer check) and tag_second stores the
            // position; check reads both back as strings.
            lions[i].setTag(R.id.tag_first, wordran[i]);
            lions[i].setTag(R.id.tag_second, i);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check((ImageView) v);

                }
            };
            lions[i].setOnClickListener(clickListener);

        }

    }

    // adjust view size
    protected void adjust_size(ArrayList<View> list) {
        // The display is measured only once; later calls leave their list as it is.
        if (!ajust_size_flag) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            int CurrentWx = dm.widthPixels;
            int CurrentHx = dm.heightPixels;
            db.adjust_size_l(CurrentWx, CurrentHx, density, list);
            // The list is cleared after it is used, so the caller cannot pass the same views in
            // again.
            list.clear();
            ajust_size_flag = true;
        }
    }

}
