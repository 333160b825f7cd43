/*
 * Background thread that sends one plugin update check. run gathers the app id, package, channel
 * and device id from IBase, adds the plugin name and current version, and posts them as JSON
 * through a new client. The reply is handled by a PluginCheckListener that holds this thread,
 * which lets the listener reach the shared updater.
 */
package com.ixtanix.base.logic;

import com.ixtanix.base.bean.upload.PluginInfoUpload;
import com.ixtanix.base.entry.IAppInfo;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckPluginUpdateListener;
import com.ixtanix.base.entry.IClient;
import com.ixtanix.base.utils.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查插件升级的线程
 */
final class PluginCheckThread extends Thread {
	/**
	 * Package-visible so that PluginCheckListener can write the server's answer into
	 * updater.pluginInfo and then call checkForUpdate.
	 */
	PluginCheckUpdate updater;
	private final String pluginName;
	private final long pluginVer;
	/**
	 * 开发者主动调用检起得请求监听器
	 */
	private final ICheckPluginUpdateListener listener;

	PluginCheckThread(PluginCheckUpdate updater, String pluginName,
			long pluginVer, ICheckPluginUpdateListener listener) {
		super();
		this.updater = updater;
		this.pluginName = pluginName;
		this.pluginVer = pluginVer;
		this.listener = listener;
	}

	@Override
	public final void run() {
		PluginInfoUpload pluginInfo = new PluginInfoUpload();
		IAppInfo appInfo = IBase.DEFAULT.getAppInfo();

		pluginInfo.appId = appInfo.getAppId();
		pluginInfo.packageName = appInfo.getPackageName();
		pluginInfo.channelId = appInfo.getChannelId();
		pluginInfo.deviceId = IBase.DEFAULT.getDeviceId();

		pluginInfo.plgName = this.pluginName;
		pluginInfo.plgVer = this.pluginVer;

		// Stays empty if building the JSON fails, and the request is still sent with that empty
		// body.
		String postData = "";
		try {
			JSONObject bodyData = new JSONObject();
			bodyData.put("appId", pluginInfo.appId);
			bodyData.put("packageName", pluginInfo.packageName);
			bodyData.put("deviceId", pluginInfo.deviceId);
			bodyData.put("channelId", pluginInfo.channelId);
			bodyData.put("plgName", pluginInfo.plgName);
			bodyData.put("plgVer", pluginInfo.plgVer);
			postData = bodyData.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MyLog.i("postCheckPluginUpdate:", postData);
		IClient client = IBase.DEFAULT.createClient(IBase.DEFAULT.getContext(),
				true, false);
		// The listener gets this thread rather than the updater directly, and reaches the updater
		// through the updater field.
		PluginCheckListener lsnr = new PluginCheckListener(this, this.pluginName,
				this.pluginVer, this.listener);

		client.sendRequest(new PluginUpdateRequest(lsnr, postData));

	}
}
