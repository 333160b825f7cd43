/*
 * Starts a delete-friend request for the captured name on behalf of the current user, with a
 * listener whose only action is to show a toast.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;

final class GameCoreCommunicateService$36 implements Runnable {
    private final String val$name;

    GameCoreCommunicateService$36(String name) {
        this.val$name = name;
    }

    @Override
    public final void run() {
        IGFBase.DEFAULT.deleteGF(GameCoreCommunicateService.activity, this.val$name, GameApplication.getInstance().getGameUserId(), new GameCoreCommunicateService$36$1(this));
    }
}
