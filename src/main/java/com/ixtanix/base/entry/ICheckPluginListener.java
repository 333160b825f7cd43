package com.ixtanix.base.entry;

/**
 * 检查插件升级回调类。
 */
public interface ICheckPluginListener {
    // 默认操作。
    int FLAG_DEFAULT = 0;
    // Reload操作。
    int FLAG_RELOAD = 1;
    // Restart操作。
    int FLAG_RESTART = 2;

    /**
     * 检查插件升级完成时回调。
     *
     * @param upgraded  是否升级！
     * @param exitCode  退出码。
     */
    void onCheckComplete(boolean upgraded, int exitCode);
}
