/*
 * Sends a buy request for the current user, passing the captured result value to buildBuy as its
 * second argument; it is posted to the activity's UI thread.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MallProtocol;

final class GameCoreCommunicateService$30$1 implements Runnable {
	final GameCoreCommunicateService$30 this$1;
    private final int val$result;

    GameCoreCommunicateService$30$1(GameCoreCommunicateService$30 this$1,
			int i) {
		this.this$1 = this$1;
		this.val$result = i;
	}

	@Override
	public final void run() {
        SocketClient.send(MallProtocol.buildBuy(GameApplication.getInstance().getGameUserId(), this.val$result));
    }
}
