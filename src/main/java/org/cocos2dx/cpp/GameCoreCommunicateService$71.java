/*
 * Opens the chat page on GameCoreCommunicateService.activity through IChatBase.DEFAULT, passing 0
 * as the second argument.
 */
package org.cocos2dx.cpp;

import com.ixtanix.chatsys.IChatBase;

// 聊天
final class GameCoreCommunicateService$71 implements Runnable {
    @Override
    public final void run() {
        IChatBase.DEFAULT.showChatPage(GameCoreCommunicateService.activity, 0);
    }
}
