/*
 * Reports the shared hintIndex2 value to native code through hintCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$14 implements Runnable {

    @Override
    public final void run() {
        JniGameCallback.hintCallback(GameCoreCommunicateService.hintIndex2);
    }
}
