/*
 * Sends a donation request from the current game user to targetUserId. The donation JSON object is
 * passed to SocialProtocol unchanged.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;

import org.json.JSONObject;

final class GameCoreCommunicateService$54
  implements Runnable
{
  private final String targetUserId;
  /**
   * Donation details, held by reference and passed to donateRequest exactly as given.
   */
  private final JSONObject donation;
  
  GameCoreCommunicateService$54(String targetUserId, JSONObject donation)
  {
    this.targetUserId = targetUserId;
    this.donation = donation;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.donateRequest(GameApplication.getInstance().getGameUserId(), targetUserId, donation));
  }
}
