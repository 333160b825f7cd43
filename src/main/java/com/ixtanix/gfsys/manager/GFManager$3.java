/*
 * Handles the delete-friend button. It opens the confirmation dialog through showDelGFDialog,
 * whose buttons then decide whether a delete request goes out, and notifies the music listener.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class GFManager$3 implements View.OnClickListener {
	GFManager$3(GFManager gfmanager,
			Activity activity) {
		this.activity = activity;
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.showDelGFDialog(activity);
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
	}

	private final Activity activity;
	private final GFManager manager;
}
