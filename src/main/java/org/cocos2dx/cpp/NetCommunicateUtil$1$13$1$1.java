/*
 * This is the last step of the delayed result chain; it calls resultCallback with 1, 1 and the
 * scores and ranks strings unchanged.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$1$13$1$1 implements Runnable {
    final NetCommunicateUtil$1$13$1 parent;
    private final String scores;
    private final String ranks;

    NetCommunicateUtil$1$13$1$1(NetCommunicateUtil$1$13$1 this$3, String scores, String ranks) {
        this.parent = this$3;
        this.scores = scores;
        this.ranks = ranks;
    }

    public final void run() {
        JniGameCallback.resultCallback(1, 1, this.scores, this.ranks);
    }
}
