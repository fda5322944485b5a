/*
 * Builds one page of a swipeable sequence on top of BasicPage. onCreate hands BasicPage the layout
 * plus the rec and clockText view ids. findViews then pairs eighteen zone views with their
 * drawables and registers each tappable id with setButton, along with a group of zone ids and a
 * raw sound. Several ids carry the same group, so every member of a group, and its matching b_
 * label, is registered with identical arguments. onResume re-registers rec with no trigger id,
 * onWindowFocusChanged passes every placed view to adjust_size, and onFling links the page between
 * V2s13_Activity and V2s15_Activity.
 */
package com.pelvodex.v2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V2s14_Activity extends BasicPage {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Delegates to the BasicPage onCreate overload with this page's layout and the rec and
        // clockText ids; the same two ids reappear at the head of the sizing list in
        // onWindowFocusChanged.
        onCreate(savedInstanceState, R.layout.v2s14_layout, R.id.rec, R.id.clockText);
    }

    @Override
    protected void findViews() {
        // rec gets the shared rec_xml drawable rather than a v2s14 one, and it is the same id that
        // onResume registers again through setButton.
        setAnime(R.id.rec, R.drawable.rec_xml, true);

        // Each zone id is paired with the drawable of the same name, all with the flag true; a
        // zone added to the layout would be set up in the same three places: here, in a setButton
        // call and in the sizing list.
        setAnime(R.id.v2s14_z1, R.drawable.v2s14_z1, true);
        setAnime(R.id.v2s14_z2, R.drawable.v2s14_z2, true);
        setAnime(R.id.v2s14_z3, R.drawable.v2s14_z3, true);
        setAnime(R.id.v2s14_z4, R.drawable.v2s14_z4, true);
        setAnime(R.id.v2s14_z5, R.drawable.v2s14_z5, true);
        setAnime(R.id.v2s14_z6, R.drawable.v2s14_z6, true);
        setAnime(R.id.v2s14_z7, R.drawable.v2s14_z7, true);
        setAnime(R.id.v2s14_z8, R.drawable.v2s14_z8, true);
        setAnime(R.id.v2s14_z9, R.drawable.v2s14_z9, true);
        setAnime(R.id.v2s14_z10, R.drawable.v2s14_z10, true);
        setAnime(R.id.v2s14_z11, R.drawable.v2s14_z11, true);
        setAnime(R.id.v2s14_z12, R.drawable.v2s14_z12, true);
        setAnime(R.id.v2s14_z13, R.drawable.v2s14_z13, true);
        setAnime(R.id.v2s14_z14, R.drawable.v2s14_z14, true);
        setAnime(R.id.v2s14_z15, R.drawable.v2s14_z15, true);
        setAnime(R.id.v2s14_z16, R.drawable.v2s14_z16, true);
        setAnime(R.id.v2s14_z17, R.drawable.v2s14_z17, true);
        setAnime(R.id.v2s14_z18, R.drawable.v2s14_z18, true);

        // Each call names the triggering id, then the zone ids and raw sound ids handed over with
        // it; z1 passes an empty sound array, as do b1 and b5 further down.
        setButton(R.id.v2s14_z1, new int[] { R.id.v2s14_z1 }, new int[] {}, true, defaultMode);
        // z2 and z15 form a pair: z2 and b_z15 both pass {z2, z15} with v2s14_04, whereas z15's
        // own call passes only {z15} with the same sound.
        setButton(R.id.v2s14_z2, new int[] { R.id.v2s14_z2, R.id.v2s14_z15 }, new int[] { R.raw.v2s14_04 }, true,
                defaultMode);
        setButton(R.id.v2s14_z3, new int[] { R.id.v2s14_z3, R.id.v2s14_z17 }, new int[] { R.raw.v2s14_05 }, true,
                defaultMode);
        // z4, z5 and z6 pass an identical four-id group ending in z18 with v2s14_07, so any of the
        // three gives the same arguments; z18's own call passes only itself.
        setButton(R.id.v2s14_z4, new int[] { R.id.v2s14_z4, R.id.v2s14_z5, R.id.v2s14_z6, R.id.v2s14_z18 },
                new int[] { R.raw.v2s14_07 }, true, defaultMode);
        setButton(R.id.v2s14_z5, new int[] { R.id.v2s14_z4, R.id.v2s14_z5, R.id.v2s14_z6, R.id.v2s14_z18 },
                new int[] { R.raw.v2s14_07 }, true, defaultMode);
        setButton(R.id.v2s14_z6, new int[] { R.id.v2s14_z4, R.id.v2s14_z5, R.id.v2s14_z6, R.id.v2s14_z18 },
                new int[] { R.raw.v2s14_07 }, true, defaultMode);
        setButton(R.id.v2s14_z7, new int[] { R.id.v2s14_z7, R.id.v2s14_z16 }, new int[] { R.raw.v2s14_06 }, true,
                defaultMode);
        setButton(R.id.v2s14_z8, new int[] { R.id.v2s14_z8 }, new int[] { R.raw.v2s14_09 }, true, defaultMode);
        // z9 pairs with z13 under v2s14_02, while z13's own line passes just z13 with the same
        // sound.
        setButton(R.id.v2s14_z9, new int[] { R.id.v2s14_z9, R.id.v2s14_z13 }, new int[] { R.raw.v2s14_02 }, true,
                defaultMode);
        setButton(R.id.v2s14_z10, new int[] { R.id.v2s14_z10 }, new int[] { R.raw.v2s14_11 }, true, defaultMode);
        setButton(R.id.v2s14_z11, new int[] { R.id.v2s14_z11 }, new int[] { R.raw.v2s14_08 }, true, defaultMode);
        setButton(R.id.v2s14_z12, new int[] { R.id.v2s14_z12 }, new int[] { R.raw.v2s14_01 }, true, defaultMode);
        setButton(R.id.v2s14_z13, new int[] { R.id.v2s14_z13 }, new int[] { R.raw.v2s14_02 }, true, defaultMode);
        setButton(R.id.v2s14_z14, new int[] { R.id.v2s14_z14 }, new int[] { R.raw.v2s14_03 }, true, defaultMode);
        setButton(R.id.v2s14_z15, new int[] { R.id.v2s14_z15 }, new int[] { R.raw.v2s14_04 }, true, defaultMode);
        setButton(R.id.v2s14_z16, new int[] { R.id.v2s14_z16 }, new int[] { R.raw.v2s14_06 }, true, defaultMode);
        setButton(R.id.v2s14_z17, new int[] { R.id.v2s14_z17 }, new int[] { R.raw.v2s14_05 }, true, defaultMode);
        setButton(R.id.v2s14_z18, new int[] { R.id.v2s14_z18 }, new int[] { R.raw.v2s14_07 }, true, defaultMode);

        // Each b_zN label passes the widest group containing zN, e.g. b_z13 passes {z9, z13} with
        // v2s14_02 exactly like z9, not the single-id group of z13.
        setButton(R.id.b_z11, new int[] { R.id.v2s14_z11 }, new int[] { R.raw.v2s14_08 }, true, defaultMode);
        setButton(R.id.b_z12, new int[] { R.id.v2s14_z12 }, new int[] { R.raw.v2s14_01 }, true, defaultMode);
        setButton(R.id.b_z13, new int[] { R.id.v2s14_z9, R.id.v2s14_z13 }, new int[] { R.raw.v2s14_02 }, true,
                defaultMode);
        setButton(R.id.b_z14, new int[] { R.id.v2s14_z14 }, new int[] { R.raw.v2s14_03 }, true, defaultMode);
        setButton(R.id.b_z15, new int[] { R.id.v2s14_z2, R.id.v2s14_z15 }, new int[] { R.raw.v2s14_04 }, true,
                defaultMode);
        setButton(R.id.b_z16, new int[] { R.id.v2s14_z7, R.id.v2s14_z16 }, new int[] { R.raw.v2s14_06 }, true,
                defaultMode);
        setButton(R.id.b_z17, new int[] { R.id.v2s14_z3, R.id.v2s14_z17 }, new int[] { R.raw.v2s14_05 }, true,
                defaultMode);
        setButton(R.id.b_z18, new int[] { R.id.v2s14_z4, R.id.v2s14_z5, R.id.v2s14_z6, R.id.v2s14_z18 },
                new int[] { R.raw.v2s14_07 }, true, defaultMode);

        // b5 passes only {z5} with no sound, unlike z5 itself, which passes the four-id group with
        // v2s14_07; b1 mirrors z1 and b9 mirrors z9.
        setButton(R.id.v2s14_b5, new int[] { R.id.v2s14_z5 }, new int[] {}, true, defaultMode);
        setButton(R.id.v2s14_b1, new int[] { R.id.v2s14_z1 }, new int[] {}, true, defaultMode);
        setButton(R.id.v2s14_b9, new int[] { R.id.v2s14_z9, R.id.v2s14_z13 }, new int[] { R.raw.v2s14_02 }, true,
                defaultMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume; the trigger is -1, the value of View.NO_ID,
        // the group is just rec, there is no sound, and the flag is false, unlike every call in
        // findViews.
        setButton(-1, new int[] { R.id.rec }, new int[] {}, false, defaultMode);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is not checked, so the list is rebuilt and passed to adjust_size both when the
        // window gains focus and when it loses it.
        ArrayList<View> List = new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v2s14_z1));
        List.add(findViewById(R.id.v2s14_z2));
        List.add(findViewById(R.id.v2s14_z3));
        List.add(findViewById(R.id.v2s14_z4));
        List.add(findViewById(R.id.v2s14_z5));
        List.add(findViewById(R.id.v2s14_z6));
        List.add(findViewById(R.id.v2s14_z7));
        List.add(findViewById(R.id.v2s14_z8));
        List.add(findViewById(R.id.v2s14_z9));
        List.add(findViewById(R.id.v2s14_z10));
        List.add(findViewById(R.id.v2s14_z11));
        List.add(findViewById(R.id.v2s14_z12));
        List.add(findViewById(R.id.v2s14_z13));
        List.add(findViewById(R.id.v2s14_z14));
        List.add(findViewById(R.id.v2s14_z15));
        List.add(findViewById(R.id.v2s14_z16));
        List.add(findViewById(R.id.v2s14_z17));
        List.add(findViewById(R.id.v2s14_z18));
        List.add(findViewById(R.id.v2s14_b5));
        List.add(findViewById(R.id.v2s14_b1));
        List.add(findViewById(R.id.v2s14_b9));
        List.add(findViewById(R.id.b_z11));
        List.add(findViewById(R.id.b_z12));
        List.add(findViewById(R.id.b_z13));
        List.add(findViewById(R.id.b_z14));
        List.add(findViewById(R.id.b_z15));
        List.add(findViewById(R.id.b_z16));
        List.add(findViewById(R.id.b_z17));
        List.add(findViewById(R.id.b_z18));
        // imgback is included for sizing although findViews does not register it.
        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The two class arguments are the neighbouring pages, V2s13_Activity first and
        // V2s15_Activity second; setFlingPage's result is returned unchanged.
        return setFlingPage(e1, e2, velocityX, velocityY, V2s13_Activity.class, V2s15_Activity.class);
    }
}
