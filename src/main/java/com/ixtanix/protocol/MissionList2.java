/*
 * Holds curId and the missions array from SingleGameCodec.parseMissionList.
 */
package com.ixtanix.protocol;

public final class MissionList2 {
    public int curId;
    public Mission[] missions;
}
