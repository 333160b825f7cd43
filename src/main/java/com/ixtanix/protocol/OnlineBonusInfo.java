/*
 * Holds tag, props, hint and left read by OnlineBonusCodec.parseOnlineBonus.
 */
package com.ixtanix.protocol;

public final class OnlineBonusInfo {
    public String tag;
    public String props;
    public String hint;
    public int left;
}
