package com.ixtanix.passport.sdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen receiver: when the user comes back to an unlocked screen, the registered login status
 * listener is told to refresh.
 */
final class PassPortExecuter$3 extends BroadcastReceiver {
	final PassPortExecuter executer;

	PassPortExecuter$3(PassPortExecuter executer) {
		this.executer = executer;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())
				&& executer.onLoginStatusCallBackListener != null) {
			executer.onLoginStatusCallBackListener.onStatusCallBack();
		}
	}
}
