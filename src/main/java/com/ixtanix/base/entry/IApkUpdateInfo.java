package com.ixtanix.base.entry;

/**
 *
 * APK升级信息模型。
 */
public interface IApkUpdateInfo {
    // 获取升级后的版本。
    int getVer();

    //  获取升级的apk的大小。
    int getSize();

    // 获取升级后的apk的MD5。
    String getMd5();

    // 获取升级APK的下载地址。
    String getURL();

    // 获取升级说明。
    String getNote();

    // 指示升级后，是否要退出程序。
    boolean isRestart();
}
