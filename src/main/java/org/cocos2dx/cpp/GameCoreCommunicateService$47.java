/*
 * Answers an "alliance3" invitation. The accept flag sent is true only for replyType 0. After the
 * send, replyType 2 shows a not-enough-coins toast, while 0, 1 and other values show nothing.
 */
package org.cocos2dx.cpp;

import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$47
  implements Runnable
{
  private final String inviterId;
  private final int replyType;
  
  GameCoreCommunicateService$47(String inviterId, int replyType)
  {
    this.inviterId = inviterId;
    this.replyType = replyType;
  }
  
  @Override
  public final void run()
  {
    SocketClient.send(SocialProtocol.acceptRequest(GameApplication.getInstance().getGameUserId(), inviterId, replyType == 0, "alliance3"));
    // Runs after the reply is sent, so it only chooses whether to show the toast.
    if ((replyType != 0) && (replyType != 1))
    {
      if (replyType == 2) {
        IPassPort.DEFAULT.showToast(GameCoreCommunicateService.activity, "金币不足，去商城购买吧", -65536);
      }
    }
    else {
      return;
    }
  }
}
