/*
 * Reports mail state to the native side as mailInfoCallback(0, 0). GameCoreCommunicateService$72$1
 * queues it onto the GL thread once the mail page is dismissed.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$72$1$1 implements Runnable {
    final GameCoreCommunicateService$72$1 outer;
    
    GameCoreCommunicateService$72$1$1(final GameCoreCommunicateService$72$1 gameCoreCommunicateService$72$1) {
        this.outer = gameCoreCommunicateService$72$1;
    }
    
    @Override
    public final void run() {
        JniGameCallback.mailInfoCallback(0, 0);
    }
}
