package com.ixtanix.protocol;

/**
 * One entry of MissionList.missions, filled by MissionProtocol.parseMissionList; iconUrl is the
 * key icon. progress, bonus and count stay text as received.
 */
public final class MissionEntry {
    public int id;
    public String title, desc, iconUrl, progress, bonus, count, jump;
}
