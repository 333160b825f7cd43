/*
 * Read-only view of a parsed plugin update, handed to a caller's listener. Every getter reads the
 * wrapped PluginInfoDown at call time, so later changes to that object show through.
 */
package com.ixtanix.base.logic;

import com.ixtanix.base.bean.PluginInfoDown;
import com.ixtanix.base.entry.IPluginUpdateInfo;

final class PluginUpdateInfo implements IPluginUpdateInfo {

	private final PluginInfoDown pluginInfo;

	PluginUpdateInfo(PluginInfoDown info) {
		this.pluginInfo = info;
	}

	@Override
	public final String getName() {
		return this.pluginInfo.plgName;
	}

	@Override
	public final String getNote() {
		// No note is kept for plugins, so this always returns null.
		return null;
	}

	@Override
	public final String getURL() {
		return this.pluginInfo.loadUrl;
	}

	@Override
	public final int getVer() {
		return this.pluginInfo.plgVer;
	}

	@Override
	public final boolean isReload() {
		return this.pluginInfo.reload;
	}

	@Override
	public final boolean isRestart() {
		return this.pluginInfo.restart;
	}
}
