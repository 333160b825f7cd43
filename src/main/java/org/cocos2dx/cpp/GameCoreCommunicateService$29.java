/*
 * Maps a captured result code to a mall category and sends a mall request for the current user.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MallProtocol;

final class GameCoreCommunicateService$29 implements Runnable {
    private final int val$result;

    GameCoreCommunicateService$29(int result) {
        this.val$result = result;
    }

    @Override
    public final void run() {
        // A result of 1 asks for "special", 2 for "gold" and 3 for "normal"; any other value sends
        // nothing.
        if (this.val$result == 1) {
            new StringBuilder("===>>>userId=").append(GameApplication.getInstance().getGameUserId());
            SocketClient.send(MallProtocol.buildMall(GameApplication.getInstance().getGameUserId(), "special"));
        } else if (this.val$result == 2) {
            SocketClient.send(MallProtocol.buildMall(GameApplication.getInstance().getGameUserId(), "gold"));
        } else if (this.val$result == 3) {
            SocketClient.send(MallProtocol.buildMall(GameApplication.getInstance().getGameUserId(), "normal"));
        }
    }
}
