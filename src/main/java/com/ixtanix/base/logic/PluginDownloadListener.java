package com.ixtanix.base.logic;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.IDownloadTaskListener;

/**
 * Reacts to the plugin download: failures are reported as an event, success hands off to
 * verification.
 */
final class PluginDownloadListener implements IDownloadTaskListener {

	private PluginCheckUpdate myChecker;
	
	PluginDownloadListener(PluginCheckUpdate checker){
		myChecker=checker;
	}
	@Override
	public final void onDownloadFaild(int error_code,String error_Msg) {
		// The detail string begins with a comma, e.g. ",err_code:3,err_msg:timeout".
		IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_AFTER_DOWNLOAD", myChecker.pluginName, String.valueOf(myChecker.pluginId), ",err_code:"+error_code+",err_msg:"+error_Msg);
	}

	@Override
	public final void onDownloadProcess(long downloaded, long total) {

	}

	@Override
	public final void onDownloadSuccess() {
		//验证与结果
		myChecker.verifyDownloadedPlugin();
	}

}
