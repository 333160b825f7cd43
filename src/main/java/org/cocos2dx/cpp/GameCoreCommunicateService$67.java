/*
 * Sends a sign-up request for the current game user, choosing the protocol builder by mode.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.MatchProtocol;
import com.ixtanix.protocol.MatchProtocol2;
import com.ixtanix.socket.SocketClient;

final class GameCoreCommunicateService$67 implements Runnable {
    private final int mode;
    
    GameCoreCommunicateService$67(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void run() {
    	// Mode 1 uses MatchProtocol2's 1v1 request and mode 2 uses MatchProtocol with an empty
    	// second argument; any other mode sends nothing.
    	if(this.mode == 1){
    		SocketClient.send(MatchProtocol2.sign1v1Request(GameApplication.getInstance().getGameUserId()));	
    	}else if(this.mode == 2){
    		SocketClient.send(MatchProtocol.buildSignRequest(GameApplication.getInstance().getGameUserId(),""));
    		
    	}
    }
}
