/*
 * Builds the position JSON string and hands it to native code through startGameCallback.
 */
package org.cocos2dx.cpp;

import com.ixtanix.findys.PositionUtil;

final class GameCoreCommunicateService$12 implements Runnable {

    @Override
    public final void run() {
        String positions = PositionUtil.getPositionJsonStr();
        JniGameCallback.startGameCallback(positions);
    }
}
