/*
 * Answers a "group" invitation with an accept flag that is true only for replyType 0. After the
 * send, run does nothing further for any replyType.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;

final class GameCoreCommunicateService$48
  implements Runnable
{
  /**
   * The user whose invitation is being answered.
   */
  private final String inviterId;
  private final int replyType;
  
  GameCoreCommunicateService$48(String inviterId, int replyType)
  {
    this.inviterId = inviterId;
    this.replyType = replyType;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.acceptRequest(GameApplication.getInstance().getGameUserId(), inviterId, replyType == 0, "group"));
    if (replyType == 0) {}
    while ((replyType != 1) && (replyType == 2)) {
      return;
    }
  }
}
