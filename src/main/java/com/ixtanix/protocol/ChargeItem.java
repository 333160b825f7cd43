/*
 * Holds one entry of the lists array read by ChargeCodec.parseChargeItems.
 */
package com.ixtanix.protocol;

public final class ChargeItem {
    public String id;
    public int price, count;
}
