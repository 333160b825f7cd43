/*
 * Runnable that maps a captured SignInResult to JniGameCallback.signCallback: a true result flag
 * sends 0, false sends 1, and desc passes through unchanged.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.SignInResult;

final class NetCommunicateUtil$1$51 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final SignInResult result;

    NetCommunicateUtil$1$51(NetCommunicateUtil$1 outer, SignInResult signInResult) {
        this.outer = outer;
        this.result = signInResult;
    }

    public final void run() {
        JniGameCallback.signCallback(this.result.result ? 0 : 1, this.result.desc);
    }
}
