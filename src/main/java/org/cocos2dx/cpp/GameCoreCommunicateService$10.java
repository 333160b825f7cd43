/*
 * Forwards a captured code and info string to native code through taskInfoCallback, with the third
 * argument fixed at 1.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$10 implements Runnable {
    private final int val$code;
    private final String val$info;

    GameCoreCommunicateService$10(int code, String info) {
        this.val$code = code;
        this.val$info = info;
    }

    @Override
    public final void run() {
        JniGameCallback.taskInfoCallback(this.val$code, this.val$info, 1);
    }
}
