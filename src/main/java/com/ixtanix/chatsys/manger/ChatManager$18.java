/*
 * World button in the channel menu: switches to the world channel, hides the menu and the team
 * list if they are shown, then plays the click sound.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;

final class ChatManager$18 implements View.OnClickListener {
	final ChatManager manager;
	
	@Override
	public final void onClick(View v) {
		// Channel 0 makes changeType set type to "world" and show the horn count on the send
		// button.
		manager.changeType(activity, 0);
		if (manager.lbTypeLayout.getVisibility() == View.VISIBLE) {
			manager.lbTypeLayout.setVisibility(View.GONE);
		}
		if (manager.teamListLayout.getVisibility() == View.VISIBLE) {
			manager.teamListLayout.setVisibility(View.GONE);
		}
		if (manager.onMusicClickListener != null) {
			manager.onMusicClickListener.onClick(1);
		}
	}

	private final Activity activity;

	ChatManager$18(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}
}
