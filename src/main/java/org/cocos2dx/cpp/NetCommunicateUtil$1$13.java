/*
 * Starts the delayed result chain by posting NetCommunicateUtil$1$13$1 to run after 1000 ms.
 */
package org.cocos2dx.cpp;

import android.os.Handler;

final class NetCommunicateUtil$1$13 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final String scores;
    private final String ranks;

    NetCommunicateUtil$1$13(NetCommunicateUtil$1 this$2, String scores, String ranks) {
        this.parent = this$2;
        this.scores = scores;
        this.ranks = ranks;
    }

    public final void run() {
        // A Handler with no arguments binds to the calling thread's Looper, so run must be called
        // on a thread that has one.
        new Handler().postDelayed(new NetCommunicateUtil$1$13$1(this, this.scores, this.ranks), 1000);
    }
}
