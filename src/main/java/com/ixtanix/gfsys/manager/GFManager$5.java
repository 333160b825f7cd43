/*
 * Handles the private-chat button. It closes the profile dialog and reports "private" to the
 * dismiss callback, which is left to open the chat, then notifies the music listener.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.chatsys.manger.ChatManager;

final class GFManager$5 implements View.OnClickListener {
	GFManager$5(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.dismissDialog();
		if (manager.onGFDialogDismissCallBackListener != null)
			manager.onGFDialogDismissCallBackListener.onCallBack("private");
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
	}

	private final GFManager manager;
}
