/*
 * Compares the player's find count with the robot's and reports one of three codes through
 * gameOverCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$17 implements Runnable {

    @Override
    public final void run() {
        // Example: counts of 5 against 3 give 0, 3 against 5 give 2, and 4 against 4 give 1.
        if (GameCoreCommunicateService.mFindNum == GameCoreCommunicateService.robotFindNum) {
            JniGameCallback.gameOverCallback(1);
        } else if (GameCoreCommunicateService.mFindNum > GameCoreCommunicateService.robotFindNum) {
            JniGameCallback.gameOverCallback(0);
        } else {
            JniGameCallback.gameOverCallback(2);
        }
    }
}
