package com.ixtanix.base.entry;

/**
 * 上报异常信息的回调。
 */
public interface IReportExceptionCallback {
    /**
     * 上报异常。
     *
     * @param exceptionMsg 异常信息。
     */
    void onReportException(String exceptionMsg);
}
