/*
 * Runnable forwarding a captured EventResult to singleReportDataCallback with the leading constant
 * 2 and its desc text.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.EventResult;

final class NetCommunicateUtil$1$69 implements Runnable {
    
    private final EventResult singleReport;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$69(final NetCommunicateUtil$1 this$1, final EventResult val$singleReport) {
        this.this$1 = this$1;
        this.singleReport = val$singleReport;
    }
    
    @Override
    public final void run() {
        // Status is 0 when result is true and 1 otherwise; only the leading constant separates
        // this from NetCommunicateUtil$1$66 and $1$68.
        JniGameCallback.singleReportDataCallback(2, this.singleReport.result ? 0 : 1, this.singleReport.desc);
    }
}
