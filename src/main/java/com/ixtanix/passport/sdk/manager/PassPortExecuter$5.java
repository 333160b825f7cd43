package com.ixtanix.passport.sdk.manager;

import android.content.DialogInterface;

import com.ixtanix.passport.sdk.utils.DialogUtil;

/**
 * A closed login dialog leaves the dialog registry and stops the SMS code countdown.
 */
final class PassPortExecuter$5 implements DialogInterface.OnDismissListener {
	final PassPortExecuter executer;

	PassPortExecuter$5(PassPortExecuter executer) {
		this.executer = executer;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		DialogUtil.removeDialog(DialogUtil.LOGIN);
		if (executer.timer != null) {
			executer.timer.cancel();
			executer.timer = null;
		}
	}
}
