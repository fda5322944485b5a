package com.support.dhr;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Screen scaling and app facts shared by the screens. The layouts are drawn for a Nexus 7
 * (density 1.33): 1280x736 pixels in landscape, 800x1216 in portrait.
 */
public class pub {
	private static final float NEXUS7_DENSITY = 1.33f;

	/**
	 * Scales against the reference screen of the current orientation, as RatingDialog does.
	 */
	public void adjust_size_l(int CurrentWx, int CurrentHx, float density, ArrayList<View> list) {
		if (CurrentWx > CurrentHx)
			scale(CurrentWx, CurrentHx, 1280, 736, density, list);
		else
			scale(CurrentWx, CurrentHx, 800, 1216, density, list);
	}

	/**
	 * Scales against the landscape reference screen whatever the orientation.
	 */
	public void adjust_size(int CurrentWx, int CurrentHx, float density, ArrayList<View> list) {
		scale(CurrentWx, CurrentHx, 1280, 736, density, list);
	}

	/**
	 * Each view's minimum size, taken as reference pixels, becomes the same share of this screen.
	 * For example, min width 300 at density 2.0 is 199 reference pixels, 15.5% of 1280, so about
	 * 298 pixels on a 1920-wide screen.
	 */
	private void scale(int CurrentWx, int CurrentHx, int Nexus7Wx, int Nexus7Hx, float density, ArrayList<View> list) {
		for (View v : list) {
			float bili_width = (int) (v.getMinimumWidth() * NEXUS7_DENSITY / density) / (float) Nexus7Wx;
			float bili_height = (int) (v.getMinimumHeight() * NEXUS7_DENSITY / density) / (float) Nexus7Hx;
			ViewGroup.LayoutParams lm = v.getLayoutParams();
			lm.width = (int) (CurrentWx * bili_width);
			lm.height = (int) (CurrentHx * bili_height);
			v.setLayoutParams(lm);
		}
	}

	public int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
