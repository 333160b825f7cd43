/*
 * Requests friend-service messages for a given userId and refreshes prop messages when the reply
 * arrives.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;

final class GameCoreCommunicateService$39
  implements Runnable
{
  /**
   * The userId passed to getGFMsg. It is not necessarily the current game user.
   */
  private final String userId;
  
  GameCoreCommunicateService$39(String userId)
  {
    this.userId = userId;
  }
  
  @Override
  public final void run()
  {
    IGFBase.DEFAULT.getGFMsg(GameCoreCommunicateService.activity, userId, new GameCoreCommunicateService$39$1(this));
  }
}
