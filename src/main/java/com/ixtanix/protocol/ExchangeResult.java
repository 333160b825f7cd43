/*
 * Holds actionId, desc and result read by ExchangeCodec.parseExchangeResult.
 */
package com.ixtanix.protocol;

public final class ExchangeResult {
    public long actionId;
    public String desc;
    public boolean result;
}
