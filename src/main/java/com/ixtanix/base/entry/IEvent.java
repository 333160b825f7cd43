package com.ixtanix.base.entry;

/**
 * 事件类型。
 */
public interface IEvent {

    /**
     * 应用初始化
     */
    String ASDK_APP_INIT = "ASDK_APP_INIT";

    /**
     * 插件下载之前。
     */
    String ASDK_PLUGIN_BEFORE_DOWNLOAD = "ASDK_PLUGIN_BEFORE_DOWNLOAD";

    /**
     * 插件下载之后。
     */
    String ASDK_PLUGIN_AFTER_DOWNLOAD = "ASDK_PLUGIN_AFTER_DOWNLOAD";

    /**
     * 检查插件升及
     */
    String ASDK_PLUGIN_CHECKUPDATE = "ASDK_PLUGIN_CHECKUPDATE";

    /**
     * 检查APK升及
     */
    String ASDK_APK_CHECKUPDATE = "ASDK_APK_CHECKUPDATE";

    /**
     * 应用崩溃。
     */
    String ASDK_APP_CRASH = "ASDK_APP_CRASH";

    /**
     * 网络代理配置
     */
    String ASDK_NET_PROXY = "ASDK_NET_PROXY";

    /**
     * 服务已创建
     */
    String ASDK_SERVICE_ONCREATE = "ASDK_SERVICE_ONCREATE";

    /**
     * 获取事件名称。
     *
     * @return
     */
    String getName();

    /**
     * 获取扩展数据。
     *
     * @return
     */
    String getExt1();

    /**
     * 获取扩展数据。
     *
     * @return
     */
    String getExt2();

    /**
     * 获取扩展数据。
     *
     * @return
     */
    String getExt3();

}
