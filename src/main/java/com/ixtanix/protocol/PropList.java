/*
 * Result of BattleProtocol.parsePropList. props is never null when the list is returned.
 */
package com.ixtanix.protocol;

public final class PropList {
    public PropItem[] props;
}
