/*
 * Runnable that first sends the captured string to JniGameCallback.matchRankInfoCallback, then
 * requests a head icon for each captured record in array order.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.ItemRecord;

final class NetCommunicateUtil$1$31 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final String data;
    private final ItemRecord[] records;

    NetCommunicateUtil$1$31(NetCommunicateUtil$1 outer, String data, ItemRecord[] records) {
        this.outer = outer;
        this.data = data;
        this.records = records;
    }

    public final void run() {
        JniGameCallback.matchRankInfoCallback(this.data);
        for (int i = 0; i < this.records.length; i++) {
            ItemRecord itemRecord = this.records[i];
            // Slots are 1-based, so records[0] loads into slot 1; the name, headIcon and final
            // argument 3 pass through unchanged.
            DownLoadUtil.loadHeadIcon(i + 1, itemRecord.name, itemRecord.headIcon, 3);
        }
    }
}
