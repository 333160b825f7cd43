/*
 * Runnable that rebuilds the opponent list from a captured response: it clears FriendCache, builds
 * a JSON text with one entry per opponent, registers each userId under a 1-based slot, sends the
 * text to JniGameCallback.opponentInfoCallback, and only then requests head icons. The slot, the
 * JSON id field and the icon index agree, so opponents[i] ends up under i+1 in all three.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.OpponentInfo;
import com.ixtanix.protocol.ResponsePayload;
import org.json.JSONObject;

final class NetCommunicateUtil$1$45 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final ResponsePayload payload;

    NetCommunicateUtil$1$45(NetCommunicateUtil$1 outer, ResponsePayload responsePayload) {
        this.outer = outer;
        this.payload = responsePayload;
    }

    public final void run() {
        FriendCache.clearOpponents();
        String str = "{\"opponentInfo\":[";
        OpponentInfo[] opponentInfoArr = this.payload.opponents;
        new StringBuilder("===>>>opps.length=").append(opponentInfoArr == null ? 0 : opponentInfoArr.length);
        if (opponentInfoArr != null && opponentInfoArr.length > 0) {
            String str2 = "{\"opponentInfo\":[";
            for (int i = 0; i < opponentInfoArr.length; i++) {
                OpponentInfo opponentInfo = opponentInfoArr[i];
                new StringBuilder("===>>>-----------------opp.userId=").append(opponentInfo.userId).append(",name=")
                        .append(opponentInfo.name.replace("\r", "")).append(",level=").append(opponentInfo.level);
                // The stripped name is written back into the payload object, so the icon request
                // below uses it too, but without the 12-byte truncation.
                opponentInfo.name = opponentInfo.name.replace("\r", "");
                // names longer than 12 bytes are truncated
                str2 = new StringBuilder(String.valueOf(str2)).append("{\"userId\":\"").append(opponentInfo.userId)
                        .append("\",\"name\":")
                        .append(JSONObject.quote(GameBaseCommunicateService.getStringByteLength(opponentInfo.name) > 12
                        ? GameBaseCommunicateService.getSubStringByByte(opponentInfo.name, 12) : opponentInfo.name))
                        .append(",\"level\":\"").append(opponentInfo.level)
                        .append("\",\"score\":0,\"rank\":0,\"id\":").append(i + 1).append("},").toString();
                FriendCache.putOpponent(i + 1, opponentInfo.userId);
            }
            // Drops the comma after the last entry, so two opponents end in "id":2} rather than
            // "id":2},.
            str = str2.substring(0, str2.lastIndexOf(","));
        }
        // With a null or empty array the text is just {"opponentInfo":[]} and no slot is
        // registered; the second argument is an empty string.
        JniGameCallback.opponentInfoCallback(new StringBuilder(String.valueOf(str)).append("]}").toString(), "");
        if (opponentInfoArr != null && opponentInfoArr.length > 0) {
            for (int i3 = 0; i3 < opponentInfoArr.length; i3++) {
                OpponentInfo opponentInfo = opponentInfoArr[i3];
                DownLoadUtil.loadHeadIcon(i3 + 1, opponentInfo.name, opponentInfo.headIcon, 1);
            }
        }
    }
}
