/*
 * Runnable that Base starts on a new thread to run PluginCheckUpdate's four-argument check with a
 * plugin name, path string, timeout and listener.
 */
package com.ixtanix.base.entry;

import com.ixtanix.base.logic.PluginCheckUpdate;

/**
 * 插件升级状态检查线程模型。
 *
 */
final class PluginDownloadCheckTask implements Runnable {
    private final String pluginName;
    private final String pluginPath;
    private final long timeout;
    private final ICheckPluginUpdateListener listener;

    PluginDownloadCheckTask(String pluginName, String pluginPath, long timeout, ICheckPluginUpdateListener listener) {
        this.pluginName = pluginName;
        this.pluginPath = pluginPath;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A fresh PluginCheckUpdate on each run; the listener is passed straight through and
        // nothing is kept after the call.
        new PluginCheckUpdate().checkPluginUpdate(this.pluginName,
                this.pluginPath, this.timeout, this.listener);
    }
}
