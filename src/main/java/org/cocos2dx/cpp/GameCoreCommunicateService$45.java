/*
 * Supplies an AIListener whose operate callback does nothing at all.
 */
package org.cocos2dx.cpp;

import com.ixtanix.findys.AIListener;

final class GameCoreCommunicateService$45
  implements AIListener
{
  @Override
  public final void operate() {}
}
