/*
 * Holds props, desc and link read by MatchCodec.parsePropInfo.
 */
package com.ixtanix.protocol;

public final class PropInfo {
    public String props, desc, link;
}
