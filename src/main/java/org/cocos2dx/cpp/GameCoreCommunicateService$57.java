/*
 * Sends a continue-1v1 request for the current game user over the socket connection.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MatchProtocol2;

final class GameCoreCommunicateService$57
  implements Runnable
{
  @Override
  public final void run()
  {
    SocketClient.send(MatchProtocol2.goOn1v1Request(GameApplication.getInstance().getGameUserId()));
  }
}
