/*
 * Sets up a word-and-sentence matching screen. It builds 25 English words and 25 sentences, where
 * each sentence contains the word at the same index. It also builds four 25-entry arrays of view
 * ids and of normal and clicked drawables. All of these go to the inherited U4Game8 onCreate
 * overload, together with the layout, the ids of the time, right-answer, wrong-answer and question
 * views, two raw sound resources and the number 10. After that call it assigns drawables to the
 * face, pause and clock views. On each window focus change it rescales the three text views' font
 * sizes once, against a 1280x800 reference screen, and passes them with 57 more views to the
 * inherited adjust_size.
 */
package com.pelvodex.games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.support.U4Game8;
import com.pelvodex.main.R;

import java.util.ArrayList;

/*
 * 此游戏为图文匹配游戏
 */

public class P4_Game8 extends U4Game8 {

    /**
     * words and questions are index-aligned: questions[i] is a sentence containing words[i]; for
     * example, index 2 pairs "cow" with "Jack has a cow.". The base class receives them as
     * separate arrays, so an edit to one must keep the same index in the other.
     */
    private String[] words;
    private String[] questions;
    /**
     * Becomes true after the first font rescale, so later focus changes do not scale the
     * already-scaled text sizes a second time.
     */
    private boolean ajust_size_flag = false;
    /**
     * one, two, normal and click follow the same index as words: entry 0 of each is p4g8_z1,
     * p4g8_bz1, p4g8_z1n1 and p4g8_z1n2. All four hold 25 entries to match the 25 words.
     */
    private int[] one;
    private int[] two;
    private int[] normal;
    private int[] click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNext(P4_Game1.class, P4_Game2.class);
        // Title and fullscreen requests must happen before a content view is attached, so they
        // come ahead of the call below that passes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //首先初始化所有练习数据
        //所有单词
        words = new String[25];
        words[0] = "first";
        words[1] = "third";
        words[2] = "cow";
        words[3] = "English";
        words[4] = "math";
        words[5] = "Chinese";
        words[6] = "music";
        words[7] = "art";
        words[8] = "beans";
        words[9] = "China";
        words[10] = "America";
        words[11] = "umbrella";
        words[12] = "watch";
        words[13] = "money";
        words[14] = "lady";
        words[15] = "giant";
        words[16] = "gold";
        words[17] = "violin";
        words[18] = "drums";
        words[19] = "guitar";
        words[20] = "harp";
        words[21] = "ax";
        words[22] = "Thanksgiving";
        words[23] = "turkey";
        words[24] = "March";

        //所有待选单句
        questions = new String[25];
        questions[0] = "He is the first one.";
        questions[1] = "It’s in the third case.";
        questions[2] = "Jack has a cow.";
        questions[3] = "I like English best.";
        questions[4] = "We have math in the afternoon.";
        questions[5] = "I’m Chinese.";
        questions[6] = "Let’s enjoy some music.";
        questions[7] = "I like art best.";
        questions[8] = "Look, magic beans.";
        questions[9] = "I’m from China.";
        questions[10] = "Where is America?";
        questions[11] = "Do you have an umbrella?";
        questions[12] = "Whose watch is this?";
        questions[13] = "I have no money.";
        questions[14] = "The kind lady feeds Jack.";
        questions[15] = "The giant falls down.";
        questions[16] = "The price of gold was growing up.";
        questions[17] = "Can you play the violin?";
        questions[18] = "I can’t play the drums.";
        questions[19] = "I like playing the guitar.";
        questions[20] = "But, the harp calls “help! help!”";
        questions[21] = "Bring me the ax!";
        questions[22] = "When is Thanksgiving?";
        questions[23] = "Let’s enjoy the turkey!";
        questions[24] = "My birthday is in March.";



