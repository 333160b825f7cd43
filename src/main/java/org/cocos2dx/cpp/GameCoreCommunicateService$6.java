/*
 * Schedules one robot click after a random delay. nextInt(3) gives 0 to 2, so the delay is 1000,
 * 2000 or 3000 ms.
 */
package org.cocos2dx.cpp;

import android.os.Handler;

import java.util.Random;

final class GameCoreCommunicateService$6
  implements Runnable
{
  @Override
  public final void run()
  {
    // new Handler() binds to the calling thread's Looper, so run must execute on a thread that has
    // one.
    new Handler().postDelayed(new GameCoreCommunicateService$6$1(this), (new Random().nextInt(3) + 1) * 1000);
  }
}
