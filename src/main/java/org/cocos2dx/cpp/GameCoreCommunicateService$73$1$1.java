/*
 * Forwards a pushed mail value to the native side as mailInfoCallback(1, value).
 * GameCoreCommunicateService$73$1 captures the value, and this Runnable runs on the GL thread.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$73$1$1 implements Runnable {
    final GameCoreCommunicateService$73$1 outer;
    private final int value;
    
    GameCoreCommunicateService$73$1$1(final GameCoreCommunicateService$73$1 outer, final int value) {
        this.outer = outer;
        this.value = value;
    }
    
    @Override
    public final void run() {
        JniGameCallback.mailInfoCallback(1, this.value);
    }
}
