/*
 * Holds one player entry of a MatchCodec match snapshot.
 */
package com.ixtanix.protocol;

public final class PlayerInfo2 {
    public String userId, name, icon, props;
    public int level, score;
}
