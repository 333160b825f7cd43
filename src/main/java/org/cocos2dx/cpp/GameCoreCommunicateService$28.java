/*
 * Sends a click-prop message from the current user to the target id that FriendCache.getTargetId
 * returns for id1, with id2 as the third argument.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.BattleProtocol;

final class GameCoreCommunicateService$28 implements Runnable {
    private final int val$id1;
    private final int val$id2;

    GameCoreCommunicateService$28(int id1, int id2) {
        this.val$id1 = id1;
        this.val$id2 = id2;
    }

    @Override
    public final void run() {
        SocketClient.send(BattleProtocol.buildClickProp(GameApplication.getInstance().getGameUserId(), FriendCache.getTargetId(this.val$id1), this.val$id2));
    }
}
