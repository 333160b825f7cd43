/*
 * Runnable forwarding a captured EventResult to singleReportDataCallback with the leading constant
 * 1 and the desc text unchanged.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.EventResult;

final class NetCommunicateUtil$1$68 implements Runnable {
    
    private final EventResult singleReport;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$68(final NetCommunicateUtil$1 this$1, final EventResult val$singleReport) {
        this.this$1 = this$1;
        this.singleReport = val$singleReport;
    }
    
    @Override
    public final void run() {
        // result true becomes status 0 and false becomes 1, the same mapping used by
        // NetCommunicateUtil$1$66 and $1$69.
        JniGameCallback.singleReportDataCallback(1, this.singleReport.result ? 0 : 1, this.singleReport.desc);
    }
}
