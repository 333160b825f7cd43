/*
 * Touch listener on the input box: on finger down it hides the channel menu, and returns false so
 * the box still takes focus and handles the touch as usual.
 */
package com.ixtanix.chatsys.manger;

import android.view.MotionEvent;
import android.view.View;

final class ChatManager$3 implements View.OnTouchListener {
	final ChatManager manager;
	
	ChatManager$3(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			manager.setGoneTeamList();
		}
		return false;
	}
}
