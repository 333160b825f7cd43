/*
 * Sends a sign-in request for the current game user. The signData string is passed to SignInCodec
 * as given.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SignInCodec;

final class GameCoreCommunicateService$64
  implements Runnable
{
  private final String signData;
  
  GameCoreCommunicateService$64(String signData)
  {
    this.signData = signData;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SignInCodec.buildSignIn(GameApplication.getInstance().getGameUserId(), signData));
  }
}
