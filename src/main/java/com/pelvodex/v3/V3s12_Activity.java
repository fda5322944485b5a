/*
 * Builds the page after V3s11 with eight z views and four b_ targets on BasicPage. Three views,
 * z3, z4 and z8, form a trio: whichever is tapped, the same three-view group is passed with sound
 * v3s12_04. The remaining views pair up or stand alone, and the b_z5 to b_z8 targets reuse the
 * groups of z5 to z8. On focus change, all of these views plus rec, clockText and imgback are
 * handed to adjust_size.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s12_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState,R.layout.v3s12_layout,R.id.rec,R.id.clockText);
    }

    @Override
    protected  void findViews(){

        // Each setAnime call passes true, and each view has a drawable whose name matches its id.
        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v3s12_z1, R.drawable.v3s12_z1, true);
        setAnime(R.id.v3s12_z2, R.drawable.v3s12_z2, true);
        setAnime(R.id.v3s12_z3, R.drawable.v3s12_z3, true);
        setAnime(R.id.v3s12_z4, R.drawable.v3s12_z4, true);
        setAnime(R.id.v3s12_z5, R.drawable.v3s12_z5, true);
        setAnime(R.id.v3s12_z6, R.drawable.v3s12_z6, true);
        setAnime(R.id.v3s12_z7, R.drawable.v3s12_z7, true);
        setAnime(R.id.v3s12_z8, R.drawable.v3s12_z8, true);

        // z1 and z6 share v3s12_02, and z2 and z7 share v3s12_03. In each of these pairs the
        // tapped view comes first in its group.
        setButton(R.id.v3s12_z1, new int[]{R.id.v3s12_z1, R.id.v3s12_z6}, new int[]{R.raw.v3s12_02}, true,defaultMode);
        setButton(R.id.v3s12_z2, new int[]{R.id.v3s12_z2, R.id.v3s12_z7}, new int[]{R.raw.v3s12_03}, true,defaultMode);
        setButton(R.id.v3s12_z3, new int[]{R.id.v3s12_z3, R.id.v3s12_z4 , R.id.v3s12_z8}, new int[]{R.raw.v3s12_04}, true,defaultMode);
        setButton(R.id.v3s12_z4, new int[]{R.id.v3s12_z3, R.id.v3s12_z4, R.id.v3s12_z8}, new int[]{R.raw.v3s12_04}, true,defaultMode);
        // z5 is the only view here with a one-element group, and it uses sound v3s12_01.
        setButton(R.id.v3s12_z5, new int[]{R.id.v3s12_z5}, new int[]{R.raw.v3s12_01}, true,defaultMode);
        setButton(R.id.v3s12_z6, new int[]{R.id.v3s12_z6, R.id.v3s12_z1}, new int[]{R.raw.v3s12_02}, true,defaultMode);
        setButton(R.id.v3s12_z7, new int[]{R.id.v3s12_z7, R.id.v3s12_z2}, new int[]{R.raw.v3s12_03}, true,defaultMode);
        setButton(R.id.v3s12_z8, new int[]{R.id.v3s12_z3, R.id.v3s12_z4, R.id.v3s12_z8}, new int[]{R.raw.v3s12_04}, true,defaultMode);

        setButton(R.id.b_z5, new int[]{R.id.v3s12_z5}, new int[]{R.raw.v3s12_01}, true,defaultMode);
        setButton(R.id.b_z6, new int[]{R.id.v3s12_z6, R.id.v3s12_z1}, new int[]{R.raw.v3s12_02}, true,defaultMode);
        setButton(R.id.b_z7, new int[]{R.id.v3s12_z7, R.id.v3s12_z2}, new int[]{R.raw.v3s12_03}, true,defaultMode);
        setButton(R.id.b_z8, new int[]{R.id.v3s12_z3, R.id.v3s12_z4, R.id.v3s12_z8}, new int[]{R.raw.v3s12_04}, true,defaultMode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call repeats on every resume after super.onResume. It passes -1 and an empty sound
        // array, so it is unlike every tap wiring above.
        setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The list is rebuilt whether focus is gained or lost, because hasFocus is never read.
        ArrayList<View>List=new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s12_z1));
        List.add(findViewById(R.id.v3s12_z2));
        List.add(findViewById(R.id.v3s12_z3));
        List.add(findViewById(R.id.v3s12_z4));
        List.add(findViewById(R.id.v3s12_z5));
        List.add(findViewById(R.id.v3s12_z6));
        List.add(findViewById(R.id.v3s12_z7));
        List.add(findViewById(R.id.v3s12_z8));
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
        // The neighbours given here are V3s11_Activity and V3s13_Activity.
        return setFlingPage(e1, e2, velocityX, velocityY, V3s11_Activity.class, V3s13_Activity.class);// 執行左右換頁效果
    }

}
