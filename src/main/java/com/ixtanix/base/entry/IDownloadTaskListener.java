package com.ixtanix.base.entry;

/**
 * 下载任务回调接口。
 */
public interface IDownloadTaskListener {
    /**
     * 下载失败。
     *
     * @param errorCode    错误吗。
     * @param errorMessage 错误信息。
     */
    void onDownloadFaild(int errorCode, String errorMessage);

    /**
     * 下载进度。
     *
     * @param processValue 当前下载进度。
     * @param totalValue   总着。
     */
    void onDownloadProcess(long processValue, long totalValue);

    /**
     * 下载成功完成。
     */
    void onDownloadSuccess();
}
