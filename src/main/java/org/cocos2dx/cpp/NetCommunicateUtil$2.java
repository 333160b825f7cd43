/*
 * Maps the result text of the shared static NetCommunicateUtil.gameOverResp to a gameOverCallback
 * code, so that field must be set before this runs.
 */
package org.cocos2dx.cpp;

final class NetCommunicateUtil$2 implements Runnable {
    @Override
    public final void run() {
        // "draw" sends 1, "win" sends 0, and any other text sends 2; the comparison is
        // case-sensitive.
        if (NetCommunicateUtil.gameOverResp.result.equals("draw")) {
            JniGameCallback.gameOverCallback(1);
        }
        else if (NetCommunicateUtil.gameOverResp.result.equals("win")) {
            JniGameCallback.gameOverCallback(0);
        }
        else {
            JniGameCallback.gameOverCallback(2);
        }
    }
}
