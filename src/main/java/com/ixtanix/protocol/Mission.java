/*
 * Holds one mission entry read by SingleGameCodec.parseMissionList.
 */
package com.ixtanix.protocol;

public final class Mission {
    public int id, rank, num, time;
    public boolean special;
    public String desc, bonus;
}
