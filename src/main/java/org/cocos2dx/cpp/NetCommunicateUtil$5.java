package org.cocos2dx.cpp;

import com.android.a.b.a_2;
import com.ixtanix.socket.SocketClient;

final class NetCommunicateUtil$5 implements Runnable {
    @Override
    public final void run() {
        new StringBuilder("===>>>enterId=").append(a_2.n);
        // Sends the login using the application user id together with a_2.n.
        SocketClient.sendLogin(GameApplication.getInstance().getGameUserId(), a_2.n);
    }
}
