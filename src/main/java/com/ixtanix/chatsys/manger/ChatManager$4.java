/*
 * Send button handler: hides the channel menu, trims the input, then either shows a toast for
 * empty text or passes the text to sendMsg for the current channel.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;

import com.ixtanix.gfsys.util.UIHelper;

final class ChatManager$4 implements View.OnClickListener {
	final ChatManager manager;
	
	ChatManager$4(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		manager.setGoneTeamList();
		// Text made only of spaces trims to empty and is refused; the click sound plays only when
		// text is passed on.
		String msg = manager.chatEdit.getText().toString().trim();
		if (msg.length() == 0) {
			UIHelper.showToast(activity, "发送内容不能为空");
			return;
		} else {
			manager.sendMsg(activity, manager.type, msg);
			if (manager.onMusicClickListener != null) {
				manager.onMusicClickListener.onClick(1);
			}
		}
	}

	private final Activity activity;
}
