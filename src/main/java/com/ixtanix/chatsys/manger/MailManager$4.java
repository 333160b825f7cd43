/*
 * Handles a tap on a system-mail row by sending a single claim request for its id. Unlike the
 * friend list, there is no strength check.
 */
package com.ixtanix.chatsys.manger;

import android.view.View;
import android.widget.AdapterView;

import com.ixtanix.chatsys.entry.MailEntry;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MailProtocol;

final class MailManager$4 implements AdapterView.OnItemClickListener {
	final MailManager owner;

	MailManager$4(MailManager manager) {
		owner = manager;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.msg != null) {
			// Clearing the flag makes the reply count as a single claim, so only this id leaves
			// syslists.
			owner.isSelectAll = false;
			MailEntry entity = owner.systemAdapter.getItem(position);
			int mailId = entity.id;
			SocketClient.send(MailProtocol.buildMailClick(owner.msg.id, String.valueOf(mailId), mailId));
		}
	}
}
