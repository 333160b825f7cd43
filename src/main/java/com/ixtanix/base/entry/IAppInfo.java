package com.ixtanix.base.entry;

import java.util.Set;

/**
 * 應用信息。
 */
public interface IAppInfo {

    /**
     * 获取主应用APP ID。
     *
     * @return
     */
    int getAppId();

    /**
     * 获取应用名称。
     *
     * @return
     */
    String getAppName();

    /**
     * 获取渠道ID。
     *
     * @return
     */
    String getChannelId();

    /**
     * 文件ID。
     *
     * @return
     */
    int getFileId();

    /**
     * 获取可用的主应用配置的键名称。
     *
     * @return 主应用配置的键名称的Set collection。
     */
    Set getKeys();

    /**
     * 获取应用包名称。
     *
     * @return
     */
    String getPackageName();

    /**
     * 获取主应用配置的值。
     *
     * @param key 要获取的值的键名称。
     * @return
     */
    Object getValue(String key);

    /**
     * 获取应用版本名称。
     *
     * @return
     */
    String getVerName();

    /**
     * 获取应用版本号码。
     *
     * @return
     */
    int getVerNumber();

}
