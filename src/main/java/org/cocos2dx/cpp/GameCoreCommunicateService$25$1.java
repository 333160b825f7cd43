/*
 * Sets the shared beFroze flag back to false each time it runs.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$25$1 implements Runnable {
	final GameCoreCommunicateService$25 this$1;

    GameCoreCommunicateService$25$1(GameCoreCommunicateService$25 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public final void run() {
        GameCoreCommunicateService.beFroze = false;
    }
}
