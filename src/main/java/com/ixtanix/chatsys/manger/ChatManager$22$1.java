/*
 * Callback from the friend dialog opened on another user's message: for status "private" it makes
 * that user the private target and switches to private chat, while "addgf", "block" and any other
 * status change nothing here.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;

import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.FriendEntry;

final class ChatManager$22$1 implements IGFBase.OnGFDialogDismissCallBackListener {

	@Override
	public final void onCallBack(String mStatus) {
		if (mStatus.equals("private")) {
			owner.manager.setEntry(friend);
			owner.manager.changeType(activity, 1);
		} else if (mStatus.equals("addgf")) {
		} else if (mStatus.equals("block")) {

		}
	}

	private final ChatManager$22 owner;
	private final FriendEntry friend;
	private final Activity activity;

	ChatManager$22$1(ChatManager$22 owner, FriendEntry friend, Activity activity) {
		super();
		this.owner = owner;
		this.friend = friend;
		this.activity = activity;
	}
}
