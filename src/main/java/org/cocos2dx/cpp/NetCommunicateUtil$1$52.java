/*
 * Runnable that sends the captured mission list's summary and the captured string to
 * JniGameCallback.missionInfoCallback with kind 0, then requests each mission's icon through
 * DownLoadUtil.loadPng under group 3.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.MissionEntry;
import com.ixtanix.protocol.MissionList;

final class NetCommunicateUtil$1$52 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final MissionList missionList;
    private final String data;
    private final MissionEntry[] missions;

    NetCommunicateUtil$1$52(NetCommunicateUtil$1 outer, MissionList missionList, String data, MissionEntry[] missions) {
        this.outer = outer;
        this.missionList = missionList;
        this.data = data;
        this.missions = missions;
    }

    public final void run() {
        JniGameCallback.missionInfoCallback(this.missionList.summary, this.data, 0);
        // A null or empty missions array skips the downloads; indices start at 1, so missions[0]
        // loads as icon 1.
        if (this.missions != null && this.missions.length > 0) {
            for (int i = 0; i < this.missions.length; i++) {
                DownLoadUtil.loadPng(3, i + 1, this.missions[i].iconUrl);
            }
        }
    }
}
