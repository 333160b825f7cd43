/*
 * Converts the manager's current play model into the integer code used by initGameCallback and
 * reports it together with the game time.
 */
package org.cocos2dx.cpp;

import com.ixtanix.findys.PlayModel;

final class GameCoreCommunicateService$78 implements Runnable {
    @Override
    public final void run() {
        // ONEVSONE gives 1, THREEVSTHREE 2, ONEVSTHREE 3, TWOVSTWO 4 and SINGLE 5; a model
        // matching none of these keeps -1.
        int mode = -1;
        if (GameCoreCommunicateService.manager.getPlayModel() == PlayModel.ONEVSONE) {
            mode = 1;
        }
        else if (GameCoreCommunicateService.manager.getPlayModel() == PlayModel.THREEVSTHREE) {
            mode = 2;
        }
        else if (GameCoreCommunicateService.manager.getPlayModel() == PlayModel.ONEVSTHREE) {
            mode = 3;
        }
        else if (GameCoreCommunicateService.manager.getPlayModel() == PlayModel.TWOVSTWO) {
            mode = 4;
        }
        else if (GameCoreCommunicateService.manager.getPlayModel() == PlayModel.SINGLE) {
            mode = 5;
        }
        // The countdown string is always empty here and the round is always 0.
        JniGameCallback.initGameCallback(GameCoreCommunicateService.manager.getGameTime(), mode, "", 0);
    }
}
