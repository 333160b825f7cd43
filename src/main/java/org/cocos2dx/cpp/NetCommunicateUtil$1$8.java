/*
 * Runnable carrying a game-prop-info string from construction to
 * JniGameCallback.gamePropInfoCallback, which receives it unchanged when run.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$8 implements Runnable {
    private final String gamePropInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$8(final NetCommunicateUtil$1 this$1, final String val$gamePropInfo) {
        this.this$1 = this$1;
        this.gamePropInfo = val$gamePropInfo;
    }
    
    @Override
    public final void run() {
        JniGameCallback.gamePropInfoCallback(this.gamePropInfo);
    }
}
