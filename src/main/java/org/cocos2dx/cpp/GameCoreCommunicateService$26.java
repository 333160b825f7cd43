/*
 * Sends a click-prop message in which the current user is both sender and target, with the
 * captured type as the third argument.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.BattleProtocol;

final class GameCoreCommunicateService$26 implements Runnable {
    private final int val$type;

    GameCoreCommunicateService$26(int type) {
        this.val$type = type;
    }

    @Override
    public final void run() {
        new StringBuilder("===>>>userId=").append(GameApplication.getInstance().getGameUserId());
        SocketClient.send(BattleProtocol.buildClickProp(GameApplication.getInstance().getGameUserId(), GameApplication.getInstance().getGameUserId(), this.val$type));
    }
}
