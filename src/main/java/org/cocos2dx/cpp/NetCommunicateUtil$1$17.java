/*
 * Handles an accepted invite. The type maps to code 0 for "vs", 1 for "alliance2" and 3 for
 * "group", and acceptInviteVs is called with first argument 0. A matching green toast is then
 * posted to the UI thread; an unknown type does nothing.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.ixtanix.protocol.AcceptInfo;

final class NetCommunicateUtil$1$17 implements Runnable {
	final NetCommunicateUtil$1 parent;
	private final AcceptInfo accept;
	private final Activity activity;

	NetCommunicateUtil$1$17(NetCommunicateUtil$1 this$2, AcceptInfo pL,
			Activity activity) {
		parent = this$2;
		accept = pL;
		this.activity = activity;
	}

	public final void run() {
		if ("vs".equals(accept.type)) {
			// First argument 0 marks acceptance, while NetCommunicateUtil$1$18 passes 1 for the
			// same call.
			JniGameCallback.acceptInviteVs(0, accept.userId, 0);
			activity.runOnUiThread(new NetCommunicateUtil$1$17$1(this,
					activity));
		} else if ("alliance2".equals(accept.type)) {
			JniGameCallback.acceptInviteVs(0, accept.userId, 1);
			activity.runOnUiThread(new NetCommunicateUtil$1$17$2(this,
					activity));
		} else if ("group".equals(accept.type)) {
			JniGameCallback.acceptInviteVs(0, accept.userId, 3);
			activity.runOnUiThread(new NetCommunicateUtil$1$17$3(this,
					activity));
		}
	}
}
