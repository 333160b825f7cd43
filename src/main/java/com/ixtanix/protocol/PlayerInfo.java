package com.ixtanix.protocol;

/**
 * Filled by MatchProtocol.parseGameInfo. level must be a JSON int, or the whole parse returns
 * null.
 */
public final class PlayerInfo {
    public String userId;
    public String name;
    public String icon;
    public int level;
    public String props; // for partner info only
}
