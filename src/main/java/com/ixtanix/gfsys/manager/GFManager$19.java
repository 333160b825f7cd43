/*
 * Handles the block button when the friend is already blocked, so the click unblocks. It closes
 * the profile and reports "unblock" to the dismiss callback in every case. The block type is set
 * and the unblock request is sent only when a login message exists.
 */
package com.ixtanix.gfsys.manager;

import android.view.View;

import com.ixtanix.protocol.SocialCodec;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.chatsys.manger.ChatManager;

final class GFManager$19 implements View.OnClickListener {
	GFManager$19(GFManager gfmanager) {
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.dismissDialog();
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
		if (manager.onGFDialogDismissCallBackListener != null)
			manager.onGFDialogDismissCallBackListener.onCallBack("unblock");
		if (manager.loginMsg != null) {
			ChatManager.getInstances().setBlockType("unblock");
			SocketClient.send(SocialCodec.buildUnblock(manager.loginMsg.id, manager.friend.userId));
		}
	}

	private final GFManager manager;
}
