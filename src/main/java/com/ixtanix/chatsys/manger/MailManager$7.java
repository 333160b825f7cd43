/*
 * Claim-all button handler: asks the manager to claim every mail in the current tab, then notifies
 * the music click listener if one is set.
 */
package com.ixtanix.chatsys.manger;

import android.view.View;

final class MailManager$7 implements View.OnClickListener {
	final MailManager owner;

	MailManager$7(MailManager manager) {
		owner = manager;
	}

	@Override
	public final void onClick(View view) {
		owner.pickUpAllMail();
		if (ChatManager.getInstances().getMusicClickListener() != null) {
			ChatManager.getInstances().getMusicClickListener().onClick(1);
		}
	}
}
