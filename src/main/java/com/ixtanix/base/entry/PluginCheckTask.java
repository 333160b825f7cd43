/*
 * Runnable that Base starts on a new thread to run a PluginCheckUpdate check for one plugin name,
 * with no listener.
 */
package com.ixtanix.base.entry;

import com.ixtanix.base.logic.PluginCheckUpdate;

/**
 * 检查插件升级任务。
 */
final class PluginCheckTask implements Runnable {
    private final String pluginName;

    PluginCheckTask(String pluginName) {
        this.pluginName = pluginName;
    }

    @Override
    public final void run() {
        // 检查是否需要升级。
        new PluginCheckUpdate().checkPluginUpdate(pluginName);
    }
}
