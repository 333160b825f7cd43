/*
 * Sends a mission receive message for the current game user. The two integers captured at
 * construction are passed to MissionProtocol.buildReceive in the order they were given.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.MissionProtocol;
import com.ixtanix.socket.SocketClient;

final class GameCoreCommunicateService$66 implements Runnable {
    private final int firstValue;
    private final int secondValue;
    
    GameCoreCommunicateService$66(final int firstValue, final int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
    
    @Override
    public final void run() {
        SocketClient.send(MissionProtocol.buildReceive(GameApplication.getInstance().getGameUserId(), this.firstValue, this.secondValue));
    }
}
