/*
 * Runnable that Base starts on a new thread during init, in the APP process only, so the
 * device-info upload through UploadManager runs off the calling thread.
 */
package com.ixtanix.base.entry;

import android.content.Context;

import com.ixtanix.base.logic.UploadManager;

/**
 * 设备信息处理线程类。
 */
final class DeviceInfoUploadTask implements Runnable {
    /**
     * 在接口中使用的上下文对象。
     */
    private final Context context;

    /**
     * 构造函数。
     *
     * @param context 上下文对象。
     */
    DeviceInfoUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // 执行上传。
        UploadManager.uploadDeviceInfo(this.context);
    }
}
