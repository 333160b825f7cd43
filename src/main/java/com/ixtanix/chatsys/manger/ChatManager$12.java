/*
 * Reacts to the settings button being checked by playing the click sound and then either undoing
 * the check or opening or closing the settings popup. When it opens or closes the popup, it also
 * hides the channel menu and unchecks the block button.
 */
package com.ixtanix.chatsys.manger;

import android.widget.CompoundButton;

final class ChatManager$12 implements CompoundButton.OnCheckedChangeListener {
	final ChatManager manager;
	
	ChatManager$12(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (manager.onMusicClickListener != null) {
				manager.onMusicClickListener.onClick(1);
			}
			// onSettDisTime is set when the settings popup is dismissed; a check 300 ms or less
			// after that is undone rather than reopening the popup.
			if (System.currentTimeMillis() - manager.onSettDisTime <= 300) {
				manager.settBtn.setChecked(false);
				return;
			}
			manager.setGoneTeamList();
			manager.blockBtn.setChecked(false);
			manager.showSettingPopWindow(manager.act, manager.settBtn);
		}
	}
}
