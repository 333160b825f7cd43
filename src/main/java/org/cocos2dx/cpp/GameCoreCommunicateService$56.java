/*
 * Passes opponentInfo to the native side with an empty second argument. It then loads the head
 * icon for slot 1 from a fixed user id string with an empty icon and mode 1.
 */
package org.cocos2dx.cpp;

final class GameCoreCommunicateService$56
  implements Runnable
{
  private final String opponentInfo;
  
  GameCoreCommunicateService$56(String opponentInfo)
  {
    this.opponentInfo = opponentInfo;
  }
  
  @Override
  public final void run()
  {
    JniGameCallback.opponentInfoCallback(opponentInfo, "");
    DownLoadUtil.loadHeadIcon(1, "爱情买卖", "", 1);
  }
}
