/*
 * Passes the captured metarialsCountInfo string unchanged to native code through
 * createMetarialsCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$2 implements Runnable {
    private final String val$metarialsCountInfo;

    GameCoreCommunicateService$2(String metarialsCountInfo) {
        this.val$metarialsCountInfo = metarialsCountInfo;
    }

    @Override
    public final void run() {
        JniGameCallback.createMetarialsCallback(this.val$metarialsCountInfo);
    }
}
