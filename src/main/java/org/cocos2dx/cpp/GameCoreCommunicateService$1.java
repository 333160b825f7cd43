/*
 * Reports the manager's current game time to native code through initGameCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$1 implements Runnable {

    @Override
    public final void run() {
        int grade = GameCoreCommunicateService.manager.getGameTime();
        JniGameCallback.initGameCallback(grade, 1, "", 0);
    }
}
