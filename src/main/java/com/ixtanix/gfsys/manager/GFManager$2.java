/*
 * Handles the block button when the friend is not blocked yet. It closes the profile, notifies the
 * music listener and reports "block" to the dismiss callback. With a login present, it then sends
 * a block request unless the block list is full.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.protocol.SocialCodec;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.gfsys.util.UIHelper;

final class GFManager$2 implements View.OnClickListener {
	GFManager$2(GFManager gfmanager,
			Activity activity) {
		this.activity = activity;
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.dismissDialog();
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
		if (manager.onGFDialogDismissCallBackListener != null)
			manager.onGFDialogDismissCallBackListener.onCallBack("block");
		// The cap is 20 entries: with 19 blocked the request is sent, and with 20 or more only the
		// limit toast appears.
		if (manager.loginMsg != null)
			if (ChatManager.getInstances().getBlockList().size() >= 20)
				UIHelper.showToast(activity, "屏蔽人数已达上线");
			else
				SocketClient.send(SocialCodec.buildBlock(manager.loginMsg.id, manager.friend.userId));
	}

	private final Activity activity;
	private final GFManager manager;
}
