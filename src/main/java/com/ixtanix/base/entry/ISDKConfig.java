package com.ixtanix.base.entry;

/**
 * 配置接口。
 */
public interface ISDKConfig {
    /**
     * 是否调试模式。
     *
     * @return 是否调试模式。
     */
    boolean isDebug();

    /**
     * 获取int类型配置值。
     *
     * @param key          key值。
     * @param defaultValue 默认值。
     * @return
     */
    int getInt(String key, int defaultValue);

    /**
     * 获取String类型配置值。
     *
     * @param key          key值。
     * @param defaultValue 默认值。
     * @return
     */
    String getString(String key, String defaultValue);


    /**
     * 获取boolean类型配置值。
     *
     * @param key          key值。
     * @param defaultValue 默认值。
     * @return
     */
    boolean getBoolean(String key, boolean defaultValue);
}
