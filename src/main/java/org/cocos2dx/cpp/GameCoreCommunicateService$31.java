/*
 * Sends a single-game init message for the current user through the socket client.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SingleGameCodec;

final class GameCoreCommunicateService$31 implements Runnable {

    @Override
    public final void run() {
        SocketClient.send(SingleGameCodec.buildSingleInit(GameApplication.getInstance().getGameUserId()));
    }
}
