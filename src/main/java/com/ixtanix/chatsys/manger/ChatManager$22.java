/*
 * Handles a tap on a chat row: plays the click sound, hides the channel menu and opens the
 * GFSystemExecuter friend dialog for the sender of that message.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;

import com.ixtanix.chatsys.adapter.ChatAdapter;
import com.ixtanix.chatsys.entry.ChatEntry;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.manager.GFSystemExecuter;

final class ChatManager$22 implements ChatAdapter.OnChatCallBackListener {
	final ChatManager manager;
	
	@Override
	public final void onCallBack(ChatEntry entry, final int index) {
		if (manager.onMusicClickListener != null) {
			manager.onMusicClickListener.onClick(1);
		}
		manager.setGoneTeamList();
		// The row is read again from the adapter by index; the entry argument is not used.
		final ChatEntry entry2 = manager.chatAdapter.getItem(index);
		// A message from the user themself opens the dialog with true and no friend; loginMsg must
		// already be set by showTalkPage.
		if (manager.loginMsg.id.equals(entry2.fromId)) {
			GFSystemExecuter.getInstance(activity).showGFMsgDialog(activity, true, null, null);
		} else {
			// For other senders a FriendEntry is built from the message's sender id and name with
			// status 1, and the callback can then switch to private chat with that user.
			final FriendEntry friend = new FriendEntry();
			friend.userId = entry2.fromId;
			friend.name = entry2.name;
			friend.status = 1;
			GFSystemExecuter.getInstance(activity).showGFMsgDialog(activity, false, friend, new ChatManager$22$1(this, friend, activity));
		}
	}

	private final Activity activity;

	ChatManager$22(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}
}
