/*
 * Runnable that passes a captured task-info string to JniGameCallback.taskInfoCallback, placed
 * between the literal integers 0 and 0.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$81 implements Runnable {
    
    private final String taskInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$81(final NetCommunicateUtil$1 this$1, final String val$taskInfo) {
        this.this$1 = this$1;
        this.taskInfo = val$taskInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.taskInfoCallback(0, this.taskInfo, 0);
    }
}
