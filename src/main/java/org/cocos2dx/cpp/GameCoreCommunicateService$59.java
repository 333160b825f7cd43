/*
 * Requests notices for the current game user, sending the "activity" request first and the "game"
 * request second, as two separate messages.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.NoticeProtocol;

final class GameCoreCommunicateService$59
  implements Runnable
{
  @Override
  public final void run()
  {
    SocketClient.send(NoticeProtocol.buildNotice(GameApplication.getInstance().getGameUserId(), "activity"));
    SocketClient.send(NoticeProtocol.buildNotice(GameApplication.getInstance().getGameUserId(), "game"));
  }
}
