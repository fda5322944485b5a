/*
 * Builds one page of a swipeable sequence on BasicPage. onCreate passes the layout, rec and
 * clockText ids to the base class. findViews binds a drawable to rec and to seven z views, then
 * links each tap target to a group of views and a raw sound. onWindowFocusChanged hands every
 * listed view to adjust_size, and onFling passes this page's neighbours to setFlingPage.
 */
package com.pelvodex.v3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodex.main.R;
import com.support.dhr.BasicPage;

import java.util.ArrayList;

public class V3s10_Activity extends BasicPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout and the two shared ids reach the base class; the page-specific wiring
        // lives in findViews.
        onCreate(savedInstanceState,R.layout.v3s10_layout,R.id.rec,R.id.clockText);
    }

    @Override
    protected  void findViews(){

        setAnime(R.id.rec, R.drawable.rec_xml, true);
        setAnime(R.id.v3s10_z1, R.drawable.v3s10_z1, true);
        setAnime(R.id.v3s10_z2, R.drawable.v3s10_z2, true);
        setAnime(R.id.v3s10_z3, R.drawable.v3s10_z3, true);
        setAnime(R.id.v3s10_z4, R.drawable.v3s10_z4, true);
        setAnime(R.id.v3s10_z5, R.drawable.v3s10_z5, true);
        setAnime(R.id.v3s10_z6, R.drawable.v3s10_z6, true);
        setAnime(R.id.v3s10_z7, R.drawable.v3s10_z7, true);

        // Views pair up through a shared group and sound: z1 and z6 use v3s10_04, z2 and z5 use
        // v3s10_03, and z3 and z7 use v3s10_05, while z4 alone uses v3s10_02. Each group lists the
        // tapped view first.
        setButton(R.id.v3s10_z1, new int[]{R.id.v3s10_z1, R.id.v3s10_z6}, new int[]{R.raw.v3s10_04}, true,defaultMode);
        setButton(R.id.v3s10_z2, new int[]{R.id.v3s10_z2, R.id.v3s10_z5}, new int[]{R.raw.v3s10_03}, true,defaultMode);
        setButton(R.id.v3s10_z3, new int[]{R.id.v3s10_z3, R.id.v3s10_z7}, new int[]{R.raw.v3s10_05}, true,defaultMode);
        setButton(R.id.v3s10_z4, new int[]{R.id.v3s10_z4}, new int[]{R.raw.v3s10_02}, true,defaultMode);
        setButton(R.id.v3s10_z5, new int[]{R.id.v3s10_z5, R.id.v3s10_z2}, new int[]{R.raw.v3s10_03}, true,defaultMode);
        setButton(R.id.v3s10_z6, new int[]{R.id.v3s10_z6, R.id.v3s10_z1}, new int[]{R.raw.v3s10_04}, true,defaultMode);
        setButton(R.id.v3s10_z7, new int[]{R.id.v3s10_z7, R.id.v3s10_z3}, new int[]{R.raw.v3s10_05}, true,defaultMode);

        // b_z4 to b_z7 copy the groups and sounds of z4 to z7, so any edit to one line needs the
        // same edit on its twin.
        setButton(R.id.b_z4, new int[]{R.id.v3s10_z4}, new int[]{R.raw.v3s10_02}, true,defaultMode);
        setButton(R.id.b_z5, new int[]{R.id.v3s10_z5, R.id.v3s10_z2}, new int[]{R.raw.v3s10_03}, true,defaultMode);
        setButton(R.id.b_z6, new int[]{R.id.v3s10_z6, R.id.v3s10_z1}, new int[]{R.raw.v3s10_04}, true,defaultMode);
        setButton(R.id.b_z7, new int[]{R.id.v3s10_z7, R.id.v3s10_z3}, new int[]{R.raw.v3s10_05}, true,defaultMode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs after super.onResume, it is reapplied each time the page comes back.
        // The id -1 matches no generated resource id, and the sound array is empty.
        setButton(-1, new int[]{R.id.rec},new int[]{},false,defaultMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // hasFocus is not checked, so the list is rebuilt on both gaining and losing focus.
        ArrayList<View>List=new ArrayList<View>();
        List.add(findViewById(R.id.rec));
        List.add(findViewById(R.id.clockText));
        List.add(findViewById(R.id.v3s10_z1));
        List.add(findViewById(R.id.v3s10_z2));
        List.add(findViewById(R.id.v3s10_z3));
        List.add(findViewById(R.id.v3s10_z4));
        List.add(findViewById(R.id.v3s10_z5));
        List.add(findViewById(R.id.v3s10_z6));
        List.add(findViewById(R.id.v3s10_z7));
        List.add(findViewById(R.id.b_z4));
        List.add(findViewById(R.id.b_z5));
        List.add(findViewById(R.id.b_z6));
        List.add(findViewById(R.id.b_z7));
        List.add(findViewById(R.id.imgback));
        adjust_size(List);
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return setFlingPage(e1, e2, velocityX, velocityY, V3s9_Activity.class, V3s11_Activity.class);// 執行左右換頁效果
    }

}
