/*
 * Builds the page after V3s10 using the same BasicPage pattern, with five z views. Here the groups
 * are not symmetric: z4's group pulls in z1, but z1 plays alone with its own sound. The b_z3 to
 * b_z5 targets mirror the last three z views, and all of them are resized together once the window
 * has focus.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s11_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState,R.layout.v3s11_layout,R.id.rec,R.id.clockText);
    }

    @Override
    protected  void findViews(){

        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v3s11_z1, R.drawable.v3s11_z1, true);
        setAnime(R.id.v3s11_z2, R.drawable.v3s11_z2, true);
        setAnime(R.id.v3s11_z3, R.drawable.v3s11_z3, true);
        setAnime(R.id.v3s11_z4, R.drawable.v3s11_z4, true);
        setAnime(R.id.v3s11_z5, R.drawable.v3s11_z5, true);

        // z1 and z3 have one-element groups with sounds v3s11_01 and v3s11_02, so tapping them
        // affects only themselves.
        setButton(R.id.v3s11_z1, new int[]{R.id.v3s11_z1}, new int[]{R.raw.v3s11_01}, true,defaultMode);
        setButton(R.id.v3s11_z2, new int[]{R.id.v3s11_z2, R.id.v3s11_z5}, new int[]{R.raw.v3s11_04}, true,defaultMode);
        setButton(R.id.v3s11_z3, new int[]{R.id.v3s11_z3}, new int[]{R.raw.v3s11_02}, true,defaultMode);
        // Tapping z4 includes z1 with sound v3s11_03, yet z1's own line gives z1 alone with sound
        // v3s11_01, so the two taps differ.
        setButton(R.id.v3s11_z4, new int[]{R.id.v3s11_z4, R.id.v3s11_z1}, new int[]{R.raw.v3s11_03}, true,defaultMode);
        setButton(R.id.v3s11_z5, new int[]{R.id.v3s11_z5, R.id.v3s11_z2}, new int[]{R.raw.v3s11_04}, true,defaultMode);

        // These lines repeat z3 to z5 exactly; keep them in step with 114 to 116.
        setButton(R.id.b_z3, new int[]{R.id.v3s11_z3}, new int[]{R.raw.v3s11_02}, true,defaultMode);
        setButton(R.id.b_z4, new int[]{R.id.v3s11_z4, R.id.v3s11_z1}, new int[]{R.raw.v3s11_03}, true,defaultMode);
        setButton(R.id.b_z5, new int[]{R.id.v3s11_z5, R.id.v3s11_z2}, new int[]{R.raw.v3s11_04}, true,defaultMode);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The target -1 matches no generated resource id, so this call differs from the tap wiring
        // in findViews and re-runs on every resume.
        setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The order runs rec, clockText, hotspots, b_ targets, then imgback; adjust_size receives
        // whatever findViewById returns for each id.
        ArrayList<View>List=new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s11_z1));
        List.add(findViewById(R.id.v3s11_z2));
        List.add(findViewById(R.id.v3s11_z3));
        List.add(findViewById(R.id.v3s11_z4));
        List.add(findViewById(R.id.v3s11_z5));
        List.add(findViewById(R.id.b_z3));
        List.add(findViewById(R.id.b_z4));
        List.add(findViewById(R.id.b_z5));
        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // V3s10_Activity and V3s12_Activity sit on either side of this page.
        return setFlingPage(e1, e2, velocityX, velocityY, V3s10_Activity.class, V3s12_Activity.class);// 執行左右換頁效果
    }

}
