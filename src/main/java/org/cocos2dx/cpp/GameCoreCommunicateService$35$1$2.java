/*
 * Reports the captured name to native code through addFriendCallback with status 1.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$35$1$2 implements Runnable {
	final GameCoreCommunicateService$35$1 this$2;
    private final String val$name;

    GameCoreCommunicateService$35$1$2(GameCoreCommunicateService$35$1 this$2,
			String str) {
		this.this$2 = this$2;
		this.val$name = str;
	}

	@Override
	public final void run() {
        JniGameCallback.addFriendCallback(1, this.val$name);
    }
}
