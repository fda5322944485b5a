/*
 * Builds one page of a swipeable sequence of screens, with every behaviour delegated to inherited
 * BasicPage members and no fields of its own. onCreate hands the layout and the rec and clockText
 * ids to a base overload. findViews dims four r views to 0.5 alpha and binds each to one raw
 * resource, gives the z views their drawables, and wires each z view and its bz twin to the same
 * target ids and raw resource. onResume registers rec again with no trigger id.
 * onWindowFocusChanged collects the page's views for adjust_size, and onFling names V4u10 and
 * V4u12 as the neighbouring pages.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u11_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls BasicPage's four-argument onCreate overload instead of super.onCreate directly,
        // passing this page's layout plus the rec and clockText ids that the V4u12 and V4u13 pages
        // pass in the same positions.
        onCreate(savedInstanceState, R.layout.v4u11_layout, R.id.rec, R.id.clockText);
    }

    @Override
    protected void findViews() {

        // All four r views get a shared alpha of 0.5 before setalphaButton registers them; each r
        // view is its own single target, bound to raw resources 01 to 04 in the same order as r1
        // to r4.
        setAllbuttonAlpha(new int[]{R.id.v4u11_r1, R.id.v4u11_r2, R.id.v4u11_r3, R.id.v4u11_r4}, 0.5f);

        setalphaButton(R.id.v4u11_r1, new int[]{R.id.v4u11_r1}, new int[]{R.raw.v4u11_01}, true, defaultMode);
        setalphaButton(R.id.v4u11_r2, new int[]{R.id.v4u11_r2}, new int[]{R.raw.v4u11_02}, true, defaultMode);
        setalphaButton(R.id.v4u11_r3, new int[]{R.id.v4u11_r3}, new int[]{R.raw.v4u11_03}, true, defaultMode);
        setalphaButton(R.id.v4u11_r4, new int[]{R.id.v4u11_r4}, new int[]{R.raw.v4u11_04}, true, defaultMode);

        // rec takes the shared rec_xml drawable, while z1 to z11 each take the drawable named
        // after the view.
        setAnime(R.id.rec, R.drawable.rec_xml, true);

        setAnime(R.id.v4u11_z1, R.drawable.v4u11_z1, true);
        setAnime(R.id.v4u11_z2, R.drawable.v4u11_z2, true);
        setAnime(R.id.v4u11_z3, R.drawable.v4u11_z3, true);
        setAnime(R.id.v4u11_z4, R.drawable.v4u11_z4, true);
        setAnime(R.id.v4u11_z5, R.drawable.v4u11_z5, true);
        setAnime(R.id.v4u11_z6, R.drawable.v4u11_z6, true);
        setAnime(R.id.v4u11_z7, R.drawable.v4u11_z7, true);
        setAnime(R.id.v4u11_z8, R.drawable.v4u11_z8, true);
        setAnime(R.id.v4u11_z9, R.drawable.v4u11_z9, true);
        setAnime(R.id.v4u11_z10, R.drawable.v4u11_z10, true);
        setAnime(R.id.v4u11_z11, R.drawable.v4u11_z11, true);

        // Each z view is both trigger and first target. z1 to z4 and z7 act alone with resource
        // 05, and z5/z9 and z6/z8 list each other, so either one of a pair passes the same ids and
        // resource. z10 adds z6 and z11 adds z5, with resources 03 and 04, but neither is listed
        // back.
        setButton(R.id.v4u11_z1, new int[]{R.id.v4u11_z1}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_z2, new int[]{R.id.v4u11_z2}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_z3, new int[]{R.id.v4u11_z3}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_z4, new int[]{R.id.v4u11_z4}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_z5, new int[]{R.id.v4u11_z5, R.id.v4u11_z9}, new int[]{R.raw.v4u11_02}, true, defaultMode);
        setButton(R.id.v4u11_z6, new int[]{R.id.v4u11_z6, R.id.v4u11_z8}, new int[]{R.raw.v4u11_01}, true, defaultMode);
        setButton(R.id.v4u11_z7, new int[]{R.id.v4u11_z7}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_z8, new int[]{R.id.v4u11_z8, R.id.v4u11_z6}, new int[]{R.raw.v4u11_01}, true, defaultMode);
        setButton(R.id.v4u11_z9, new int[]{R.id.v4u11_z9, R.id.v4u11_z5}, new int[]{R.raw.v4u11_02}, true, defaultMode);
        setButton(R.id.v4u11_z10, new int[]{R.id.v4u11_z10, R.id.v4u11_z6}, new int[]{R.raw.v4u11_03}, true, defaultMode);
        setButton(R.id.v4u11_z11, new int[]{R.id.v4u11_z11, R.id.v4u11_z5}, new int[]{R.raw.v4u11_04}, true, defaultMode);



        // Each bz view repeats exactly the target and resource arrays of the z view with the same
        // number; for example bz6 passes z6 and z8 with resource 01, just as z6 does, so a change
        // to one row should be copied to its twin.
        setButton(R.id.v4u11_bz1, new int[]{R.id.v4u11_z1}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_bz2, new int[]{R.id.v4u11_z2}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_bz3, new int[]{R.id.v4u11_z3}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_bz4, new int[]{R.id.v4u11_z4}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_bz5, new int[]{R.id.v4u11_z5, R.id.v4u11_z9}, new int[]{R.raw.v4u11_02}, true, defaultMode);
        setButton(R.id.v4u11_bz6, new int[]{R.id.v4u11_z6, R.id.v4u11_z8}, new int[]{R.raw.v4u11_01}, true, defaultMode);
        setButton(R.id.v4u11_bz7, new int[]{R.id.v4u11_z7}, new int[]{R.raw.v4u11_05}, true, defaultMode);
        setButton(R.id.v4u11_bz8, new int[]{R.id.v4u11_z8, R.id.v4u11_z6}, new int[]{R.raw.v4u11_01}, true, defaultMode);
        setButton(R.id.v4u11_bz9, new int[]{R.id.v4u11_z9, R.id.v4u11_z5}, new int[]{R.raw.v4u11_02}, true, defaultMode);
        setButton(R.id.v4u11_bz10, new int[]{R.id.v4u11_z10, R.id.v4u11_z6}, new int[]{R.raw.v4u11_03}, true, defaultMode);
        setButton(R.id.v4u11_bz11, new int[]{R.id.v4u11_z11, R.id.v4u11_z5}, new int[]{R.raw.v4u11_04}, true, defaultMode);



    }

    @Override
    protected void onResume() {
        // super.onResume() has to come first, because Android throws SuperNotCalledException when
        // an Activity override skips it.
        super.onResume();
        // -1 is the value of View.NO_ID, so no trigger view is given; rec is the only target, with
        // an empty resource array and false where findViews passes true. This runs on every
        // resume, not only the first.
        setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is not checked, so the list is rebuilt and handed to adjust_size on both focus
        // gain and loss. The order is rec, clockText, the z views, the bz views, the r views, then
        // imgback.
        ArrayList<View> List = new ArrayList<>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));

        List.add(findViewById(R.id.v4u11_z1));
        List.add(findViewById(R.id.v4u11_z2));
        List.add(findViewById(R.id.v4u11_z3));
        List.add(findViewById(R.id.v4u11_z4));
        List.add(findViewById(R.id.v4u11_z5));
        List.add(findViewById(R.id.v4u11_z6));
        List.add(findViewById(R.id.v4u11_z7));
        List.add(findViewById(R.id.v4u11_z8));
        List.add(findViewById(R.id.v4u11_z9));
        List.add(findViewById(R.id.v4u11_z10));
        List.add(findViewById(R.id.v4u11_z11));
        List.add(findViewById(R.id.v4u11_z12));
        List.add(findViewById(R.id.v4u11_z13));
        List.add(findViewById(R.id.v4u11_z14));
        List.add(findViewById(R.id.v4u11_z15));

        List.add(findViewById(R.id.v4u11_bz1));
        List.add(findViewById(R.id.v4u11_bz2));
        List.add(findViewById(R.id.v4u11_bz3));
        List.add(findViewById(R.id.v4u11_bz4));
        List.add(findViewById(R.id.v4u11_bz5));
        List.add(findViewById(R.id.v4u11_bz6));
        List.add(findViewById(R.id.v4u11_bz7));
        List.add(findViewById(R.id.v4u11_bz8));
        List.add(findViewById(R.id.v4u11_bz9));
        List.add(findViewById(R.id.v4u11_bz10));
        List.add(findViewById(R.id.v4u11_bz11));

        List.add(findViewById(R.id.v4u11_r1));
        List.add(findViewById(R.id.v4u11_r2));
        List.add(findViewById(R.id.v4u11_r3));
        List.add(findViewById(R.id.v4u11_r4));

        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Passes V4u10_Activity and V4u12_Activity as the two neighbours, and V4u12 names this
        // class in return, so the pages link both ways. The boolean from setFlingPage is returned
        // unchanged as the fling result.
        return setFlingPage(e1, e2, velocityX, velocityY, V4u10_Activity.class, V4u12_Activity.class);
    }
}
