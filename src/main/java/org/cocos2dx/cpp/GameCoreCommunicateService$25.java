package org.cocos2dx.cpp;

import android.os.Handler;

final class GameCoreCommunicateService$25 implements Runnable {

    @Override
    public final void run() {
        // Clear the frozen state after five seconds
        Handler handler = new Handler();
        // Resets are never cancelled, so an earlier reset can end a later freeze.
        handler.postDelayed(new GameCoreCommunicateService$25$1(this), 5000);
    }
}
