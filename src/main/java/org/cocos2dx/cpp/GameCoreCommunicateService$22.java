/*
 * Passes the captured result string unchanged to native code through useSpecialPropInfoCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$22 implements Runnable {
    private final String val$result;

    GameCoreCommunicateService$22(String result) {
        this.val$result = result;
    }

    @Override
    public final void run() {
        JniGameCallback.useSpecialPropInfoCallback(this.val$result);
    }
}
