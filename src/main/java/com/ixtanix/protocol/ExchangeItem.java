/*
 * Holds one exchange entry as read by ExchangeCodec.parseExchangeItems.
 */
package com.ixtanix.protocol;

public final class ExchangeItem {
    public String id;
    public int price, coin;
    public String iconUrl; // key pic
    public int tag;
    public boolean open;
    public int num;
}
