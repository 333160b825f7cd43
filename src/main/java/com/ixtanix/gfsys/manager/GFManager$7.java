/*
 * Handles clicks on the profile icon, which addView wires only on the own profile for platforms
 * other than weixin and qq. Each click opens a fresh HeaderChoiceDialog and stores it on the
 * manager so dismissHeaderChoiceDialog can close it.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

final class GFManager$7 implements View.OnClickListener {
	GFManager$7(GFManager gfmanager,
			Activity activity) {
		this.activity = activity;
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.headerChoiceDialog = new HeaderChoiceDialog(activity);
		manager.headerChoiceDialog
				.setOnIconClickListener(new GFManager$7$1(this));
		manager.headerChoiceDialog.show();
	}

	private final Activity activity;
	final GFManager manager;
}
