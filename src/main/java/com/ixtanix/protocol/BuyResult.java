/*
 * Outcome of a purchase, as parsed by MallProtocol.parseBuyResult.
 */
package com.ixtanix.protocol;

public final class BuyResult {
    public boolean success; // key result
    public String desc;
}
