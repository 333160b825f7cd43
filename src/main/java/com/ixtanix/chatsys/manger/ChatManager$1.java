/*
 * Reacts to the block button being checked by playing the click sound and then either undoing the
 * check or opening or closing the block popup. When it opens or closes the popup, it also hides
 * the channel menu and unchecks the settings button.
 */
package com.ixtanix.chatsys.manger;

import android.widget.CompoundButton;

final class ChatManager$1 implements CompoundButton.OnCheckedChangeListener {
	final ChatManager manager;
	
	ChatManager$1(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (manager.onMusicClickListener != null) {
				manager.onMusicClickListener.onClick(1);
			}
			// onBlockDisTime is written by the block popup's dismiss listener, so a check that
			// lands 300 ms or less after that dismissal is undone instead of reopening the popup;
			// with its initial value 0 this test never passes.
			if (System.currentTimeMillis() - manager.onBlockDisTime <= 300) {
				manager.blockBtn.setChecked(false);
				return;
			}
			manager.setGoneTeamList();
			manager.settBtn.setChecked(false);
			manager.showBlockPopWindow(manager.act, manager.blockBtn);
		}
	}
}
