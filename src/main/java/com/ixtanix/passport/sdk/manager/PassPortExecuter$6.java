package com.ixtanix.passport.sdk.manager;

import android.content.DialogInterface;

/**
 * A closed progress dialog is forgotten, so the next showProgressDialog makes a new one.
 */
final class PassPortExecuter$6 implements DialogInterface.OnDismissListener {
	final PassPortExecuter executer;

	PassPortExecuter$6(PassPortExecuter executer) {
		this.executer = executer;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		executer.progressDialog = null;
	}
}
