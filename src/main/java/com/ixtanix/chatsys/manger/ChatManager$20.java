/*
 * Team button in the channel menu: toggles the team list through getTeamList, which on opening
 * also switches to group chat and requests the teams.
 */
package com.ixtanix.chatsys.manger;

import android.view.View;

final class ChatManager$20 implements View.OnClickListener {
	final ChatManager manager;
	
	ChatManager$20(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(View v) {
		manager.getTeamList();
		if (manager.onMusicClickListener != null) {
			manager.onMusicClickListener.onClick(1);
		}
	}
}
