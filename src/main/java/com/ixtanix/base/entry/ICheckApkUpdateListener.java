package com.ixtanix.base.entry;

/**
 * 检查APK的升级情况的监听器。
 */
public interface ICheckApkUpdateListener {

    /**
     * 检查APK升级成功回调。
     *
     * @param apkUpdateInfo
     */
    void onCheckApkUpdateSuccess(IApkUpdateInfo apkUpdateInfo);

    /**
     * 检查APK升级失败回调。
     *
     * @param errorCode     错误码。
     * @param errorMessage  错误信息。
     */
    void onCheckApkUpdateFaild(int errorCode, String errorMessage);
}
