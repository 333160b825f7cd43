/*
 * Runnable that forwards a title and message, captured at construction, to
 * JniGameCallback.resultCallback behind the two literal arguments 1 and 1.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$3 implements Runnable {
    
    private final String resultTitle;
    private final String resultMessage;
    
    NetCommunicateUtil$3(final String val$resultTitle, final String val$resultMessage) {
        this.resultTitle = val$resultTitle;
        this.resultMessage = val$resultMessage;
    }
    
    @Override
    public final void run() {
        JniGameCallback.resultCallback(1, 1, this.resultTitle, this.resultMessage);
    }
}
