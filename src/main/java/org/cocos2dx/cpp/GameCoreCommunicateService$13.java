/*
 * Reports the shared hintIndex1 value to native code through hintCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$13 implements Runnable {

    @Override
    public final void run() {
        JniGameCallback.hintCallback(GameCoreCommunicateService.hintIndex1);
    }
}
