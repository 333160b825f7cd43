/*
 * Runnable that maps a captured ActionResult's success flag to JniGameCallback.buildMeetsCallback,
 * sending 0 on success and 1 otherwise; actionId is not used.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.ActionResult;

final class NetCommunicateUtil$1$47 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final ActionResult result;

    NetCommunicateUtil$1$47(NetCommunicateUtil$1 outer, ActionResult actionResult) {
        this.outer = outer;
        this.result = actionResult;
    }

    public final void run() {
        JniGameCallback.buildMeetsCallback(this.result.success ? 0 : 1);
    }
}
