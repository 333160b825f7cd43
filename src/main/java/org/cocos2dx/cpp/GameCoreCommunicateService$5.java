/*
 * Reports a click result to the native side with the clicker, the goods' position, id and type,
 * and the slot.
 */
package org.cocos2dx.cpp;

import com.ixtanix.findys.Goods;

final class GameCoreCommunicateService$5
  implements Runnable
{
  private final int clicker;
  private final Goods goods;
  private final int slot;
  
  GameCoreCommunicateService$5(int clicker, Goods goods, int slot)
  {
    this.clicker = clicker;
    this.goods = goods;
    this.slot = slot;
  }
  
  @Override
  public final void run()
  {
    // Adds one to the slot, so slot 0 is reported as 1.
    JniGameCallback.clickResultCallback(clicker, goods.getPosIndex(), goods.getId(), slot + 1, goods.getType());
  }
}
