/*
 * Falls back to realLogin(0) only when the platform share reports failure. A successful share does
 * nothing here.
 */
package org.cocos2dx.cpp;

import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$53$1
  implements IPassPort.onPlatFromShareListener
{
  GameCoreCommunicateService$53$1(GameCoreCommunicateService$53 outer) {}
  
  @Override
  public final void onPlatFromShare(boolean shared)
  {
    if (!shared) {
      GameBaseCommunicateService.realLogin(0);
    }
  }
}
