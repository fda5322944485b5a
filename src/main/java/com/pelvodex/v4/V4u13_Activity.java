/*
 * Sets up the page after V4u12 in the same chain, with the same steps. The base onCreate overload
 * gets v4u13_layout, and findViews dims and binds four r views, gives eight z views their
 * drawables and target groups, and adds a single bz view. onResume registers rec again with no
 * trigger id, onWindowFocusChanged sends the views to adjust_size, and onFling names V4u12 and
 * V4u14 as neighbours.
 */
package com.pelvodex.v4;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V4u13_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout argument differs from the other pages; rec and clockText keep their
        // positions.
        onCreate(savedInstanceState, R.layout.v4u13_layout, R.id.rec, R.id.clockText);
    }

    @Override
    protected void findViews() {
        // The r views are dimmed to 0.5 before binding, and r1 to r4 map in order to raw resources
        // v4u13_01 to v4u13_04.
        setAllbuttonAlpha(new int[]{R.id.v4u13_r1, R.id.v4u13_r2, R.id.v4u13_r3, R.id.v4u13_r4}, 0.5f);

        setalphaButton(R.id.v4u13_r1, new int[]{R.id.v4u13_r1}, new int[]{R.raw.v4u13_01}, true, defaultMode);
        setalphaButton(R.id.v4u13_r2, new int[]{R.id.v4u13_r2}, new int[]{R.raw.v4u13_02}, true, defaultMode);
        setalphaButton(R.id.v4u13_r3, new int[]{R.id.v4u13_r3}, new int[]{R.raw.v4u13_03}, true, defaultMode);
        setalphaButton(R.id.v4u13_r4, new int[]{R.id.v4u13_r4}, new int[]{R.raw.v4u13_04}, true, defaultMode);

        setAnime(R.id.rec, R.drawable.rec_xml, true);

        setAnime(R.id.v4u13_z1, R.drawable.v4u13_z1, true);
        setAnime(R.id.v4u13_z2, R.drawable.v4u13_z2, true);
        setAnime(R.id.v4u13_z3, R.drawable.v4u13_z3, true);
        setAnime(R.id.v4u13_z4, R.drawable.v4u13_z4, true);
        setAnime(R.id.v4u13_z5, R.drawable.v4u13_z5, true);
        setAnime(R.id.v4u13_z6, R.drawable.v4u13_z6, true);
        setAnime(R.id.v4u13_z7, R.drawable.v4u13_z7, true);
        setAnime(R.id.v4u13_z8, R.drawable.v4u13_z8, true);


        // z1/z5 and z2/z8 list each other and share resources 01 and 04. z6 adds z2 with 02 and z7
        // adds z1 with 03, but neither is listed back, and z4 stands alone with 05.
        setButton(R.id.v4u13_z1, new int[]{R.id.v4u13_z1, R.id.v4u13_z5}, new int[]{R.raw.v4u13_01}, true, defaultMode);
        setButton(R.id.v4u13_z2, new int[]{R.id.v4u13_z2, R.id.v4u13_z8}, new int[]{R.raw.v4u13_04}, true, defaultMode);
        // z3 gets an empty resource array, the same form onResume uses for rec, so it is the only
        // z view here whose call carries no raw resource.
        setButton(R.id.v4u13_z3, new int[]{R.id.v4u13_z3}, new int[]{}, true, defaultMode);
        setButton(R.id.v4u13_z4, new int[]{R.id.v4u13_z4}, new int[]{R.raw.v4u13_05}, true, defaultMode);
        setButton(R.id.v4u13_z5, new int[]{R.id.v4u13_z5, R.id.v4u13_z1}, new int[]{R.raw.v4u13_01}, true, defaultMode);
        setButton(R.id.v4u13_z6, new int[]{R.id.v4u13_z6, R.id.v4u13_z2}, new int[]{R.raw.v4u13_02}, true, defaultMode);
        setButton(R.id.v4u13_z7, new int[]{R.id.v4u13_z7, R.id.v4u13_z1}, new int[]{R.raw.v4u13_03}, true, defaultMode);
        setButton(R.id.v4u13_z8, new int[]{R.id.v4u13_z8, R.id.v4u13_z2}, new int[]{R.raw.v4u13_04}, true, defaultMode);



        // bz1 is the only bz view on this page and copies z1's arrays: z1 and z5 with resource 01.
        setButton(R.id.v4u13_bz1, new int[]{R.id.v4u13_z1, R.id.v4u13_z5}, new int[]{R.raw.v4u13_01}, true, defaultMode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // View.NO_ID as the trigger, rec as the only target, no resources and false, repeated on
        // each resume as on the other pages.
        setButton(-1, new int[]{R.id.rec}, new int[]{}, false, defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Rebuilt on both focus gain and loss because hasFocus is unused; rec and clockText first,
        // imgback last.
        ArrayList<View> List = new ArrayList<>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v4u13_z1));
        List.add(findViewById(R.id.v4u13_z2));
        List.add(findViewById(R.id.v4u13_z3));
        List.add(findViewById(R.id.v4u13_z4));
        List.add(findViewById(R.id.v4u13_z5));
        List.add(findViewById(R.id.v4u13_z6));
        List.add(findViewById(R.id.v4u13_z7));
        List.add(findViewById(R.id.v4u13_z8));
        List.add(findViewById(R.id.v4u13_z9));
        List.add(findViewById(R.id.v4u13_bz1));
        List.add(findViewById(R.id.v4u13_r1));
        List.add(findViewById(R.id.v4u13_r2));
        List.add(findViewById(R.id.v4u13_r3));
        List.add(findViewById(R.id.v4u13_r4));
        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // V4u12_Activity is the back neighbour, which names this class as its forward one, and
        // V4u14_Activity is the forward neighbour.
        return setFlingPage(e1, e2, velocityX, velocityY, V4u12_Activity.class, V4u14_Activity.class);
    }
}
