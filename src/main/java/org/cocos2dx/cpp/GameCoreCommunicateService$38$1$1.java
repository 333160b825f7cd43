package org.cocos2dx.cpp;

/**
 * Does nothing when run. It is queued after a search that returns results.
 */
final class GameCoreCommunicateService$38$1$1
  implements Runnable
{
  GameCoreCommunicateService$38$1$1(GameCoreCommunicateService$38$1 outer) {}
  
  @Override
  public final void run() {}
}
