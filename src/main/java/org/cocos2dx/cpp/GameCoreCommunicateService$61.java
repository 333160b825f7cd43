/*
 * Sends a leave-group request for the current game user. It passes the stored groupId and position
 * to leftGroupRequest as given.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;

final class GameCoreCommunicateService$61
  implements Runnable
{
  private final int groupId;
  private final int position;
  
  GameCoreCommunicateService$61(int groupId, int position)
  {
    this.groupId = groupId;
    this.position = position;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.leftGroupRequest(GameApplication.getInstance().getGameUserId(), groupId, position));
  }
}