        //初始化所有的控件ID
        one = new int[]{R.id.p4g8_z1, R.id.p4g8_z2, R.id.p4g8_z3, R.id.p4g8_z4, R.id.p4g8_z5, R.id.p4g8_z6,
                R.id.p4g8_z7, R.id.p4g8_z8, R.id.p4g8_z9, R.id.p4g8_z10, R.id.p4g8_z11, R.id.p4g8_z12, R.id.p4g8_z13,
                R.id.p4g8_z14, R.id.p4g8_z15, R.id.p4g8_z16, R.id.p4g8_z17, R.id.p4g8_z18, R.id.p4g8_z19, R.id.p4g8_z20,
                R.id.p4g8_z21, R.id.p4g8_z22, R.id.p4g8_z23, R.id.p4g8_z24, R.id.p4g8_z25,};
        two = new int[]{R.id.p4g8_bz1, R.id.p4g8_bz2, R.id.p4g8_bz3, R.id.p4g8_bz4, R.id.p4g8_bz5, R.id.p4g8_bz6,
                R.id.p4g8_bz7, R.id.p4g8_bz8, R.id.p4g8_bz9, R.id.p4g8_bz10, R.id.p4g8_bz11, R.id.p4g8_bz12, R.id.p4g8_bz13,
                R.id.p4g8_bz14, R.id.p4g8_bz15, R.id.p4g8_bz16, R.id.p4g8_bz17, R.id.p4g8_bz18, R.id.p4g8_bz19, R.id.p4g8_bz20,
                R.id.p4g8_bz21, R.id.p4g8_bz22, R.id.p4g8_bz23, R.id.p4g8_bz24, R.id.p4g8_bz25,};

        //初始化所有的图片资源：普通状态和点击状态
        normal = new int[]{R.drawable.p4g8_z1n1, R.drawable.p4g8_z2n1, R.drawable.p4g8_z3n1, R.drawable.p4g8_z4n1,
                R.drawable.p4g8_z5n1, R.drawable.p4g8_z6n1, R.drawable.p4g8_z7n1, R.drawable.p4g8_z8n1, R.drawable.p4g8_z9n1,
                R.drawable.p4g8_z10n1, R.drawable.p4g8_z11n1, R.drawable.p4g8_z12n1, R.drawable.p4g8_z13n1,
                R.drawable.p4g8_z14n1, R.drawable.p4g8_z15n1, R.drawable.p4g8_z16n1, R.drawable.p4g8_z17n1,
                R.drawable.p4g8_z18n1, R.drawable.p4g8_z19n1, R.drawable.p4g8_z20n1, R.drawable.p4g8_z21n1,
                R.drawable.p4g8_z22n1, R.drawable.p4g8_z23n1, R.drawable.p4g8_z24n1, R.drawable.p4g8_z25n1,};
        click = new int[]{R.drawable.p4g8_z1n2, R.drawable.p4g8_z2n2, R.drawable.p4g8_z3n2, R.drawable.p4g8_z4n2,
                R.drawable.p4g8_z5n2, R.drawable.p4g8_z6n2, R.drawable.p4g8_z7n2, R.drawable.p4g8_z8n2, R.drawable.p4g8_z9n2,
                R.drawable.p4g8_z10n2, R.drawable.p4g8_z11n2, R.drawable.p4g8_z12n2, R.drawable.p4g8_z13n2,
                R.drawable.p4g8_z14n2, R.drawable.p4g8_z15n2, R.drawable.p4g8_z16n2, R.drawable.p4g8_z17n2,
                R.drawable.p4g8_z18n2, R.drawable.p4g8_z19n2, R.drawable.p4g8_z20n2, R.drawable.p4g8_z21n2,
                R.drawable.p4g8_z22n2, R.drawable.p4g8_z23n2, R.drawable.p4g8_z24n2, R.drawable.p4g8_z25n2,};


        // two (the bz ids) is passed before one (the z ids), and the wrong sound comes before the
        // right sound. The overload's parameter order decides how the base class uses each, so
        // swapping arguments changes behaviour.
        onCreate(savedInstanceState,R.layout.u4_game8,R.id.time,R.id.right_ans,R.id.wrong_ans,two,one,normal,
                click,R.id.question,questions,words,R.raw.p3g1_wrong,R.raw.p3g1_right,10);

