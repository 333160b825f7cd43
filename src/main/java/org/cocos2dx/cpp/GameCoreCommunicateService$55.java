/*
 * Sends a single-hall request for the current game user over the socket connection.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.MatchProtocol2;

final class GameCoreCommunicateService$55
  implements Runnable
{
  @Override
  public final void run()
  {
    SocketClient.send(MatchProtocol2.singleHallRequest(GameApplication.getInstance().getGameUserId()));
  }
}
