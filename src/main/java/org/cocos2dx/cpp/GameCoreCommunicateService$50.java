/*
 * Cancels an "alliance2" exchange with otherUserId. Types 0 and 2 send the current user second and
 * third and otherUserId fourth. Type 1 swaps the last two. Types 0 and 1 show a 2v2 toast, and any
 * other value sends nothing.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$50
  implements Runnable
{
  private final int cancelType;
  private final String otherUserId;
  
  GameCoreCommunicateService$50(int cancelType, String otherUserId)
  {
    this.cancelType = cancelType;
    this.otherUserId = otherUserId;
  }
  
  @Override
  public final void run()
  {
    if (cancelType == 0)
    {
      SocketClient.send(SocialProtocol.cancelRequest(GameApplication.getInstance().getGameUserId(), GameApplication.getInstance().getGameUserId(), otherUserId, "alliance2"));
      // Toast saying the user cancelled the 2v2 battle invitation. Execution then reaches the
      // type-2 check, which is false here.
      IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "你取消了2v2对战邀请", -16711936);
    }
    else if (cancelType == 1)
    {
      SocketClient.send(SocialProtocol.cancelRequest(GameApplication.getInstance().getGameUserId(), otherUserId, GameApplication.getInstance().getGameUserId(), "alliance2"));
      IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "你取消了2v2对战", -16711936);
      // Returns so that type 1 sends exactly one message.
      return;
    }
    if (cancelType == 2) {
      // Sends the same message as type 0 but shows no toast.
      SocketClient.send(SocialProtocol.cancelRequest(GameApplication.getInstance().getGameUserId(), GameApplication.getInstance().getGameUserId(), otherUserId, "alliance2"));
    }
  }
}
