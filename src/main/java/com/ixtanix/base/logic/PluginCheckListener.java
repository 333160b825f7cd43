/*
 * Handles the server's reply to a plugin update check started by PluginCheckThread. It writes the
 * parsed fields into the PluginInfoDown held by the thread's PluginCheckUpdate and derives the
 * local jar file name. With no caller listener, it then lets PluginCheckUpdate continue the update
 * itself; otherwise it passes a PluginUpdateInfo to that listener. Failures and malformed replies
 * are reported as ASDK_PLUGIN_CHECKUPDATE events and, when a listener exists, to the listener.
 */
package com.ixtanix.base.logic;

import com.ixtanix.base.bean.PluginInfoDown;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckPluginUpdateListener;
import com.ixtanix.base.entry.IClientListener;
import com.ixtanix.base.entry.IServerResponse;
import com.ixtanix.base.utils.MyLog;

import org.json.JSONObject;

final class PluginCheckListener implements IClientListener {

	private final String pluginName;
	private final long pluginVer;
	private final ICheckPluginUpdateListener listener;
	private PluginCheckThread requestThread;

	PluginCheckListener(PluginCheckThread requestThread, String pluginName,
			long pluginVer, ICheckPluginUpdateListener listener) {
		this.requestThread = requestThread;
		this.pluginName = pluginName;
		this.pluginVer = pluginVer;
		this.listener = listener;
	}

	@Override
	public final void onClientFaild(int errCode, String errDetail) {
		IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_CHECKUPDATE", this.pluginName,
				String.valueOf(this.pluginVer), "code:" + errCode + "|"
						+ "message:" + errDetail);
		if (this.listener != null) {
			this.listener.onCheckPluginUpdateFaild(errCode, errDetail);
		}

	}

	@Override
	public final void onClientSuccess(IServerResponse response) {
		String responseText = new String(response.getBytes());
		MyLog.i("postCheckPluginUpdateRequest", "response:" + responseText);
		try {
			JSONObject jsonObj = new JSONObject(responseText);
			// Fields are written straight into the updater's shared pluginInfo one at a time. If
			// parsing fails partway, the catch replaces the whole object with null.
			this.requestThread.updater.pluginInfo.savePath = jsonObj
					.getString("savePath");
			this.requestThread.updater.pluginInfo.loadUrl = jsonObj
					.getString("updateUrl");
			this.requestThread.updater.pluginInfo.plgName = jsonObj
					.getString("plgName");
			String plgName = this.requestThread.updater.pluginInfo.plgName;
			// Any path separator in the name is rejected because fileName is built from it and
			// later joined to the plugin directory. Rejecting them keeps the jar path inside that
			// directory.
			if (plgName.indexOf('/') >= 0 || plgName.indexOf('\\') >= 0
					|| plgName.indexOf(java.io.File.separatorChar) >= 0) {
				throw new IllegalArgumentException("invalid plgName:"
						+ plgName);
			}
			this.requestThread.updater.pluginInfo.isNew = jsonObj
					.getBoolean("isNew");
			this.requestThread.updater.pluginInfo.plgVer = jsonObj
					.getInt("plgVer");
			// optBoolean yields false when the key is absent, so restart and reload are the only
			// optional keys; every other field throws if missing.
			this.requestThread.updater.pluginInfo.restart = jsonObj
					.optBoolean("restart");
			this.requestThread.updater.pluginInfo.reload = jsonObj
					.optBoolean("reload");

		} catch (Exception e) {
			e.printStackTrace();
			// Setting pluginInfo to null is the failure signal checked just below. The updater
			// keeps no plugin info until something assigns a new object.
			this.requestThread.updater.pluginInfo = null;
		}
		if (this.requestThread.updater.pluginInfo == null) {
			IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_CHECKUPDATE",
					this.pluginName, String.valueOf(this.pluginVer),
					"response data exception:" + responseText);
			if (this.listener != null) {
				this.listener.onCheckPluginUpdateFaild(0,
						"response data exception:" + responseText);
			}
			return;
		}

		PluginInfoDown info = this.requestThread.updater.pluginInfo;
		// Example: plgName "foo" and plgVer 3 give "foo_3.jar". This matches the name pattern
		// checkPluginUpdate uses for the last stored version.
		this.requestThread.updater.fileName = this.requestThread.updater.pluginInfo.plgName
				+ "_"
				+ this.requestThread.updater.pluginInfo.plgVer
				+ ".jar";
		IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_CHECKUPDATE", this.pluginName,
				String.valueOf(this.pluginVer), "success,new plugin ver="
						+ this.requestThread.updater.pluginInfo.plgVer);
		// Without a caller listener the update continues automatically through checkForUpdate.
		// With a listener, only the listener is told, and checkForUpdate is not called here.
		if (this.listener == null) {
			this.requestThread.updater.checkForUpdate();
		} else {
			this.listener
					.onCheckPluginUpdateSuccess(new PluginUpdateInfo(info));
		}

	}

}
