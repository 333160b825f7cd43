/*
 * Reply to a receive request, filled by MissionProtocol.parseReceiveResult.
 */
package com.ixtanix.protocol;

public final class ReceiveResult {
    public int actionId;
    public boolean result;
    public String desc;
}
