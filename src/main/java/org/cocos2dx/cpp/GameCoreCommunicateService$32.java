package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SingleGameCodec;

final class GameCoreCommunicateService$32 implements Runnable {
    private final int val$indexOne;
    private final int val$indexThree;
    private final int val$indexTwo;
    private final int val$num;
    private final int val$propId;
    private final int val$type;

    /**
     * Argument order is indexOne, indexThree, indexTwo, propId, type, num.
     */
    GameCoreCommunicateService$32(int i, int i2, int i3, int i4, int i5, int i6) {
        this.val$indexOne = i;
        this.val$indexThree = i2;
        this.val$indexTwo = i3;
        this.val$propId = i4;
        this.val$type = i5;
        this.val$num = i6;
    }

    @Override
    public final void run() {
        // Only a limited number of prop reports are sent
        GameCoreCommunicateService.reportTimes++;
        // The counter rises before the check, so calls 1 to 9 send and the tenth onward are
        // dropped.
        if (GameCoreCommunicateService.reportTimes < 10) {
            // Indices go out three before two: 4, 6, 5 give "1-4|3-6|2-5".
            SocketClient.send(SingleGameCodec.buildPropReport(GameApplication.getInstance().getGameUserId(), this.val$propId, this.val$type, this.val$num, "1-" + this.val$indexOne + "|3-" + this.val$indexThree + "|2-" + this.val$indexTwo));
        }
    }
}
