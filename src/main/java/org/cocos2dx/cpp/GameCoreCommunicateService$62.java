/*
 * Sends a request to form a group between the current game user and partnerId.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;

final class GameCoreCommunicateService$62
  implements Runnable
{
  private final String partnerId;
  
  GameCoreCommunicateService$62(String partnerId)
  {
    this.partnerId = partnerId;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.makeGroupRequest(GameApplication.getInstance().getGameUserId(), partnerId));
  }
}
