/*
 * Shows a red toast on the stored activity, via IPassPort.DEFAULT.showToast, saying the server
 * returned abnormal data.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;

import com.ixtanix.passport.sdk.IPassPort;

final class NetCommunicateUtil$1$1 implements Runnable {

	final NetCommunicateUtil$1 parent;
	private final Activity val$activity;

	NetCommunicateUtil$1$1(NetCommunicateUtil$1 this$2, Activity activity) {
		parent = this$2;
		val$activity = activity;
	}

	public final void run() {
		IPassPort.DEFAULT.showToast(val$activity, "服务端返回数据异常",Color.RED);
	}
}
