/*
 * Delivers the captured result string to native code through resultCallback, with the first two
 * arguments both 1 and an empty final string.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$18$1$1 implements Runnable {
	final GameCoreCommunicateService$18$1 this$2;
    private final String val$result;

    GameCoreCommunicateService$18$1$1(GameCoreCommunicateService$18$1 this$2,
			String str) {
		this.this$2 = this$2;
		this.val$result = str;
	}

	@Override
	public final void run() {
        JniGameCallback.resultCallback(1, 1, this.val$result, "");
    }
}
