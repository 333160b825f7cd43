/*
 * Runs after the one-second delay and queues NetCommunicateUtil$1$13$1$1 with the same scores and
 * ranks, so the result callback runs on the Cocos2d-x GL thread.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class NetCommunicateUtil$1$13$1 implements Runnable {
    final NetCommunicateUtil$1$13 parent;
    private final String scores;
    private final String ranks;

    NetCommunicateUtil$1$13$1(NetCommunicateUtil$1$13 this$4, String scores, String ranks) {
        this.parent = this$4;
        this.scores = scores;
        this.ranks = ranks;
    }

    public final void run() {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$13$1$1(this, this.scores, this.ranks));
    }
}
