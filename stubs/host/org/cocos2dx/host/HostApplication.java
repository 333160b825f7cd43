/*
 * The host's application, standing in for the device the app starts on: the stand-in servers are up
 * before GameApplication starts (its start-up uploads the device info), as the real servers are.
 * robolectric.properties names it.
 */
package org.cocos2dx.host;

import com.ixtanix.base.server.BaseHttpServer;
import com.ixtanix.socket.server.GameServer;

import org.cocos2dx.cpp.GameApplication;

public class HostApplication extends GameApplication {
    @Override
    public void onCreate() {
        GameServer.startOnce(this);
        BaseHttpServer.startOnce(this);
        super.onCreate();
    }
}
