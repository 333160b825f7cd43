/*
 * Passes the captured friends string unchanged to native code through friendsInfoCallback.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$37$1$1 implements Runnable {
	final GameCoreCommunicateService$37$1 this$2;
    private final String val$friends;

    GameCoreCommunicateService$37$1$1(GameCoreCommunicateService$37$1 this$2,
			String str) {
		this.this$2 = this$2;
		this.val$friends = str;
	}

	@Override
	public final void run() {
        JniGameCallback.friendsInfoCallback(this.val$friends);
    }
}
