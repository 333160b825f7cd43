/*
 * Reports game over to native code with the fixed code 0.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$20 implements Runnable {

    @Override
    public final void run() {
        JniGameCallback.gameOverCallback(0);
    }
}
