/*
 * Block popup dismiss listener: records when it closed for the block button's 300 ms check and
 * unchecks that button.
 */
package com.ixtanix.chatsys.manger;

import android.widget.PopupWindow;

final class ChatManager$5 implements PopupWindow.OnDismissListener {
	final ChatManager manager;
	
	ChatManager$5(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onDismiss() {
		manager.onBlockDisTime = System.currentTimeMillis();
		manager.blockBtn.setChecked(false);
	}
}
