/*
 * Turns the rank result string into a gameOverCallback code: "draw" gives 1, "win" gives 0, and
 * any other value gives 2.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.RankResult;

final class NetCommunicateUtil$1$11 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final RankResult response;

    NetCommunicateUtil$1$11(NetCommunicateUtil$1 this$2, RankResult rankResp) {
        this.parent = this$2;
        this.response = rankResp;
    }

    public final void run() {
        // The result is compared by calling equals on it, so it must be non-null here.
        if (this.response.result.equals("draw")) {
            JniGameCallback.gameOverCallback(1);
        } else if (this.response.result.equals("win")) {
            JniGameCallback.gameOverCallback(0);
        } else {
            JniGameCallback.gameOverCallback(2);
        }
    }
}
