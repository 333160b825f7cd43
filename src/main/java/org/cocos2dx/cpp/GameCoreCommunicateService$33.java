/*
 * Sends a single-game event for the current user; cmd 0, 1 and 2 pick start, pause and guide, and
 * any other value sends nothing.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SingleGameCodec;

final class GameCoreCommunicateService$33 implements Runnable {
    private final int val$cmd;
    private final int val$indexOne;
    private final int val$indexThree;
    private final int val$indexTwo;
    private final int val$mode;

    GameCoreCommunicateService$33(int cmd, int mode, int indexOne, int indexThree, int indexTwo) {
        this.val$cmd = cmd;
        this.val$mode = mode;
        this.val$indexOne = indexOne;
        this.val$indexThree = indexThree;
        this.val$indexTwo = indexTwo;
    }

    @Override
    public final void run() {
        if (this.val$cmd == 0) {
            // Start carries a fixed props string and leaves the counter alone, so start events are
            // never limited.
            SocketClient.send(SingleGameCodec.buildSingleEvent(GameApplication.getInstance().getGameUserId(), "start", this.val$mode, "1-0|2-0|3-0"));
        } else if (this.val$cmd == 1) {
            // Pause and guide events share one report counter
            GameCoreCommunicateService.reportPauseTimes++;
            // The counter is raised before the test, so from a start of 0 only the first two pause
            // or guide events taken together are sent.
            if (GameCoreCommunicateService.reportPauseTimes < 3) {
                // Index order in the string is one, three, two; indexes 4, 1, 0 give
                // "1-4|3-1|2-0".
                String express = "1-" + this.val$indexOne + "|3-" + this.val$indexThree + "|2-" + this.val$indexTwo;
                SocketClient.send(SingleGameCodec.buildSingleEvent(GameApplication.getInstance().getGameUserId(), "pause", this.val$mode, express));
            }
        } else if (this.val$cmd == 2) {
            GameCoreCommunicateService.reportPauseTimes++;
            if (GameCoreCommunicateService.reportPauseTimes < 3) {
                String express = "1-" + this.val$indexOne + "|3-" + this.val$indexThree + "|2-" + this.val$indexTwo;
                SocketClient.send(SingleGameCodec.buildSingleEvent(GameApplication.getInstance().getGameUserId(), "guide", this.val$mode, express));
            }
        }
    }
}
