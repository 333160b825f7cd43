/*
 * Drives a plugin update on the device. checkPluginUpdate chooses the plugin directory, promotes a
 * leftover _tmp jar and starts a PluginCheckThread. The reply fills pluginInfo and fileName, then
 * checkForUpdate either reuses a matching local jar or starts a download, and
 * verifyDownloadedPlugin checks the jar and records its version in SharedPreferences. pluginDir,
 * fileName, pluginName, pluginId and pluginInfo are mutable state shared across these steps, so a
 * second check on the same instance overwrites them.
 */
package com.ixtanix.base.logic;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtanix.base.bean.PluginInfoDown;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckPluginUpdateListener;
import com.ixtanix.base.ndk.PluginInfo;
import com.ixtanix.base.utils.BasicUtil;
import com.ixtanix.base.utils.CmmnFiles;
import com.ixtanix.base.utils.CryptUtil;
import com.ixtanix.base.utils.DownLoadFileUtil;
import com.ixtanix.base.utils.FileUtils;
import com.ixtanix.base.utils.MobileNetworkUtils;
import com.ixtanix.base.utils.MyLog;

import java.io.File;

public final class PluginCheckUpdate {

	/**
	 * 记录当前版本的共享参数名
	 */
	public static final String SHARED_PREFERENCES_NAME = "plugins_ver";

	private static String TAG = "PluginCheckUpdate";
	/**
	 * Joined to fileName by plain string concatenation in checkForUpdate and
	 * verifyDownloadedPlugin. It needs a trailing separator for those paths to land inside the
	 * directory.
	 */
	String pluginDir;
	String fileName;
	String pluginName;
	/**
	 * Receives the version argument given to checkPluginUpdate, and here it is used only as an
	 * event argument.
	 */
	long pluginId;
	/**
	 * Filled by PluginCheckListener from the server reply, and set to null when that reply cannot
	 * be parsed.
	 */
	PluginInfoDown pluginInfo = new PluginInfoDown();

	/**
	 * 验证插件
	 */
	static PluginInfo verifyJar(String jarPath) {
		MyLog.i("verifyJar path:", jarPath);
		return CryptUtil.jarVarify(jarPath);
	}

