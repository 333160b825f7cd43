package com.ixtanix.base.entry;

/**
 * 下载任务类。
 */
public interface IDownloadTask {
    // 获取文件保存的目标文件夹路径。
    String getTargetLocalFilePath();

    // 获取本地文件名称，仅仅是文件名，不含目录路径。
    String getFileName();

    // 获取下载url。
    String getURL();

    // 是否支持断点。
    boolean isResumeAble();
}
