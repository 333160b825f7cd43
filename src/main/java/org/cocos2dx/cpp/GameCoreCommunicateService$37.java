/*
 * Asks the friend service for the current game user's friend list (with 0 as the third argument)
 * and handles the reply in the listener.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;

final class GameCoreCommunicateService$37
  implements Runnable
{
  @Override
  public final void run()
  {
    IGFBase.DEFAULT.getGFList(GameCoreCommunicateService.activity, GameApplication.getInstance().getGameUserId(), 0, new GameCoreCommunicateService$37$1(this));
  }
}
