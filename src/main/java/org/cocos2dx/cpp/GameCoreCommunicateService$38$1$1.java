package org.cocos2dx.cpp;

/**
 * Passes the search hits to the native side, as the friend list is passed. It is queued after a
 * search that returns results.
 */
final class GameCoreCommunicateService$38$1$1
  implements Runnable
{
  private final String friends;

  GameCoreCommunicateService$38$1$1(GameCoreCommunicateService$38$1 outer, String friends) {
    this.friends = friends;
  }
  
  @Override
  public final void run() {
    JniGameCallback.friendsInfoCallback(friends);
  }
}
