/*
 * Handles the profile dialog's close button. Dismissing the dialog also runs GFManager$13's
 * dismiss logic, and the music click listener is notified afterwards if one is set.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class GFManager$18 implements View.OnClickListener {
	GFManager$18(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.dismissDialog();
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
	}

	private final GFManager manager;
}
