/*
 * Runs GameCoreCommunicateService.robotClick when the delayed post fires.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$6$1
  implements Runnable
{
  GameCoreCommunicateService$6$1(GameCoreCommunicateService$6 outer) {}
  
  @Override
  public final void run()
  {
    GameCoreCommunicateService.robotClick();
  }
}
