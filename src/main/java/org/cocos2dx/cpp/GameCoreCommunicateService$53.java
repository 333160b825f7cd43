/*
 * Starts a platform share for the current login type with an empty text argument. A failed share
 * then leads to a login.
 */
package org.cocos2dx.cpp;

import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$53
  implements Runnable
{
  @Override
  public final void run()
  {
    IPassPort.DEFAULT.SharePlatFrom(GameCoreCommunicateService.activity, GameBaseCommunicateService.getLoginType(), "", new GameCoreCommunicateService$53$1(this));
  }
}
