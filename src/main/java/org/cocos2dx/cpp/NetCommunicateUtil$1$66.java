/*
 * Runnable that reports a captured EventResult to the native side through
 * singleReportDataCallback, tagged with the leading constant 0.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.EventResult;

final class NetCommunicateUtil$1$66 implements Runnable {
    
    private final EventResult singleReport;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$66(final NetCommunicateUtil$1 this$1, final EventResult val$singleReport) {
        this.this$1 = this$1;
        this.singleReport = val$singleReport;
    }
    
    @Override
    public final void run() {
        // Success maps to 0 and failure to 1; NetCommunicateUtil$1$68 and $1$69 make the same call
        // with 1 and 2 as the first argument.
        JniGameCallback.singleReportDataCallback(0, this.singleReport.result ? 0 : 1, this.singleReport.desc);
    }
}
