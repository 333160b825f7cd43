/*
 * Parsed mall page from MallProtocol.parseMall: its tag and its goods entries.
 */
package com.ixtanix.protocol;

public final class MallList {
    public String type; // key tag
    public GoodsItem[] goods;
}
