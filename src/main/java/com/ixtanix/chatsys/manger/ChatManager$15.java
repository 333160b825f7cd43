/*
 * Click handler for the unblock button: after the click sound it counts the selected rows and, if
 * there are any, sends one unblock request naming every selected user.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;

import com.ixtanix.chatsys.entry.BlockEntry;
import com.ixtanix.protocol.SocialCodec;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.gfsys.util.UIHelper;

final class ChatManager$15 implements View.OnClickListener {
	final ChatManager manager;
	
	@Override
	public final void onClick(View v) {
		if (manager.onMusicClickListener != null) {
			manager.onMusicClickListener.onClick(1);
		}
		int count = manager.getShielfAdapterNum(manager.blockAdapter.getIsSelected());
		// A toast and no request when the list is empty or nothing is selected; when there is no
		// login message, nothing is sent and no toast appears.
		if (manager.blocklists.size() == 0 || count <= 0) {
			UIHelper.showToast(activity, "未选中");
		} else {
			if (manager.loginMsg != null) {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < manager.blocklists.size(); i++) {
					if (manager.blockAdapter.getIsSelected().get(i)) {
						BlockEntry bEntry = manager.blocklists.get(i);
						// Each selected id is followed by a pipe, so users a and b give "a|b|".
						buffer.append(bEntry.userId + "|");
					}
				}
				// Set before sending so that blockResponse shows the unblock success toast when
				// the new list comes back.
				manager.blockType = "unblock";
				SocketClient.send(SocialCodec.buildUnblock(manager.loginMsg.id, buffer.toString())); // 发送取消参数
			}
		}
	}

	private final Activity activity;

	ChatManager$15(ChatManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}
}
