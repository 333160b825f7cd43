/*
 * Asks the server for the current game user's group over the socket connection.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;

final class GameCoreCommunicateService$60
  implements Runnable
{
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.myGroupRequest(GameApplication.getInstance().getGameUserId()));
  }
}
