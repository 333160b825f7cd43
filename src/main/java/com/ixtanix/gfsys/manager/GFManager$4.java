package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.chatsys.manger.ChatManager;

/**
 * Add friend. It closes the dialog, reports "addgf", sets the add-friend flag, then sends the
 * request. It requires a non-null loginMsg and a numeric friend.userId.
 */
final class GFManager$4 implements View.OnClickListener {
	GFManager$4(GFManager gfmanager,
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
			manager.onGFDialogDismissCallBackListener.onCallBack("addgf");
		GFSystemExecuter.getInstance(activity).setChatAddGf(true);
		int uid = Integer.parseInt(manager.friend.userId);
		SocketClient.send(SocialProtocol.userActionRequest("add",
				manager.loginMsg.id, manager.friend.userId, uid));
	}

	private final Activity activity;
	private final GFManager manager;
}
