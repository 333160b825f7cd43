/*
 * Opens the mail page on GameCoreCommunicateService.activity and registers
 * GameCoreCommunicateService$72$1 to handle its dismissal.
 */
package org.cocos2dx.cpp;

import com.ixtanix.chatsys.IMailBase;

// 邮件
final class GameCoreCommunicateService$72 implements Runnable {
    @Override
    public final void run() {
        IMailBase.DEFAULT.showMailPage(GameCoreCommunicateService.activity, new GameCoreCommunicateService$72$1(this));
    }
}
