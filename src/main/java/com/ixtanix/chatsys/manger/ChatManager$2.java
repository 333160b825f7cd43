/*
 * Click handler for the channel label beside the input: toggles the channel menu, hiding the team
 * list with it on close. On open while the channel is group, it also requests and shows the team
 * list, and the click sound plays either way.
 */
package com.ixtanix.chatsys.manger;

import android.view.View;

final class ChatManager$2 implements View.OnClickListener {
	final ChatManager manager;
	
	ChatManager$2(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onClick(View v) {
		if (manager.lbTypeLayout.getVisibility() == View.VISIBLE) {
			manager.lbTypeLayout.setVisibility(View.GONE);
			if (manager.teamListLayout.getVisibility() == View.VISIBLE) {
				manager.teamListLayout.setVisibility(View.GONE);
			}
		} else {
			manager.lbTypeLayout.setVisibility(View.VISIBLE);
			if (manager.type.equals("group")) {
				manager.showTeamList();
			}
		}
		if (manager.onMusicClickListener != null) {
			manager.onMusicClickListener.onClick(1);
		}
	}
}
