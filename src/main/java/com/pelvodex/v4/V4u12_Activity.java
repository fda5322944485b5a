/*
 * Sets up the page that sits between V4u11 and V4u13 in the same swipeable chain, using the same
 * steps. The base onCreate overload gets this page's layout. findViews dims and binds four r
 * views, gives eight z views their drawables and target groups, and wires four bz views as twins
 * of z1 to z4. onResume registers rec again with no trigger id, onWindowFocusChanged passes the
 * views to adjust_size, and onFling links back to V4u11 and forward to V4u13.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u12_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout argument differs from the neighbouring pages; rec and clockText are
        // passed in the same positions.
        onCreate(savedInstanceState, R.layout.v4u12_layout, R.id.rec, R.id.clockText);
    }

    @Override
    protected void findViews() {
        // r1 to r4 start at 0.5 alpha, then each is bound to raw resources v4u12_01 to v4u12_04 in
        // order.
        setAllbuttonAlpha(new int[]{R.id.v4u12_r1, R.id.v4u12_r2, R.id.v4u12_r3, R.id.v4u12_r4}, 0.5f);

        setalphaButton(R.id.v4u12_r1, new int[]{R.id.v4u12_r1}, new int[]{R.raw.v4u12_01}, true, defaultMode);
        setalphaButton(R.id.v4u12_r2, new int[]{R.id.v4u12_r2}, new int[]{R.raw.v4u12_02}, true, defaultMode);
        setalphaButton(R.id.v4u12_r3, new int[]{R.id.v4u12_r3}, new int[]{R.raw.v4u12_03}, true, defaultMode);
        setalphaButton(R.id.v4u12_r4, new int[]{R.id.v4u12_r4}, new int[]{R.raw.v4u12_04}, true, defaultMode);

        setAnime(R.id.rec, R.drawable.rec_xml, true);

        setAnime(R.id.v4u12_z1, R.drawable.v4u12_z1, true);
        setAnime(R.id.v4u12_z2, R.drawable.v4u12_z2, true);
        setAnime(R.id.v4u12_z3, R.drawable.v4u12_z3, true);
        setAnime(R.id.v4u12_z4, R.drawable.v4u12_z4, true);
        setAnime(R.id.v4u12_z5, R.drawable.v4u12_z5, true);
        setAnime(R.id.v4u12_z6, R.drawable.v4u12_z6, true);
        setAnime(R.id.v4u12_z7, R.drawable.v4u12_z7, true);
        setAnime(R.id.v4u12_z8, R.drawable.v4u12_z8, true);


        // z1/z8, z2/z6 and z3/z7 list each other and share resources 04, 02 and 03, so either
        // member of a pair passes the same arrays. z5 adds z1 with resource 01, but z1 does not
        // list z5, and z4 stands alone with 05.
        setButton(R.id.v4u12_z1, new int[]{R.id.v4u12_z1, R.id.v4u12_z8}, new int[]{R.raw.v4u12_04}, true, defaultMode);
        setButton(R.id.v4u12_z2, new int[]{R.id.v4u12_z2, R.id.v4u12_z6}, new int[]{R.raw.v4u12_02}, true, defaultMode);
        setButton(R.id.v4u12_z3, new int[]{R.id.v4u12_z3, R.id.v4u12_z7}, new int[]{R.raw.v4u12_03}, true, defaultMode);
        setButton(R.id.v4u12_z4, new int[]{R.id.v4u12_z4}, new int[]{R.raw.v4u12_05}, true, defaultMode);
        setButton(R.id.v4u12_z5, new int[]{R.id.v4u12_z5, R.id.v4u12_z1}, new int[]{R.raw.v4u12_01}, true, defaultMode);
        setButton(R.id.v4u12_z6, new int[]{R.id.v4u12_z6, R.id.v4u12_z2}, new int[]{R.raw.v4u12_02}, true, defaultMode);
        setButton(R.id.v4u12_z7, new int[]{R.id.v4u12_z7, R.id.v4u12_z3}, new int[]{R.raw.v4u12_03}, true, defaultMode);
        setButton(R.id.v4u12_z8, new int[]{R.id.v4u12_z8, R.id.v4u12_z1}, new int[]{R.raw.v4u12_04}, true, defaultMode);

        // Only bz1 to bz4 exist on this page, and each copies the arrays of the z view with its
        // number; for example bz1 passes z1 and z8 with resource 04.
        setButton(R.id.v4u12_bz1, new int[]{R.id.v4u12_z1, R.id.v4u12_z8}, new int[]{R.raw.v4u12_04}, true, defaultMode);
        setButton(R.id.v4u12_bz2, new int[]{R.id.v4u12_z2, R.id.v4u12_z6}, new int[]{R.raw.v4u12_02}, true, defaultMode);
        setButton(R.id.v4u12_bz3, new int[]{R.id.v4u12_z3, R.id.v4u12_z7}, new int[]{R.raw.v4u12_03}, true, defaultMode);
        setButton(R.id.v4u12_bz4, new int[]{R.id.v4u12_z4}, new int[]{R.raw.v4u12_05}, true, defaultMode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same resume-time call as the other pages: View.NO_ID as the trigger, rec as the sole
        // target, no resources and false.
        setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Rebuilt on every focus change; rec and clockText come first, then the z, bz and r
        // groups, with imgback last.
        ArrayList<View> List = new ArrayList<>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v4u12_z1));
        List.add(findViewById(R.id.v4u12_z2));
        List.add(findViewById(R.id.v4u12_z3));
        List.add(findViewById(R.id.v4u12_z4));
        List.add(findViewById(R.id.v4u12_z5));
        List.add(findViewById(R.id.v4u12_z6));
        List.add(findViewById(R.id.v4u12_z7));
        List.add(findViewById(R.id.v4u12_z8));
        List.add(findViewById(R.id.v4u12_z9));

        List.add(findViewById(R.id.v4u12_bz1));
        List.add(findViewById(R.id.v4u12_bz2));
        List.add(findViewById(R.id.v4u12_bz3));
        List.add(findViewById(R.id.v4u12_bz4));

        List.add(findViewById(R.id.v4u12_r1));
        List.add(findViewById(R.id.v4u12_r2));
        List.add(findViewById(R.id.v4u12_r3));
        List.add(findViewById(R.id.v4u12_r4));

        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The back neighbour is V4u11_Activity and the forward one is V4u13_Activity, matching the
        // classes those two pages name for this one.
        return setFlingPage(e1, e2, velocityX, velocityY, V4u11_Activity.class, V4u13_Activity.class);
    }
}
