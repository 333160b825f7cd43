/*
 * Passes the captured info string to the native side through taskInfoCallback, with state 0 and
 * count 1.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$77 implements Runnable {
    private final String info;
    
    GameCoreCommunicateService$77(final String info) {
        this.info = info;
    }
    
    @Override
    public final void run() {
        JniGameCallback.taskInfoCallback(0, this.info, 1);
    }
}
