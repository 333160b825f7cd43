/*
 * Clears progressDialog whenever the progress dialog closes by any path, so the next
 * showProgressDialog call creates a new one.
 */
package com.ixtanix.gfsys.manager;

import android.content.DialogInterface;

final class GFManager$14 implements DialogInterface.OnDismissListener {
	GFManager$14(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		manager.progressDialog = null;
	}

	private final GFManager manager;
}
