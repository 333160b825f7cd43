/*
 * Starts the game on the native side by passing the JSON string from
 * PositionUtil.getPositionJsonStr to startGameCallback.
 */
package org.cocos2dx.cpp;

import com.ixtanix.findys.PositionUtil;

final class GameCoreCommunicateService$79 implements Runnable {
    @Override
    public final void run() {
        JniGameCallback.startGameCallback(PositionUtil.getPositionJsonStr());
    }
}
