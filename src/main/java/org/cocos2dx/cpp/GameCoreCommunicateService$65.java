/*
 * Builds a mission-list request for the current game user, choosing the list kind from mode, and
 * hands the message to SocketClient.send when run.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.MissionProtocol;
import com.ixtanix.socket.SocketClient;

final class GameCoreCommunicateService$65 implements Runnable {
    private final int mode;
    
    GameCoreCommunicateService$65(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        // Mode 0 asks for "new" and mode 1 for "normal"; any other mode keeps this initial value,
        // and that value is still sent.
        String byteMission = "";
    	if(this.mode == 0){
    		byteMission = MissionProtocol.buildMissionList(GameApplication.getInstance().getGameUserId(), "new");
    	}else if(this.mode == 1){
    		byteMission = MissionProtocol.buildMissionList(GameApplication.getInstance().getGameUserId(), "normal");
    	}
        SocketClient.send(byteMission);
    }
}
