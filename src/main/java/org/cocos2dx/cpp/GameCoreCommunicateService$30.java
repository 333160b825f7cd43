/*
 * Listens for a token check: when the callback passes true it posts a buy request to the UI
 * thread, and when it passes false it calls realLogin(5) instead.
 */
package org.cocos2dx.cpp;

import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$30 implements IPassPort.OnLoginTokenInvaildListener {
    private final int val$result;

    GameCoreCommunicateService$30(int result) {
        this.val$result = result;
    }

    @Override
    public final void onTokenInvaild(boolean tokenInvaild) {
        if (tokenInvaild) {
            GameCoreCommunicateService.activity.runOnUiThread(new GameCoreCommunicateService$30$1(this, this.val$result));
        } else {
            GameBaseCommunicateService.realLogin(5);
        }
    }
}
