/*
 * Dialog button handler that ends the app whichever button was pressed, first through
 * System.exit(0) and then by killing the current process by its own pid.
 */
package com.ixtanix.base.utils;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
