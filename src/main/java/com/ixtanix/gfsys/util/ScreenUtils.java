/*
 * Caches the display density, scaled density and screen size in static fields, which init fills
 * and the conversion methods read. init must run first, because until then both densities are 0.
 */
package com.ixtanix.gfsys.util;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {

	static float density = 0;
	static float fontScale = 0;
	public static int height;
	public static int width;

	public static int dpToPxInt(Context context, float dpValue) {
		if (context == null) {
			// A null context returns -1, although the context is not used anywhere else in the
			// method.
			return -1;
		}
		// Adding 0.5 before truncation rounds positive values to the nearest pixel: 3dp at density
		// 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dpValue * density + 0.5F);
	}

	public static void init(Context context) {
		density = context.getResources().getDisplayMetrics().density;
		fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
	}

	public static int px2sp(Context context, float pxValue) {
		return (int) (pxValue / fontScale + 0.5f);
	}

	public static float pxToDpCeilInt(Context context, float pxValue) {
		return (int) (pxValue / density + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		// Uses a fixed factor of 2 rather than fontScale, so 14sp gives 28.5, which becomes 28.
		return (int) (spValue * 2 + 0.5f);
	}

}
