/*
 * Schedules the result report one second later on the calling thread's looper; new Handler()
 * throws if that thread has no looper.
 */
package org.cocos2dx.cpp;

import android.os.Handler;

final class GameCoreCommunicateService$18 implements Runnable {
    private final String val$result;

    GameCoreCommunicateService$18(String result) {
        this.val$result = result;
    }

    @Override
    public final void run() {
        Handler handler = new Handler();
        handler.postDelayed(new GameCoreCommunicateService$18$1(this, this.val$result), 1000);
    }
}
