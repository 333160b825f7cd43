/*
 * Passes the captured result string to taskInfoCallback with code 0 and a final argument of 0.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$34 implements Runnable {
    private final String val$result;

    GameCoreCommunicateService$34(String result) {
        this.val$result = result;
    }

    @Override
    public final void run() {
        JniGameCallback.taskInfoCallback(0, this.val$result, 0);
    }
}
