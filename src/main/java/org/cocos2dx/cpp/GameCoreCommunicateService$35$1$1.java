/*
 * Reports the captured name to native code through addFriendCallback with status 0.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$35$1$1 implements Runnable {
	final GameCoreCommunicateService$35$1 this$2;
    private final String val$name;

    GameCoreCommunicateService$35$1$1(GameCoreCommunicateService$35$1 this$2,
			String str) {
		this.this$2 = this$2;
		this.val$name = str;
	}

	@Override
	public final void run() {
        JniGameCallback.addFriendCallback(0, this.val$name);
    }
}
