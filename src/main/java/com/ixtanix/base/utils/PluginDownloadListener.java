/*
 * Handles the result of one plugin download. Failure and success both fire an
 * ASDK_PLUGIN_AFTER_DOWNLOAD event with the plugin name and id, and progress is ignored. On
 * success it builds the jar path and passes it to NativeUtils.A. If a PluginInfo comes back it
 * records the new version, otherwise it deletes the jar. It then posts a message carrying the
 * check listener to PluginUtil.handler.
 */
package com.ixtanix.base.utils;

import android.content.Context;
import android.os.Message;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckPluginListener;
import com.ixtanix.base.entry.IDownloadTaskListener;
import com.ixtanix.base.entry.IPluginUpdateInfo;
import com.ixtanix.base.logic.PluginCheckUpdate;
import com.ixtanix.base.ndk.NativeUtils;
import com.ixtanix.base.ndk.PluginInfo;

import java.io.File;

final class PluginDownloadListener implements IDownloadTaskListener {
	private final IPluginUpdateInfo updateInfo;
	private final long pluginId;
	private final String pluginName;
	private final String saveDir;
	private final ICheckPluginListener checkListener;
	private final Context context;

	PluginDownloadListener(String pluginName, long pluginId, String saveDir,
			IPluginUpdateInfo updateInfo, ICheckPluginListener checkListener,
			Context context) {
		super();
		this.pluginName = pluginName;
		this.pluginId = pluginId;
		this.saveDir = saveDir;
		this.updateInfo = updateInfo;
		this.checkListener = checkListener;
		this.context = context;
	}

	@Override
	public final void onDownloadFaild(int errCode, String errMsg) {
		IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_AFTER_DOWNLOAD", pluginName,
				String.valueOf(pluginId), ",err_code:" + errCode + ",err_msg:"
						+ errMsg);
	}

	@Override
	public final void onDownloadProcess(long downloadBytes, long downloadTotal) {
	}

	@Override
	public final void onDownloadSuccess() {
		IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_AFTER_DOWNLOAD", pluginName,
				String.valueOf(pluginId), "success");
		// The path is saveDir/name_version.jar, so saveDir /data/plugins, name chat and version 3
		// give /data/plugins/chat_3.jar.
		String oldSavePath = saveDir + "/" + pluginName + "_"
				+ updateInfo.getVer() + ".jar";
		PluginInfo pluginInfo = NativeUtils.A(oldSavePath);
		Message msg = new Message();
		msg.what = 0;
		msg.obj = checkListener;
		// Reload is checked first, so arg1 is 1 when both flags are set; with neither set, arg1
		// keeps its default of 0.
		if (updateInfo.isReload()) {
			msg.arg1 = 1;
		} else if (updateInfo.isRestart()) {
			msg.arg1 = 2;
		}
		if (pluginInfo != null) {
			PluginCheckUpdate.setLastPluginVer(context, pluginName,
					updateInfo.getVer());
		} else {
			// 如果不可用的话，应该删除掉.
			new File(oldSavePath).delete();
		}
		// The message is posted whether the jar was kept or deleted.
		PluginUtil.handler.sendMessage(msg);
	}

}
