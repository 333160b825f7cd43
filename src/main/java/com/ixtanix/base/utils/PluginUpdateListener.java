/*
 * Links the engine's update check to a plugin download. A failed check is posted as a what-1
 * message to PluginUtil.handler, so the caller's listener runs on that handler's thread. A found
 * update fires an ASDK_PLUGIN_BEFORE_DOWNLOAD event and starts a PluginDownloadTask into the
 * plugin directory, passing the listener on to PluginDownloadListener.
 */
package com.ixtanix.base.utils;

import android.content.Context;
import android.os.Message;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckPluginListener;
import com.ixtanix.base.entry.ICheckPluginUpdateListener;
import com.ixtanix.base.entry.IPluginUpdateInfo;

/**
 * 插件更新监听器
 */
final class PluginUpdateListener implements ICheckPluginUpdateListener {
	private final String name;
	private final long version;
	private final ICheckPluginListener listener;
	private final String path;
	private final Context context;

	PluginUpdateListener(String name, long ver, ICheckPluginListener listener, String path, Context context) {
		super();
		this.name = name;
		version = ver;
		this.listener = listener;
		this.path = path;
		this.context = context;
	}

	@Override
	public final void onCheckPluginUpdateFaild(int statusCode, String msg) {
		// statusCode and msg are dropped, so the listener only learns that the check failed.
		Message failureMsg = new Message();
		failureMsg.what = 1;
		failureMsg.obj = listener;
		PluginUtil.handler.sendMessage(failureMsg);
	}

	@Override
	public final void onCheckPluginUpdateSuccess(IPluginUpdateInfo info) {
		// The event carries the plugin name, the current version as text and a detail string of
		// the form url:<update URL>,continue_download:false.
		IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_BEFORE_DOWNLOAD", name, String.valueOf(version), "url:"
				+ info.getURL() + ",continue_download:" + false);
		IBase.DEFAULT.startDownloadTask(new PluginDownloadTask(info, path, name),
				new PluginDownloadListener(name, version, path, info, listener, context));

	}
}
