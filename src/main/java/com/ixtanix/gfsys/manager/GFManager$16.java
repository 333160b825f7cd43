package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.view.View;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.passport.sdk.IPassPort;

/**
 * Attached to quit_cancel in showDelGFDialog; it sends the delete request. loginMsg is reloaded if
 * null, and nothing is sent without a login. friend.userId must parse as an int. The reply is handled
 * by deleteGFFriend.
 */
final class GFManager$16 implements View.OnClickListener {
	GFManager$16(GFManager gfmanager,
			Activity activity) {
		this.activity = activity;
		manager = gfmanager;
	}

	@Override
	public final void onClick(View v) {
		manager.dismissDelDialog();
		if (manager.loginMsg == null)
			manager.loginMsg = IPassPort.DEFAULT
					.getLoginMsg(activity);
		if (manager.loginMsg != null) {
			manager.showProgressDialog("正在删除好友，请稍后...");
			SocketClient.send(SocialProtocol.userActionRequest("del", manager.loginMsg.id, manager.friend.userId, Integer.parseInt(manager.friend.userId)));
		}
		if (ChatManager.getInstances().getMusicClickListener() != null)
			ChatManager.getInstances().getMusicClickListener().onClick(1);
	}

	private final Activity activity;
	private final GFManager manager;
}
