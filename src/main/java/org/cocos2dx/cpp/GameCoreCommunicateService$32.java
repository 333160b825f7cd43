/*
 * Reports three index values with a mission id, rank and time over the socket, sending only while
 * a shared report counter stays below ten.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SingleGameCodec;

final class GameCoreCommunicateService$32 implements Runnable {
    private final int val$indexOne;
    private final int val$indexThree;
    private final int val$indexTwo;
    private final int val$time;
    private final int val$missionId;
    private final int val$rank;

    /**
     * Argument order is indexOne, indexThree, indexTwo, missionId, rank, time.
     */
    GameCoreCommunicateService$32(int indexOne, int indexThree, int indexTwo, int missionId, int rank, int time) {
        this.val$indexOne = indexOne;
        this.val$indexThree = indexThree;
        this.val$indexTwo = indexTwo;
        this.val$missionId = missionId;
        this.val$rank = rank;
        this.val$time = time;
    }

    @Override
    public final void run() {
        // Only a limited number of prop reports are sent
        GameCoreCommunicateService.reportTimes++;
        // The counter rises before the test, so from a start of 0 calls one to nine send and the
        // tenth and later calls do not.
        if (GameCoreCommunicateService.reportTimes < 10) {
            // The props string lists index one, then three, then two; for example indexes 2, 0, 1
            // give "1-2|3-0|2-1".
            SocketClient.send(SingleGameCodec.buildPropReport(GameApplication.getInstance().getGameUserId(), this.val$missionId, this.val$rank, this.val$time, "1-" + this.val$indexOne + "|3-" + this.val$indexThree + "|2-" + this.val$indexTwo));
        }
    }
}
