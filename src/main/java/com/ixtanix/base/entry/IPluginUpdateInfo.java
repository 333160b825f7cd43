package com.ixtanix.base.entry;

/**
 * 可以升级的插件实体。
 */
public interface IPluginUpdateInfo {

    // 插件版本号。
    int getVer();

    // 插件包的下载URL。
    String getURL();

    // 插件的名称。
    String getName();

    // 插件的说明。
    String getNote();

    /**
     * 返回Reload标志位。
     * @return
     */
    boolean isReload();

    /**
     * 返回重启标志位。
     * @return
     */
    boolean isRestart();
}