        setAnime(R.id.right_face, R.drawable.p4right);
        setAnime(R.id.wrong_face, R.drawable.p4wrong);
        setAnime(R.id.game_pause, R.drawable.p1g6_z7);
        setAnime(R.id.time_head, R.drawable.p2clock);

    }

    //在这里将各个控件的尺寸放缩
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.right_ans));
        List.add(findViewById(R.id.wrong_ans));
        List.add(findViewById(R.id.question));
        // The reference screen is 1280x800 pixels at density 1.33. That is about 962.4 by 601.5 in
        // density-independent units, an area of about 578,900.
        float Nexus7density = (float)1.33;
        float nexus7Wx = (float)1280 / Nexus7density;
        float nexus7Hx = (float)800 / Nexus7density;
        // onWindowFocusChanged runs on every focus gain and loss, so without this flag each call
        // would multiply the text sizes again.
        if (ajust_size_flag == false)
        {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int CurrentWx = dm.widthPixels;
            int CurrentHx = dm.heightPixels;
            float density = dm.density;
            for(View i: List)
            {
                //对上面三个文字控件，按屏幕面积设置它的文字大小
                TextView Ti = (TextView)i;
                // bili turns the current pixel size into a size per unit of reference area,
                // corrected by the density ratio. Example: 24 px text on a density 2.0 screen of
                // 1920x1200 gives bili = 24*1.33/2/578,900 ≈ 2.76e-5, then fontSize =
                // 2,304,000*2.76e-5 ≈ 63.5 px.
                float bili = Ti.getTextSize()*Nexus7density / density /(nexus7Wx*nexus7Hx);
                float fontSize = CurrentHx * CurrentWx * bili;
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so fontSize is applied as raw pixels, the
                // same unit getTextSize returns.
                Ti.setTextSize(0, fontSize);
            }

            ajust_size_flag = true;
        }

        // These views are added after the font loop, so that loop's TextView cast only ever sees
        // the first three entries. Moving these adds above it would run the cast on these views
        // too.
        List.add(findViewById(R.id.time_back));
        List.add(findViewById(R.id.time));
        List.add(findViewById(R.id.time_head));
        List.add(findViewById(R.id.right_face));
        List.add(findViewById(R.id.wrong_face));

        List.add(findViewById(R.id.game_pause));
        List.add(findViewById(R.id.newstar_logo));

        //再加入每个题目的文字和图片
        int[] one = new int[]{R.id.p4g8_z1, R.id.p4g8_z2, R.id.p4g8_z3, R.id.p4g8_z4, R.id.p4g8_z5, R.id.p4g8_z6,
                R.id.p4g8_z7, R.id.p4g8_z8, R.id.p4g8_z9, R.id.p4g8_z10, R.id.p4g8_z11, R.id.p4g8_z12, R.id.p4g8_z13,
                R.id.p4g8_z14, R.id.p4g8_z15, R.id.p4g8_z16, R.id.p4g8_z17, R.id.p4g8_z18, R.id.p4g8_z19, R.id.p4g8_z20,
                R.id.p4g8_z21, R.id.p4g8_z22, R.id.p4g8_z23, R.id.p4g8_z24, R.id.p4g8_z25,};
        // These local arrays hold the same ids as the fields of the same names and shadow them
        // inside this method.
        int[] two = new int[]{R.id.p4g8_bz1, R.id.p4g8_bz2, R.id.p4g8_bz3, R.id.p4g8_bz4, R.id.p4g8_bz5, R.id.p4g8_bz6,
                R.id.p4g8_bz7, R.id.p4g8_bz8, R.id.p4g8_bz9, R.id.p4g8_bz10, R.id.p4g8_bz11, R.id.p4g8_bz12, R.id.p4g8_bz13,
                R.id.p4g8_bz14, R.id.p4g8_bz15, R.id.p4g8_bz16, R.id.p4g8_bz17, R.id.p4g8_bz18, R.id.p4g8_bz19, R.id.p4g8_bz20,
                R.id.p4g8_bz21, R.id.p4g8_bz22, R.id.p4g8_bz23, R.id.p4g8_bz24, R.id.p4g8_bz25,};

        // Adds the 25 z/bz pairs interleaved, giving 50 views. With the 10 added above,
        // adjust_size receives 60 views, the three text views first.
        for(int i = 0; i<one.length; i++)
        {
            List.add(findViewById(one[i]));
            List.add(findViewById(two[i]));
        }

        // Unlike the font rescale, this runs on every focus change.
        adjust_size(List);
    }

}
