/*
 * Handles a tap on a friend-mail row. It sends a claim request for that row's mail id over the
 * socket. If the row's pIds is "10" and the stored strength is at least 500, it shows the
 * full-strength toast instead and sends nothing.
 */
package com.ixtanix.chatsys.manger;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.ixtanix.chatsys.entry.MailEntry;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MailProtocol;

final class MailManager$3 implements AdapterView.OnItemClickListener {
	final MailManager owner;
	private final Activity activity;

	MailManager$3(MailManager manager, Activity activityParam) {
		owner = manager;
		activity = activityParam;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.msg != null) {
			// Clearing the flag makes getMailClickResponse treat the reply as a single claim and
			// remove only this id.
			owner.isSelectAll = false;
			MailEntry entity = owner.homeAdapter.getItem(position);
			String pIds = entity.pIds;
			// Example: strength "520" with pIds "10" shows the toast, while strength "499" sends
			// the request.
			if (pIds != null && pIds.equals("10") && owner.strength != null && Integer.parseInt(owner.strength) >= 500) {
				UIHelper.showToast(activity, "体力已满 不可领取");
			} else {
				int mailId = entity.id;
				SocketClient.send(MailProtocol.buildMailClick(owner.msg.id, String.valueOf(mailId), mailId));
			}
		}
	}
}
