/*
 * Notifies the native side through finishOneTaskCallback that one task finished.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$9 implements Runnable {
    @Override
    public final void run() {
        JniGameCallback.finishOneTaskCallback();
    }
}
