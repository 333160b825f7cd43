/*
 * Passes the captured info string unchanged to native code through useSpecialPropInfoCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$24 implements Runnable {
    private final String val$info;

    GameCoreCommunicateService$24(String info) {
        this.val$info = info;
    }

    @Override
    public final void run() {
        JniGameCallback.useSpecialPropInfoCallback(this.val$info);
    }
}
