/*
 * Hides or re-shows the passport dialog on GameCoreCommunicateService.activity, depending on mode.
 */
package org.cocos2dx.cpp;

import com.ixtanix.passport.sdk.IPassPort;

final class GameCoreCommunicateService$75 implements Runnable {
    private final int mode;
    private final int flag;
    
    GameCoreCommunicateService$75(final int mode, final int flag) {
        this.mode = mode;
        this.flag = flag;
    }
    
    @Override
    public final void run() {
        // Mode 0 hides the dialog and every other mode re-shows it. The boolean is true only when
        // flag is 1, so a flag of 2 behaves like 0.
        if (this.mode == 0) {
            IPassPort.DEFAULT.HiddenDialog(GameCoreCommunicateService.activity);
        }
        else {
            IPassPort.DEFAULT.reShowDialog(GameCoreCommunicateService.activity, this.flag == 1);
        }
    }
}
