/*
 * Schedules GameCoreCommunicateService.robotClick after a random delay of one to three whole
 * seconds.
 */
package org.cocos2dx.cpp;

import android.os.Handler;

import java.util.Random;

final class GameCoreCommunicateService$7 implements Runnable {
    @Override
    public final void run() {
        // nextInt(3) yields 0, 1 or 2, so the delay is 1000, 2000 or 3000 ms. new Handler() binds
        // to the running thread's Looper, which must exist.
        new Handler().postDelayed(new GameCoreCommunicateService$7$1(this), (new Random().nextInt(3) + 1) * 1000);
    }
}
