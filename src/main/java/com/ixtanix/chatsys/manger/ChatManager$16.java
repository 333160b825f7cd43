/*
 * Runs when the chat dialog is dismissed: it saves the current horn count, refills chatlists from
 * the adapter's temporary list so the next dialog starts from it, and removes the "talk" entry
 * from DialogUtil.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixtanix.gfsys.util.SharePreferenceUtil;
import com.ixtanix.passport.sdk.utils.DialogUtil;

final class ChatManager$16 implements DialogInterface.OnDismissListener {
	final ChatManager manager;
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		SharePreferenceUtil.updatePropHornMsg(activity, manager.hornNum);
		if (manager.chatAdapter != null) {
			manager.chatlists.clear();
			manager.chatlists.addAll(manager.chatAdapter.getTempList());
		}
		DialogUtil.removeDialog("talk");
	}

	private final Activity activity;

	ChatManager$16(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}
}
