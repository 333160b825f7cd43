/*
 * Close button handler: plays the click sound, closes both popups and the dialog, then notifies
 * the registered chat dismiss listener, the only shown place that listener is called.
 */
package com.ixtanix.chatsys.manger;

import android.view.View;

final class ChatManager$17 implements View.OnClickListener {
	final ChatManager manager;
	
	ChatManager$17(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(View v) {
		if (manager.onMusicClickListener != null) {
			manager.onMusicClickListener.onClick(1);
		}
		manager.closePopWindow();
		manager.dismissDialog();
		if (manager.onChatDismissListener != null) {
			manager.onChatDismissListener.onDismiss();
		}
	}
}
