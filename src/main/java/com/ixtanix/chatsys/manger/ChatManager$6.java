/*
 * Settings popup dismiss listener: resets bool, records the close time for the settings button's
 * 300 ms check and unchecks that button.
 */
package com.ixtanix.chatsys.manger;

import android.widget.PopupWindow;

final class ChatManager$6 implements PopupWindow.OnDismissListener {
	final ChatManager manager;
	
	ChatManager$6(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onDismiss() {
		manager.bool = false;
		manager.onSettDisTime = System.currentTimeMillis();
		manager.settBtn.setChecked(false);
	}
}
