/*
 * Dismiss listener for the delete-friend confirmation; it calls DialogUtil.removeDialog with
 * "gfdel" whenever that dialog closes.
 */
package com.ixtanix.gfsys.manager;

import android.content.DialogInterface;

import com.ixtanix.passport.sdk.utils.DialogUtil;

final class GFManager$15 implements DialogInterface.OnDismissListener {
	GFManager$15(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		DialogUtil.removeDialog("gfdel");
	}

	private final GFManager manager;
}
