/*
 * Holds a context and an optional listener so that Base can run the app-active upload through
 * UploadManager on a new thread, not the caller's.
 */
package com.ixtanix.base.entry;

import android.content.Context;

import com.ixtanix.base.logic.UploadManager;

/**
 * 用于应用活跃的线程模型。
 */
final class AppActiveReportTask implements Runnable {
    private final Context context;
    private final IReportAppActiveListener listener;

    AppActiveReportTask(Context context, IReportAppActiveListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        UploadManager.uploadAppActive(this.context, this.listener);
    }
}
