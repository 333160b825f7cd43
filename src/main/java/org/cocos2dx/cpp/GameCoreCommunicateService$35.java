/*
 * Starts an add-friend request for the captured name on behalf of the current user, passing a
 * listener that reports the outcome along with the captured result.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;

final class GameCoreCommunicateService$35 implements Runnable {
    private final String val$name;
    private final int val$result;

    GameCoreCommunicateService$35(String name, int result) {
        this.val$name = name;
        this.val$result = result;
    }

    @Override
    public final void run() {
        IGFBase.DEFAULT.addGF(GameCoreCommunicateService.activity, this.val$name, GameApplication.getInstance().getGameUserId(), new GameCoreCommunicateService$35$1(this, this.val$result, this.val$name));
    }
}
