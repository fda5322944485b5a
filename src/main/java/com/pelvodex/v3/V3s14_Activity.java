/*
 * Builds the page after V3s13 on BasicPage, with six z views and four b_ targets. The groups
 * overlap: z1 appears in the groups of z4 and z5 but is paired only with z4 in its own line. z2
 * and z6 form a plain pair, and z3 stands alone. The b_z3 to b_z6 targets reuse the groups of z3
 * to z6, and adjust_size receives every view once focus changes.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s14_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState,R.layout.v3s14_layout,R.id.rec,R.id.clockText);
    }

    @Override
    protected  void findViews(){

        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v3s14_z1, R.drawable.v3s14_z1, true);
        setAnime(R.id.v3s14_z2, R.drawable.v3s14_z2, true);
        setAnime(R.id.v3s14_z3, R.drawable.v3s14_z3, true);
        setAnime(R.id.v3s14_z4, R.drawable.v3s14_z4, true);
        setAnime(R.id.v3s14_z5, R.drawable.v3s14_z5, true);
        setAnime(R.id.v3s14_z6, R.drawable.v3s14_z6, true);

        // z1's group holds z4 with sound v3s14_02, the same group and sound as z4's line, so z1
        // and z4 behave alike.
        setButton(R.id.v3s14_z1, new int[]{R.id.v3s14_z1, R.id.v3s14_z4}, new int[]{R.raw.v3s14_02}, true,defaultMode);
        // z2 and z6 pair both ways with sound v3s14_04.
        setButton(R.id.v3s14_z2, new int[]{R.id.v3s14_z2, R.id.v3s14_z6}, new int[]{R.raw.v3s14_04}, true,defaultMode);
        setButton(R.id.v3s14_z3, new int[]{R.id.v3s14_z3}, new int[]{R.raw.v3s14_01}, true,defaultMode);
        setButton(R.id.v3s14_z4, new int[]{R.id.v3s14_z4, R.id.v3s14_z1}, new int[]{R.raw.v3s14_02}, true,defaultMode);
        // z5 pulls in z1 with its own sound v3s14_03. z1's line does not name z5, so this link
        // runs one way only.
        setButton(R.id.v3s14_z5, new int[]{R.id.v3s14_z5, R.id.v3s14_z1}, new int[]{R.raw.v3s14_03}, true,defaultMode);
        setButton(R.id.v3s14_z6, new int[]{R.id.v3s14_z6, R.id.v3s14_z2}, new int[]{R.raw.v3s14_04}, true,defaultMode);

        setButton(R.id.b_z3, new int[]{R.id.v3s14_z3}, new int[]{R.raw.v3s14_01}, true,defaultMode);
        setButton(R.id.b_z4, new int[]{R.id.v3s14_z4, R.id.v3s14_z1}, new int[]{R.raw.v3s14_02}, true,defaultMode);
        setButton(R.id.b_z5, new int[]{R.id.v3s14_z5, R.id.v3s14_z1}, new int[]{R.raw.v3s14_03}, true,defaultMode);
        setButton(R.id.b_z6, new int[]{R.id.v3s14_z6, R.id.v3s14_z2}, new int[]{R.raw.v3s14_04}, true,defaultMode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every return to the page. The -1 target and the empty sound
        // array set it apart from the tap wiring.
        setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // hasFocus is ignored, so the list is rebuilt on both focus gain and loss.
        ArrayList<View>List=new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s14_z1));
        List.add(findViewById(R.id.v3s14_z2));
        List.add(findViewById(R.id.v3s14_z3));
        List.add(findViewById(R.id.v3s14_z4));
        List.add(findViewById(R.id.v3s14_z5));
        List.add(findViewById(R.id.v3s14_z6));
        List.add(findViewById(R.id.b_z3));
        List.add(findViewById(R.id.b_z4));
        List.add(findViewById(R.id.b_z5));
        List.add(findViewById(R.id.b_z6));
        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // V3s13_Activity and V3s15_Activity are this page's neighbours.
        return setFlingPage(e1, e2, velocityX, velocityY, V3s13_Activity.class, V3s15_Activity.class);// 執行左右換頁效果
    }

}
