/*
 * Reports an index captured at construction to native code through hintCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$16 implements Runnable {
    private final int val$index;

    GameCoreCommunicateService$16(int index) {
        this.val$index = index;
    }

    @Override
    public final void run() {
        JniGameCallback.hintCallback(this.val$index);
    }
}
