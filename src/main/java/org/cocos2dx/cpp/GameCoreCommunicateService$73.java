/*
 * Registers GameCoreCommunicateService$73$1 with IMailBase.DEFAULT so that pushed mail values
 * reach the native side.
 */
package org.cocos2dx.cpp;

import com.ixtanix.chatsys.IMailBase;

final class GameCoreCommunicateService$73 implements Runnable {
    @Override
    public final void run() {
        IMailBase.DEFAULT.registPushMailCallBackListener(GameCoreCommunicateService.activity, new GameCoreCommunicateService$73$1(this));
    }
}
