package com.ixtanix.base.entry;

/**
 * 报告应用活跃情况的监听器。
 */
public interface IReportAppActiveListener {
    // 呈现成功状态。
    int REPORT_RESULT_SUCCESS = 0;
    // 呈现失败。
    int REPORT_RESULT_FAILURE = 1;

    /**
     * 上报应用活跃日志。
     *
     * @param result 0 表示成功。 1表示失败。
     */
    void onReportResult(int result);
}
