/*
 * Runs a friend search for the current game user. It passes the stored keyword and mode straight
 * to searchGFList, and the results are handled by the listener.
 */
package org.cocos2dx.cpp;

import com.ixtanix.gfsys.IGFBase;

final class GameCoreCommunicateService$38
  implements Runnable
{
  private final String keyword;
  private final int mode;
  
  GameCoreCommunicateService$38(String keyword, int mode)
  {
    this.keyword = keyword;
    this.mode = mode;
  }
  
  @Override
  public final void run()
  {
    IGFBase.DEFAULT.searchGFList(GameCoreCommunicateService.activity, GameApplication.getInstance().getGameUserId(), keyword, mode, new GameCoreCommunicateService$38$1(this));
  }
}
