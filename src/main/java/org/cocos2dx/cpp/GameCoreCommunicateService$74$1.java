/*
 * Tells the native side that chat was closed by calling JniGameCallback.chatClose.
 * GameCoreCommunicateService$74 queues it onto the GL thread.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$74$1 implements Runnable {
    final GameCoreCommunicateService$74 outer;
    
    GameCoreCommunicateService$74$1(final GameCoreCommunicateService$74 gameCoreCommunicateService$74) {
        this.outer = gameCoreCommunicateService$74;
    }
    
    @Override
    public final void run() {
        JniGameCallback.chatClose();
    }
}
