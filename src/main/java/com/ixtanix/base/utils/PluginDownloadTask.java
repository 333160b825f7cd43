/*
 * Describes a plugin download for IBase.DEFAULT.startDownloadTask. The URL comes from the update
 * info and the file goes to the given directory, and with resuming off each download starts from
 * the beginning.
 */
package com.ixtanix.base.utils;

import com.ixtanix.base.entry.IDownloadTask;
import com.ixtanix.base.entry.IPluginUpdateInfo;

/**
 * 插件下载任务
 */
final class PluginDownloadTask implements IDownloadTask {
	private final IPluginUpdateInfo info;
	private final String targetPath;
	private final String name;

	PluginDownloadTask(IPluginUpdateInfo info, String targetPath, String name) {
		super();
		this.info = info;
		this.targetPath = targetPath;
		this.name = name;
	}

	@Override
	public final String getFileName() {
		// Builds name_version.jar, so name foo and version 7 give foo_7.jar. This is the pattern
		// PluginUtil.findLatestPluginJar parses when it picks a local plugin.
		return name + "_" + info.getVer() + ".jar";
	}

	@Override
	public final String getTargetLocalFilePath() {
		return targetPath;
	}

	@Override
	public final String getURL() {
		return info.getURL();
	}

	@Override
	public final boolean isResumeAble() {
		return false;
	}

}
