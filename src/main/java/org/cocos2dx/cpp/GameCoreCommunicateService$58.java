/*
 * Sends a restart-1v1 request for the current game user over the socket connection.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MatchProtocol2;

final class GameCoreCommunicateService$58
  implements Runnable
{
  @Override
  public final void run()
  {
    SocketClient.send(MatchProtocol2.restart1v1Request(GameApplication.getInstance().getGameUserId()));
  }
}
