/*
 * Runnable that turns a captured ActionResult into a JniGameCallback.leaveMeetsCallback call; the
 * result's fields are read only when run, not at construction, and the result must be non-null
 * then.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.ActionResult;

final class NetCommunicateUtil$1$44 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final ActionResult result;

    NetCommunicateUtil$1$44(NetCommunicateUtil$1 outer, ActionResult actionResult) {
        this.outer = outer;
        this.result = actionResult;
    }

    /**
     * success maps to 0 and failure to 1; actionId passes through unchanged.
     */
    public final void run() {
        JniGameCallback.leaveMeetsCallback(this.result.success ? 0 : 1, this.result.actionId);
    }
}
