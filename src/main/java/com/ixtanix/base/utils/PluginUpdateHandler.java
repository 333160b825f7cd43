/*
 * Passes plugin check results to the ICheckPluginListener held in msg.obj, on the handler's
 * thread. A what of 0 reports success with arg1 as the second argument, a what of 1 reports
 * failure with 0, and other codes or a null obj are ignored.
 */
package com.ixtanix.base.utils;

import android.os.Handler;
import android.os.Message;

import com.ixtanix.base.entry.ICheckPluginListener;

final class PluginUpdateHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		ICheckPluginListener pluginListener = (ICheckPluginListener) msg.obj;
		if (pluginListener != null) {
			switch (msg.what) {
			case 0: // 检查成功
				pluginListener.onCheckComplete(true, msg.arg1);
				break;
			case 1: // 检查失败
				pluginListener.onCheckComplete(false, 0);
				break;
			}
		}
	}
}
