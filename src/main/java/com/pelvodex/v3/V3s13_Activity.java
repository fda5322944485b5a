/*
 * Builds the page after V3s12, following the BasicPage pattern of the sibling pages. It has eight
 * z views, each given a drawable, and tap targets that name groups of views plus one raw sound.
 * z1, z2 and z6 form a trio sharing v3s13_02, with whichever is tapped listed first. z3 with z7
 * and z4 with z8 form pairs, and z5 stands alone. The b_z5 to b_z8 targets repeat the z5 to z8
 * wiring, and every listed view goes to adjust_size when focus changes.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s13_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState,R.layout.v3s13_layout,R.id.rec,R.id.clockText);
    }

    @Override
    protected  void findViews(){

        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v3s13_z1, R.drawable.v3s13_z1, true);
        setAnime(R.id.v3s13_z2, R.drawable.v3s13_z2, true);
        setAnime(R.id.v3s13_z3, R.drawable.v3s13_z3, true);
        setAnime(R.id.v3s13_z4, R.drawable.v3s13_z4, true);
        setAnime(R.id.v3s13_z5, R.drawable.v3s13_z5, true);
        setAnime(R.id.v3s13_z6, R.drawable.v3s13_z6, true);
        setAnime(R.id.v3s13_z7, R.drawable.v3s13_z7, true);
        setAnime(R.id.v3s13_z8, R.drawable.v3s13_z8, true);

        // Unlike the trio on the V3s12 page, the order within this trio shifts per tap: z1 gives
        // {z1, z2, z6}, z2 gives {z2, z1, z6}, and z6 gives {z6, z1, z2}.
        setButton(R.id.v3s13_z1, new int[]{R.id.v3s13_z1, R.id.v3s13_z2, R.id.v3s13_z6}, new int[]{R.raw.v3s13_02}, true,defaultMode);
        setButton(R.id.v3s13_z2, new int[]{R.id.v3s13_z2, R.id.v3s13_z1, R.id.v3s13_z6}, new int[]{R.raw.v3s13_02}, true,defaultMode);
        // Pairs use one sound for both halves: z3 and z7 share v3s13_03, and z4 and z8 share
        // v3s13_04.
        setButton(R.id.v3s13_z3, new int[]{R.id.v3s13_z3, R.id.v3s13_z7}, new int[]{R.raw.v3s13_03}, true,defaultMode);
        setButton(R.id.v3s13_z4, new int[]{R.id.v3s13_z4, R.id.v3s13_z8}, new int[]{R.raw.v3s13_04}, true,defaultMode);
        // z5's group contains only itself, with sound v3s13_01.
        setButton(R.id.v3s13_z5, new int[]{R.id.v3s13_z5}, new int[]{R.raw.v3s13_01}, true,defaultMode);
        setButton(R.id.v3s13_z6, new int[]{R.id.v3s13_z6, R.id.v3s13_z1 , R.id.v3s13_z2}, new int[]{R.raw.v3s13_02}, true,defaultMode);
        setButton(R.id.v3s13_z7, new int[]{R.id.v3s13_z7, R.id.v3s13_z3}, new int[]{R.raw.v3s13_03}, true,defaultMode);
        setButton(R.id.v3s13_z8, new int[]{R.id.v3s13_z8, R.id.v3s13_z4}, new int[]{R.raw.v3s13_04}, true,defaultMode);

        setButton(R.id.b_z5, new int[]{R.id.v3s13_z5}, new int[]{R.raw.v3s13_01}, true,defaultMode);
        // b_z6 brings in the whole trio, so it matches tapping z6 rather than a single view.
        setButton(R.id.b_z6, new int[]{R.id.v3s13_z6, R.id.v3s13_z1, R.id.v3s13_z2}, new int[]{R.raw.v3s13_02}, true,defaultMode);
        setButton(R.id.b_z7, new int[]{R.id.v3s13_z7, R.id.v3s13_z3}, new int[]{R.raw.v3s13_03}, true,defaultMode);
        setButton(R.id.b_z8, new int[]{R.id.v3s13_z8, R.id.v3s13_z4}, new int[]{R.raw.v3s13_04}, true,defaultMode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed after super.onResume so it re-runs on each return to the page. -1 is not a
        // generated id, and no sound is given.
        setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // rec and clockText, the ids passed in onCreate, are listed first, followed by the
        // hotspots, the b_ targets and imgback.
        ArrayList<View>List=new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s13_z1));
        List.add(findViewById(R.id.v3s13_z2));
        List.add(findViewById(R.id.v3s13_z3));
        List.add(findViewById(R.id.v3s13_z4));
        List.add(findViewById(R.id.v3s13_z5));
        List.add(findViewById(R.id.v3s13_z6));
        List.add(findViewById(R.id.v3s13_z7));
        List.add(findViewById(R.id.v3s13_z8));
        List.add(findViewById(R.id.b_z5));
        List.add(findViewById(R.id.b_z6));
        List.add(findViewById(R.id.b_z7));
        List.add(findViewById(R.id.b_z8));
        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // V3s12_Activity and V3s14_Activity are the pages on either side of this one.
        return setFlingPage(e1, e2, velocityX, velocityY, V3s12_Activity.class, V3s14_Activity.class);// 執行左右換頁效果
    }

}
