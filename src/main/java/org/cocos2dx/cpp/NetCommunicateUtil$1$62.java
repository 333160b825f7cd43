/*
 * Runnable that reports a captured ExchangeResult to JniGameCallback.exchangeCallback: actionId
 * cast to int first, then 0 if the result flag is true or 1 if false, then desc.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.ExchangeResult;

final class NetCommunicateUtil$1$62 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final ExchangeResult result;

    NetCommunicateUtil$1$62(NetCommunicateUtil$1 outer, ExchangeResult exchangeResult) {
        this.outer = outer;
        this.result = exchangeResult;
    }

    public final void run() {
        JniGameCallback.exchangeCallback((int) this.result.actionId, this.result.result ? 0 : 1, this.result.desc);
    }
}
