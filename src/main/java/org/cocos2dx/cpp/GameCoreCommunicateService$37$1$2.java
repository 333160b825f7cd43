/*
 * Reports an empty friends string to native code through friendsInfoCallback, with no captured
 * data.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$37$1$2 implements Runnable {
	final GameCoreCommunicateService$37$1 this$2;

    GameCoreCommunicateService$37$1$2(GameCoreCommunicateService$37$1 this$2) {
		this.this$2 = this$2;
	}

	@Override
	public final void run() {
        JniGameCallback.friendsInfoCallback("");
    }
}
