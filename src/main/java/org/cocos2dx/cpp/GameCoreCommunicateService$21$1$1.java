/*
 * Delivers the captured result string to native code through resultCallback, with first arguments
 * 1 and 0 and an empty final string.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$21$1$1 implements Runnable {
	final GameCoreCommunicateService$21$1 this$2;
    private final String val$result;

    GameCoreCommunicateService$21$1$1(GameCoreCommunicateService$21$1 this$2,
			String str) {
		this.this$2 = this$2;
		this.val$result = str;
	}

	@Override
	public final void run() {
        JniGameCallback.resultCallback(1, 0, this.val$result, "");
    }
}
