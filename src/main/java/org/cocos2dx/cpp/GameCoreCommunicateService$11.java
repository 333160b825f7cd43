/*
 * Sets the shared useHintProp flag, then sends a click-prop message where the current user is both
 * sender and target, with prop type 1.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.BattleProtocol;

final class GameCoreCommunicateService$11 implements Runnable {

    @Override
    public final void run() {
        GameCoreCommunicateService.useHintProp = true;
        SocketClient.send(BattleProtocol.buildClickProp(GameApplication.getInstance().getGameUserId(), GameApplication.getInstance().getGameUserId(), 1));
    }
}
