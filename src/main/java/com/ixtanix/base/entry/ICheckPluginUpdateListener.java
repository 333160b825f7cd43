package com.ixtanix.base.entry;

/**
 * 插件升级检查状态监听器。
 */
public interface ICheckPluginUpdateListener {
    /**
     * 成功启动下载着用。
     *
     * @param pluginUpdateInfo 插件升级信息模型。
     */
    void onCheckPluginUpdateSuccess(IPluginUpdateInfo pluginUpdateInfo);

    /**
     * 检查插件升级失败时回调。
     *
     * @param errorCode 错误码！
     * @param errorMsg  错误详情。
     */
    void onCheckPluginUpdateFaild(int errorCode, String errorMsg);
}
