/*
 * Second stage of a delayed robot click: GameCoreCommunicateService$7 posts it after a random
 * delay, and when run it calls GameCoreCommunicateService.robotClick.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$7$1 implements Runnable {
    final GameCoreCommunicateService$7 outer;
    
    GameCoreCommunicateService$7$1(final GameCoreCommunicateService$7 gameCoreCommunicateService$7) {
        this.outer = gameCoreCommunicateService$7;
    }
    
    @Override
    public final void run() {
        GameCoreCommunicateService.robotClick();
    }
}
