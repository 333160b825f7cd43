/*
 * Prop click fields read by BattleProtocol.parsePropClick, using the same keys buildClickProp
 * writes.
 */
package com.ixtanix.protocol;

public final class PropClickInfo {
    public String userId;
    public String oppUserId;
    public int propId;
}
