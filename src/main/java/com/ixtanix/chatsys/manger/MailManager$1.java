/*
 * Runs when the mail dialog is dismissed: it calls the caller's dismiss listener if there is one,
 * empties both shared mail lists and removes the "mail" dialog entry.
 */
package com.ixtanix.chatsys.manger;

import android.content.DialogInterface;

import com.ixtanix.chatsys.IMailBase$OnMailDismissListener;
import com.ixtanix.passport.sdk.utils.DialogUtil;

final class MailManager$1 implements DialogInterface.OnDismissListener {
	final MailManager owner;
	private final IMailBase$OnMailDismissListener dismissListener;

	MailManager$1(MailManager manager, IMailBase$OnMailDismissListener listener) {
		owner = manager;
		dismissListener = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		// Both lists are emptied, so on the next page the load methods ask the server again,
		// because they only send a request when their list is empty.
		owner.lists.clear();
		owner.syslists.clear();
		DialogUtil.removeDialog("mail");
	}
}
