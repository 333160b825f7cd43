/*
 * Handles the quit_confirm button of the delete-friend dialog. It only closes that dialog and
 * notifies the music click listener; no request is sent.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class GFManager$17 implements View.OnClickListener {
	GFManager$17(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.dismissDelDialog();
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
	}

	private final GFManager manager;
}
