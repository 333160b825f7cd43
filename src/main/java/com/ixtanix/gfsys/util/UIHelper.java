/*
 * Shows the given text as a toast-style dialog through the PDManager singleton, always in green.
 */
package com.ixtanix.gfsys.util;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.passport.sdk.utils.PDManager;

public class UIHelper {
	public static void showToast(Activity activity, String content) {
		PDManager.getInstance().showToastDialog(activity, content,
				Color.GREEN);
	}
}
