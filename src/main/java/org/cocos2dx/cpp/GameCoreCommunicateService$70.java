/*
 * When run, builds an advertisement request for the current game user with AdvProtocol and passes
 * it to SocketClient.send.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.AdvProtocol;
import com.ixtanix.socket.SocketClient;

final class GameCoreCommunicateService$70 implements Runnable {
    @Override
    public final void run() {
        SocketClient.send(AdvProtocol.buildAdvRequest(GameApplication.getInstance().getGameUserId()));
    }
}
