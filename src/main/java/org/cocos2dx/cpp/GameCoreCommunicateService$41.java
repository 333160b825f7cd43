/*
 * Sends an invitation of type "alliance2" from the current game user to targetUserId over the
 * socket connection.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;

final class GameCoreCommunicateService$41
  implements Runnable
{
  /**
   * The user who receives the invitation.
   */
  private final String targetUserId;
  
  GameCoreCommunicateService$41(String targetUserId)
  {
    this.targetUserId = targetUserId;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.inviteRequest(GameApplication.getInstance().getGameUserId(), targetUserId, "alliance2"));
  }
}
