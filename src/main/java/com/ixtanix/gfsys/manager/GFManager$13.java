/*
 * Runs when the profile dialog closes. It hands saveProps to the prop callback, resets existCount
 * and isExistProps so the next addView counts props afresh, and calls DialogUtil.removeDialog with
 * "gfmsg".
 */
package com.ixtanix.gfsys.manager;

import android.content.DialogInterface;

import com.ixtanix.passport.sdk.utils.DialogUtil;

final class GFManager$13 implements DialogInterface.OnDismissListener {
	GFManager$13(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (manager.onPropMsgCallBackListener != null)
			manager.onPropMsgCallBackListener
					.onCallBack(manager.saveProps);
		manager.existCount = 0;
		manager.isExistProps = false;
		DialogUtil.removeDialog("gfmsg");
	}

	private final GFManager manager;
}
