/*
 * Sends one battle click message over the socket. The message is built from the current game user
 * id and the index given at construction.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.BattleProtocol;

final class GameCoreCommunicateService$4
  implements Runnable
{
  private final int clickIndex;
  
  GameCoreCommunicateService$4(int clickIndex)
  {
    this.clickIndex = clickIndex;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(BattleProtocol.buildClickObj(GameApplication.getInstance().getGameUserId(), clickIndex));
  }
}
