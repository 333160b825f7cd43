/*
 * Runnable that passes a captured GameInfo2's game time, hint and find count to
 * JniGameCallback.initGameCallback.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.GameInfo2;

final class NetCommunicateUtil$1$67 implements Runnable {
    
    private final GameInfo2 initGame;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$67(final NetCommunicateUtil$1 this$1, final GameInfo2 val$initGame) {
        this.this$1 = this$1;
        this.initGame = val$initGame;
    }
    
    @Override
    public final void run() {
        // The second argument is the literal 2 rather than a GameInfo2 field, so every call made
        // here sends the same value.
        JniGameCallback.initGameCallback(this.initGame.gameTime, 2, this.initGame.gameHint, this.initGame.findNum);
    }
}
