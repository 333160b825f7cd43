/*
 * Holds the id, desc and result keys read by ChargeCodec.parseChargeResult.
 */
package com.ixtanix.protocol;

public final class ChargeResult {
    public String id;
    public String desc;
    public boolean result;
}
