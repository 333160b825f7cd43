/*
 * Cancels a "vs" exchange with otherUserId. Types 0 and 2 send the current user in both the second
 * and third arguments and the other user fourth. Type 1 puts otherUserId third and the current
 * user fourth. Types 0 and 1 also show a toast, and any other value sends nothing.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$49
  implements Runnable
{
  private final int cancelType;
  private final String otherUserId;
  
  GameCoreCommunicateService$49(int cancelType, String otherUserId)
  {
    this.cancelType = cancelType;
    this.otherUserId = otherUserId;
  }
  
  @Override
  public final void run()
  {
    if (cancelType == 0)
    {
      SocketClient.send(SocialProtocol.cancelRequest(GameApplication.getInstance().getGameUserId(), GameApplication.getInstance().getGameUserId(), otherUserId, "vs"));
      // Toast saying the user cancelled the battle invitation.
      IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "你取消了对战邀请", -16711936);
    }
    else if (cancelType == 1)
    {
      SocketClient.send(SocialProtocol.cancelRequest(GameApplication.getInstance().getGameUserId(), otherUserId, GameApplication.getInstance().getGameUserId(), "vs"));
      // Toast saying the user cancelled the battle.
      IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "你取消了对战", -16711936);
    }
    else if (cancelType == 2)
    {
      // Sends the same message as type 0 but shows no toast.
      SocketClient.send(SocialProtocol.cancelRequest(GameApplication.getInstance().getGameUserId(), GameApplication.getInstance().getGameUserId(), otherUserId, "vs"));
    }
  }
}
