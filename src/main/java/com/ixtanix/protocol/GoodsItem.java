package com.ixtanix.protocol;

/**
 * Filled by parseMall. price and type (coinType) must be JSON ints there.
 */
public final class GoodsItem {
    public int id;
    public String name;
    public String desc;
    public int price;
    public String icon;
    public int coinType;
}
