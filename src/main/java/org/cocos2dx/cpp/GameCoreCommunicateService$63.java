/*
 * Sends a sign-in status check for the current game user.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SignInCodec;

final class GameCoreCommunicateService$63
  implements Runnable
{
  @Override
  public final void run()
  {
    SocketClient.send(SignInCodec.buildCheckSign(GameApplication.getInstance().getGameUserId()));
  }
}