	/**
	 * 根据检查请求得到的结果,进行更新处理
	 */
	void checkForUpdate() {
		MyLog.i(TAG, "CHECK_UPDATE_SUCCESS");
		/*
		 * CHECK_UPDATE_SUCCESS成功
		 */
		PluginInfo info = null;
		// If verification throws, the jar is deleted. Either way, a jar without verified info
		// falls through to the download branch below.
		File jarFile = new File(pluginDir + fileName);
		if (jarFile.exists()) {
			try {
				info = verifyJar(jarFile.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
				jarFile.delete();
			}
		}
		if (jarFile.exists() && info != null) {
			// A verified local jar whose version differs from the server's plgVer leads to neither
			// a download nor a verification.
			if (info.ver == pluginInfo.plgVer) {
				MyLog.w(TAG, "check update has new, but local exist\n\t"
						+ jarFile.getAbsolutePath());
				verifyDownloadedPlugin();
			}
		} else if (pluginInfo.isNew && pluginInfo.loadUrl.length() > 0) {
			String pluginUrl = pluginInfo.loadUrl;
			PluginDownloadListener downloadListener = new PluginDownloadListener(this);

			// Offline, no download is attempted; only an event records the skipped attempt.
			if (MobileNetworkUtils.isNetAvailable(IBase.DEFAULT.getContext())) {
				/* 触发下载插件事件 */
				IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_BEFORE_DOWNLOAD",
						pluginName, String.valueOf(pluginId), "url:"
								+ pluginUrl + ",continue_download:"
								+ false);
				/* 开启下载插件线程 */
				DownLoadFileUtil.downloadFile(pluginUrl, downloadListener,
						pluginDir, fileName);
			} else {
				/* 触发下载插件事件 */
				IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_BEFORE_DOWNLOAD",
						pluginName, String.valueOf(pluginId), "url:"
								+ pluginUrl + ",faild:NO_NET");
			}

		} else {
			MyLog.i(TAG, "no update be checked!");
		}
	}

	private void startCheckRequest(String pluginName, long pluginId,
			ICheckPluginUpdateListener listener) {
		Thread t = new PluginCheckThread(this, pluginName, pluginId, listener);
		t.start();
	}

	private static void replaceWithTmpFile(String pluginPath, String name) {
		String jarPath = new File(pluginPath, name).getAbsolutePath();
		// Example: plugin "foo" at stored version 2 gives "foo_2.jar", and an existing
		// "foo_2.jar_tmp" replaces it. Nothing happens when no tmp file exists.
		String tmpJarPath = jarPath + "_tmp";
		File tmpFile = new File(tmpJarPath);

		if (tmpFile.isFile()) {
			File originFile = new File(jarPath);
			if (originFile.isFile()) {
				// File.renameTo does not reliably overwrite an existing target, so the old jar is
				// removed first.
				originFile.delete();
			}
			tmpFile.renameTo(originFile);
		}
	}

	/**
	 * 验证已下载的插件是否可以使用
	 */
	final void verifyDownloadedPlugin() {
		MyLog.i(TAG, "DOWNLOAD_PLUGIN_SUCCESS");
		/*
		 * DOWNLOAD_PLUGIN_SUCCESS成功获取到插件
		 */
		/* 触发下载插件事件 */
		IBase.DEFAULT.triggerEvent("ASDK_PLUGIN_AFTER_DOWNLOAD", pluginName,
				String.valueOf(pluginId), "success");
		PluginInfo info = null;
		try {
			File jarFile = new File(pluginDir + fileName);
			info = verifyJar(jarFile.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (info != null) {
			final String name;
			// The version is stored under the part of the jar's embedded name before the first
			// underscore, so "foo_3" is stored as "foo". A name with no underscore is used whole.
			if (!info.name.equals("") && info.name.contains("_")) {

				name = info.name.split("_")[0];
			} else {
				name = info.name;
			}
			/** 保存当前版本 */
			setLastPluginVer(IBase.DEFAULT.getContext(), name,
					pluginInfo.plgVer);
			MyLog.i(TAG, "VERIFY_PLUGIN_SUCCESS");
		} else {
			MyLog.i(TAG, "VERIFY_PLUGIN_FAILURE");
		}
	}

	/**
	 * 获取本地保存的插件最新版本号
	 * 
	 * @param name
	 *            插件的包名
	 */
	public static int getLastPluginVer(Context context, String name) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Returns 0 when nothing has been stored for this name, so file lookups then use
		// "name_0.jar".
		int lastPluginName = sharedPreferences.getInt(name, 0);
		MyLog.i(TAG, "getLastPluginName(" + name + ")=" + lastPluginName);
		return lastPluginName;
	}

	/**
	 * 记录本地插件的最新版本号，必需是与文件对应
	 */
	public static void setLastPluginVer(Context context, String name, int ver) {
		MyLog.i(TAG, "setLastPluginName(" + name + "," + ver + ")");
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(name, ver);
		// commit writes synchronously, so the new version is saved before the method returns.
		editor.commit();
	}

	/**
	 * 由于没有具体插件信息，只能传入包名称
	 * 
	 * @param pluginName
	 */
	public final void checkPluginUpdate(String pluginName) {

		// Builds the name from the plugin name plus the last stored version, for example "foo_3".
		// If foo_3.jar verifies, its embedded version is sent to the server as the current
		// version; if the jar is missing or invalid, 0 is sent.
		String name = pluginName
				+ "_"
				+ PluginCheckUpdate.getLastPluginVer(IBase.DEFAULT.getContext(),
						pluginName);
		PluginInfo info = null;
		if ("".equals(name)) {
			checkPluginUpdate(null, pluginName, 0, null);
		} else {
			String pluginPath = name + ".jar";
			String dir = pluginDir;
			// pluginDir stays null until a check on this instance sets it. In that case the
			// default directory is computed here but not stored.
			if (dir == null) {
				dir = defaultPluginDir(IBase.DEFAULT.getContext());
			}
			File jarFile = new File(dir + pluginPath);
			if (jarFile.exists()) {
				try {
					info = verifyJar(jarFile.getAbsolutePath());// 获取jar包文件中的相关信息
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (info != null) {// 如果插件存在则获取版本号再检查是否更新
				long currentPluginVer = info.ver;
				checkPluginUpdate(null, pluginName, currentPluginVer, null);
			} else {
				checkPluginUpdate(null, pluginName, 0, null);
			}
		}

	}

	/**
	 * 
	 * 使用默认提供插件存放路径
	 * 
	 * @param pluginName
	 * @param pluginId
	 */
	public final void checkPluginUpdate(String savePath, String pluginName,
			long pluginId, ICheckPluginUpdateListener listener) {

		this.pluginName = pluginName;
		this.pluginId = pluginId;

		/* 创建更新插件的线程 */
		if (pluginName == null || pluginName.length() <= 0) {
			return;
		}

		Context context = IBase.DEFAULT.getContext();
		int lastVer = getLastPluginVer(context, pluginName);
		String name = pluginName + "_" + lastVer;

		String pluginPath = name + ".jar";

		// A caller-supplied savePath becomes the directory used by every later step of this check.
		if (savePath != null) {
			pluginDir = savePath;
		} else {
			pluginDir = defaultPluginDir(context);
		}

		File pluginFile = new File(pluginDir);
		FileUtils.createDir(pluginFile);
		// Promotes a leftover tmp jar for the last stored version before the new check starts.
		replaceWithTmpFile(pluginDir, pluginPath);
		// The request runs on a new thread, so this method returns at once. The results come back
		// through PluginCheckListener.
		Thread t = new PluginCheckThread(this, pluginName, pluginId, listener);
		t.start();

	}

	/**
	 * The plugins folder on the SD card when it has more than 4 MB free, else the app's private one.
	 */
	private static String defaultPluginDir(Context context) {
		// The directory is chosen on each call, so the result can change as card availability and
		// free space change.
		if (CmmnFiles.isSDcardAvailable()
				&& CmmnFiles.getSDcardStortageLeft() > 4194304) {
			return BasicUtil.PLUGINS_DIR_PATH;
		}
		return FileUtils.getDirPathInPrivate(context, "plugins");
	}
}
