/*
 * Passes the captured allTaskInfo string to taskInfoCallback with code 0 and a final argument of
 * 0.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$3 implements Runnable {
    private final String val$allTaskInfo;

    GameCoreCommunicateService$3(String allTaskInfo) {
        this.val$allTaskInfo = allTaskInfo;
    }

    @Override
    public final void run() {
        JniGameCallback.taskInfoCallback(0, this.val$allTaskInfo, 0);
    }
}
