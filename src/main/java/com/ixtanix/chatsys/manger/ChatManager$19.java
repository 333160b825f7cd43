/*
 * Private button in the channel menu: switches to private chat, hides the menu and the team list
 * if shown, then plays the click sound.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;

final class ChatManager$19 implements View.OnClickListener {
	final ChatManager manager;
	
	@Override
	public final void onClick(View v) {
		// Channel 1 sets type to "private"; sends then go to the entry set by setEntry or
		// showTPage.
		manager.changeType(activity, 1);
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

	ChatManager$19(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}
}
