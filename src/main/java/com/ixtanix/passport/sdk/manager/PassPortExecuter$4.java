package com.ixtanix.passport.sdk.manager;

import android.content.DialogInterface;

/**
 * A cancelled login dialog reports a cancel (null message, true) to the login listener.
 */
final class PassPortExecuter$4 implements DialogInterface.OnCancelListener {
	final PassPortExecuter executer;

	PassPortExecuter$4(PassPortExecuter executer) {
		this.executer = executer;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (executer.mOnloginListener != null) {
			executer.mOnloginListener.onLogin(null, true);
		}
	}
}
