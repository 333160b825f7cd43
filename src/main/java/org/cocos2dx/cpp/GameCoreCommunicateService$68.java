/*
 * When run, builds an exit-game message for the current game user with MatchCodec and passes it to
 * SocketClient.send.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.MatchCodec;
import com.ixtanix.socket.SocketClient;

final class GameCoreCommunicateService$68 implements Runnable {
    @Override
    public final void run() {
        SocketClient.send(MatchCodec.buildExitGame(GameApplication.getInstance().getGameUserId()));
    }
}
