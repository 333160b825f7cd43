/*
 * Close-button handler: notifies ChatManager's music click listener with 1 if one is set, then
 * dismisses the mail dialog.
 */
package com.ixtanix.chatsys.manger;

import android.view.View;

final class MailManager$2 implements View.OnClickListener {
	final MailManager owner;

	MailManager$2(MailManager manager) {
		owner = manager;
	}

	@Override
	public final void onClick(View view) {
		if (ChatManager.getInstances().getMusicClickListener() != null) {
			ChatManager.getInstances().getMusicClickListener().onClick(1);
		}
		owner.dismissDialog();
	}
}
