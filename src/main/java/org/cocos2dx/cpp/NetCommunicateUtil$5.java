package org.cocos2dx.cpp;

import com.android.a.b.AppStartInfo;
import com.ixtanix.socket.SocketClient;

final class NetCommunicateUtil$5 implements Runnable {
    @Override
    public final void run() {
        new StringBuilder("===>>>enterId=").append(AppStartInfo.channelId);
        // Sends the login using the application user id together with AppStartInfo.channelId.
        SocketClient.sendLogin(GameApplication.getInstance().getGameUserId(), AppStartInfo.channelId);
    }
}
