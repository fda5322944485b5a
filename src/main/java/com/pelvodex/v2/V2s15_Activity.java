/*
 * Builds the page that follows V2s14_Activity, using the same BasicPage pattern. onCreate supplies
 * v2s15_layout with the rec and clockText ids, and findViews pairs twenty zone views with
 * drawables of the same name. It then registers each tappable id with a group of zone ids and a
 * raw sound. Zones z6 through z12 form one seven-id group with no sound, and the b_z14..b_z20 and
 * b1, b4, b6 ids repeat the groups of the zones they name. onResume re-registers rec with
 * View.NO_ID and false, onWindowFocusChanged passes every placed view to adjust_size, and onFling
 * passes V2s14_Activity with null as the other neighbour.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s15_Activity extends BasicPage {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same BasicPage overload as the previous page, with this page's layout; rec and clockText
        // are passed here and again at the head of the sizing list.
        onCreate(savedInstanceState, R.layout.v2s15_layout, R.id.rec, R.id.clockText);
    }

    @Override
    protected void findViews() {
        // rec uses the same rec_xml drawable as V2s14_Activity.
        setAnime(R.id.rec, R.drawable.rec_xml, true);

        // There are twenty ids here against eighteen on V2s14, so the b_ labels run up to b_z20
        // and the sizing list has two more zone entries.
        setAnime(R.id.v2s15_z1, R.drawable.v2s15_z1, true);
        setAnime(R.id.v2s15_z2, R.drawable.v2s15_z2, true);
        setAnime(R.id.v2s15_z3, R.drawable.v2s15_z3, true);
        setAnime(R.id.v2s15_z4, R.drawable.v2s15_z4, true);
        setAnime(R.id.v2s15_z5, R.drawable.v2s15_z5, true);
        setAnime(R.id.v2s15_z6, R.drawable.v2s15_z6, true);
        setAnime(R.id.v2s15_z7, R.drawable.v2s15_z7, true);
        setAnime(R.id.v2s15_z8, R.drawable.v2s15_z8, true);
        setAnime(R.id.v2s15_z9, R.drawable.v2s15_z9, true);
        setAnime(R.id.v2s15_z10, R.drawable.v2s15_z10, true);
        setAnime(R.id.v2s15_z11, R.drawable.v2s15_z11, true);
        setAnime(R.id.v2s15_z12, R.drawable.v2s15_z12, true);
        setAnime(R.id.v2s15_z13, R.drawable.v2s15_z13, true);
        setAnime(R.id.v2s15_z14, R.drawable.v2s15_z14, true);
        setAnime(R.id.v2s15_z15, R.drawable.v2s15_z15, true);
        setAnime(R.id.v2s15_z16, R.drawable.v2s15_z16, true);
        setAnime(R.id.v2s15_z17, R.drawable.v2s15_z17, true);
        setAnime(R.id.v2s15_z18, R.drawable.v2s15_z18, true);
        setAnime(R.id.v2s15_z19, R.drawable.v2s15_z19, true);
        setAnime(R.id.v2s15_z20, R.drawable.v2s15_z20, true);

        // z1 pairs with z17 under v2s15_03 and z2 with z18 under v2s15_04; the own calls of z17
        // and z18 further down pass only themselves, with the same sounds.
        setButton(R.id.v2s15_z1, new int[] { R.id.v2s15_z1, R.id.v2s15_z17 }, new int[] { R.raw.v2s15_03 }, true,
                defaultMode);
        setButton(R.id.v2s15_z2, new int[] { R.id.v2s15_z2, R.id.v2s15_z18 }, new int[] { R.raw.v2s15_04 }, true,
                defaultMode);
        // z3 and z5 are single zones with their own sounds, v2s15_08 and v2s15_09, and have no b_
        // label.
        setButton(R.id.v2s15_z3, new int[] { R.id.v2s15_z3 }, new int[] { R.raw.v2s15_08 }, true, defaultMode);
        // z4, z13 and z19 form a three-id group under v2s15_05; z4 and z13 pass the full group,
        // but z19's own call passes only z19.
        setButton(R.id.v2s15_z4, new int[] { R.id.v2s15_z4,R.id.v2s15_z13,R.id.v2s15_z19 }, new int[] { R.raw.v2s15_05 }, true,
                defaultMode);
        setButton(R.id.v2s15_z5, new int[] { R.id.v2s15_z5 }, new int[] { R.raw.v2s15_09 }, true, defaultMode);
        // The seven calls for z6 through z12 pass the same seven-id group and an empty sound
        // array, so each of these ids is registered with the whole block and no sound; b6 repeats
        // it, so changing the block means editing all eight copies.
        setButton(R.id.v2s15_z6,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
        setButton(R.id.v2s15_z7,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
        setButton(R.id.v2s15_z8,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
        setButton(R.id.v2s15_z9,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
        setButton(R.id.v2s15_z10,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
        setButton(R.id.v2s15_z11,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
        setButton(R.id.v2s15_z12,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
        setButton(R.id.v2s15_z13, new int[] { R.id.v2s15_z4,R.id.v2s15_z13,R.id.v2s15_z19 }, new int[] { R.raw.v2s15_05 }, true,
                defaultMode);
        // z14, z15, z16 and z20 stand alone, each with one sound, and are mirrored one-for-one by
        // b_z14, b_z15, b_z16 and b_z20.
        setButton(R.id.v2s15_z14, new int[] { R.id.v2s15_z14 }, new int[] { R.raw.v2s15_07 }, true, defaultMode);
        setButton(R.id.v2s15_z15, new int[] { R.id.v2s15_z15 }, new int[] { R.raw.v2s15_01 }, true, defaultMode);
        setButton(R.id.v2s15_z16, new int[] { R.id.v2s15_z16 }, new int[] { R.raw.v2s15_02 }, true, defaultMode);
        setButton(R.id.v2s15_z17, new int[] { R.id.v2s15_z17 }, new int[] { R.raw.v2s15_03 }, true, defaultMode);
        setButton(R.id.v2s15_z18, new int[] { R.id.v2s15_z18 }, new int[] { R.raw.v2s15_04 }, true, defaultMode);
        setButton(R.id.v2s15_z19, new int[] { R.id.v2s15_z19 }, new int[] { R.raw.v2s15_05 }, true, defaultMode);
        setButton(R.id.v2s15_z20, new int[] { R.id.v2s15_z20 }, new int[] { R.raw.v2s15_06 }, true, defaultMode);
        
        // Each b_ label passes the widest group containing the zone it names: b_z17 passes {z1,
        // z17} and b_z19 the three-id group, not the single-id calls of z17 and z19.
        setButton(R.id.b_z14, new int[] { R.id.v2s15_z14 }, new int[] { R.raw.v2s15_07 }, true, defaultMode);
        setButton(R.id.b_z15, new int[] { R.id.v2s15_z15 }, new int[] { R.raw.v2s15_01 }, true, defaultMode);
        setButton(R.id.b_z16, new int[] { R.id.v2s15_z16 }, new int[] { R.raw.v2s15_02 }, true, defaultMode);
        setButton(R.id.b_z17, new int[] { R.id.v2s15_z1,R.id.v2s15_z17 }, new int[] { R.raw.v2s15_03 }, true, defaultMode);
        setButton(R.id.b_z18, new int[] { R.id.v2s15_z2,R.id.v2s15_z18 }, new int[] { R.raw.v2s15_04 }, true, defaultMode);
        setButton(R.id.b_z19, new int[] { R.id.v2s15_z4,R.id.v2s15_z13,R.id.v2s15_z19 }, new int[] { R.raw.v2s15_05 }, true, defaultMode);
        setButton(R.id.b_z20, new int[] { R.id.v2s15_z20 }, new int[] { R.raw.v2s15_06 }, true, defaultMode);
        
        // b1, b4 and b6 repeat the group and sound of z1, z4 and z6 respectively.
        setButton(R.id.v2s15_b1, new int[] { R.id.v2s15_z1,R.id.v2s15_z17 }, new int[] { R.raw.v2s15_03 }, true, defaultMode);
        setButton(R.id.v2s15_b4, new int[] { R.id.v2s15_z4,R.id.v2s15_z13,R.id.v2s15_z19 }, new int[] { R.raw.v2s15_05 }, true, defaultMode);
        setButton(R.id.v2s15_b6,
                new int[] { R.id.v2s15_z6, R.id.v2s15_z7, R.id.v2s15_z8, R.id.v2s15_z9, R.id.v2s15_z10, R.id.v2s15_z11,
                        R.id.v2s15_z12 },
                new int[] {}, true, defaultMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same re-registration as V2s14: trigger -1 (View.NO_ID), group of rec alone, no sound and
        // flag false, run after super.onResume on every resume.
        setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is not checked, so this runs on both focus gain and loss; b1, b4 and b6 are
        // listed next to the zones they mirror.
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v2s15_z1));
        List.add(findViewById(R.id.v2s15_b1));
        List.add(findViewById(R.id.v2s15_z2));
        List.add(findViewById(R.id.v2s15_z3));
        List.add(findViewById(R.id.v2s15_z4));
        List.add(findViewById(R.id.v2s15_b4));
        List.add(findViewById(R.id.v2s15_z5));
        List.add(findViewById(R.id.v2s15_z6));
        List.add(findViewById(R.id.v2s15_b6));
        List.add(findViewById(R.id.v2s15_z7));
        List.add(findViewById(R.id.v2s15_z8));
        List.add(findViewById(R.id.v2s15_z9));
        List.add(findViewById(R.id.v2s15_z10));
        List.add(findViewById(R.id.v2s15_z11));
        List.add(findViewById(R.id.v2s15_z12));
        List.add(findViewById(R.id.v2s15_z13));
        List.add(findViewById(R.id.v2s15_z14));
        List.add(findViewById(R.id.v2s15_z15));
        List.add(findViewById(R.id.v2s15_z16));
        List.add(findViewById(R.id.v2s15_z17));
        List.add(findViewById(R.id.v2s15_z18));
        List.add(findViewById(R.id.v2s15_z19));
        List.add(findViewById(R.id.v2s15_z20));
        List.add(findViewById(R.id.b_z14));
        List.add(findViewById(R.id.b_z15));
        List.add(findViewById(R.id.b_z16));
        List.add(findViewById(R.id.b_z17));
        List.add(findViewById(R.id.b_z18));
        List.add(findViewById(R.id.b_z19));
        List.add(findViewById(R.id.b_z20));
        // imgback is sized even though findViews never registers it.
        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the first neighbour slot is filled, pointing back to V2s14_Activity; the slot that
        // V2s14 fills with this class is null here.
        return setFlingPage(e1, e2, velocityX, velocityY, V2s14_Activity.class, null);
    }
}
