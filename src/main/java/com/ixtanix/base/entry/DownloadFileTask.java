/*
 * Runnable that Base starts on a new thread. When run, it reads the URL, target folder and file
 * name from the task and passes them, with the listener, to DownLoadFileUtil.
 */
package com.ixtanix.base.entry;

import com.ixtanix.base.utils.DownLoadFileUtil;

/**
 * 下载线程模型类。
 */
final class DownloadFileTask implements Runnable {
    private final IDownloadTask task;
    private final IDownloadTaskListener listener;

    DownloadFileTask(IDownloadTask task,
                     IDownloadTaskListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void run() {
        DownLoadFileUtil.downloadFile(task.getURL(), this.listener, task.getTargetLocalFilePath(), task.getFileName());
    }
}
