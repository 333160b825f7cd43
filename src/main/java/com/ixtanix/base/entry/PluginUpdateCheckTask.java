/*
 * Runnable that Base starts on a new thread to check one plugin against its current version and
 * report through the listener.
 */
package com.ixtanix.base.entry;

import com.ixtanix.base.logic.PluginCheckUpdate;

/**
 * 插件升级类。
 */
final class PluginUpdateCheckTask implements Runnable {
    private final String pluginName;
    private final long curVer;
    private final ICheckPluginUpdateListener listener;

    PluginUpdateCheckTask(String pluginName, long curVer, ICheckPluginUpdateListener listener) {
        this.pluginName = pluginName;
        this.curVer = curVer;
        this.listener = listener;
    }

    /**
     * Passes null first, then the plugin name, current version and listener, to a new
     * PluginCheckUpdate.
     */
    @Override
    public final void run() {
        // 检查是否需要升级。
        new PluginCheckUpdate().checkPluginUpdate(null, this.pluginName, this.curVer, this.listener);
    }
}
