/*
 * Sends an invitation of type "vs" from the current game user to targetUserId over the socket
 * connection.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;

final class GameCoreCommunicateService$40
  implements Runnable
{
  /**
   * The user who receives the invitation.
   */
  private final String targetUserId;
  
  GameCoreCommunicateService$40(String targetUserId)
  {
    this.targetUserId = targetUserId;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.inviteRequest(GameApplication.getInstance().getGameUserId(), targetUserId, "vs"));
  }
}
