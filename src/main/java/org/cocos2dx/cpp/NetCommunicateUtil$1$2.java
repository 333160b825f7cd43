/*
 * Turns a GameInfo2 into two JSON strings, one for opponents and one for alliances. It refills
 * FriendCache so each 1-based slot id maps to a user id, passes both strings to
 * opponentInfoCallback, and only then starts a head-icon download for each player with the same
 * slot ids.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.GameInfo2;
import com.ixtanix.protocol.PlayerInfo;
import org.json.JSONObject;

final class NetCommunicateUtil$1$2 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final GameInfo2 gameInfo;

    NetCommunicateUtil$1$2(NetCommunicateUtil$1 this$2, GameInfo2 gameInfo) {
        this.parent = this$2;
        this.gameInfo = gameInfo;
    }

    public final void run() {
        // Clearing first stops ids from an earlier game from surviving when this game has fewer
        // opponents.
        FriendCache.clearOpponents();
        String opponentJson = "{\"opponentInfo\":[";
        PlayerInfo[] opps = this.gameInfo.opponents;
        new StringBuilder("===>>>opps.length=").append(opps == null ? 0 : opps.length);
        // With null or empty opponents, both the loop and the comma trim are skipped, which gives
        // {"opponentInfo":[]}.
        if (opps != null && opps.length > 0) {
            for (int idx = 0; idx < opps.length; idx++) {
                PlayerInfo opp = opps[idx];
                new StringBuilder("===>>>-----------------opp.userId=").append(opp.userId).append(",name=").append(opp.name).append(",level=").append(opp.level);
                // Carriage returns are removed first. Names longer than 12 by getStringByteLength
                // are then cut to 12 with getSubStringByByte.
                String nick = opp.name.replace("\r", "");
                if (GameBaseCommunicateService.getStringByteLength(nick) > 12) {
                    nick = GameBaseCommunicateService.getSubStringByByte(nick, 12);
                }
                // Only the name is escaped through JSONObject.quote; userId and level go in raw
                // between quotes, and score and rank are always 0. For example, index 0 with
                // userId u7, name Bob and level 3 appends
                // {"userId":"u7","name":"Bob","level":"3","score":0,"rank":0,"id":1}, followed by
                // a comma.
                opponentJson = new StringBuilder(String.valueOf(opponentJson)).append("{\"userId\":\"").append(opp.userId).append("\",\"name\":").append(JSONObject.quote(nick)).append(",\"level\":\"").append(opp.level).append("\",\"score\":0,\"rank\":0,\"id\":").append(idx + 1).append("},").toString();
                FriendCache.putOpponent(idx + 1, opp.userId);
            }
            // Removes the comma after the last entry; this runs only when at least one entry was
            // added.
            opponentJson = opponentJson.substring(0, opponentJson.lastIndexOf(","));
        }
        opponentJson = new StringBuilder(String.valueOf(opponentJson)).append("]}").toString();
        FriendCache.clearAlliances();
        String allianceJson = "{\"allianceInfo\":[";
        PlayerInfo[] ads = this.gameInfo.alliances;
        new StringBuilder("===>>>alliances.length=").append(ads == null ? 0 : ads.length);
        if (ads != null && ads.length > 0) {
            for (int i = 0; i < ads.length; i++) {
                PlayerInfo opp = ads[i];
                new StringBuilder("===>>>-----------------opp.userId=").append(opp.userId).append(",name=").append(opp.name).append(",level=").append(opp.level);
                String nick = opp.name.replace("\r", "");
                if (GameBaseCommunicateService.getStringByteLength(nick) > 12) {
                    nick = GameBaseCommunicateService.getSubStringByByte(nick, 12);
                }
                // Alliance entries also carry props, turned into text with String.valueOf before
                // quoting, so a null becomes the quoted word null.
                allianceJson = new StringBuilder(String.valueOf(allianceJson)).append("{\"userId\":\"").append(opp.userId).append("\",\"name\":").append(JSONObject.quote(nick)).append(",\"props\":").append(JSONObject.quote(String.valueOf(opp.props))).append(",\"level\":\"").append(opp.level).append("\",\"score\":0,\"rank\":0,\"id\":").append(i + 1).append("},").toString();
                FriendCache.putAlliance(i + 1, opp.userId);
            }
            allianceJson = allianceJson.substring(0, allianceJson.lastIndexOf(","));
        }
        allianceJson = new StringBuilder(String.valueOf(allianceJson)).append("]}").toString();
        
        JniGameCallback.opponentInfoCallback(opponentJson, allianceJson);
        
        int i;
        if (opps != null && opps.length > 0) {
            for (i = 0; i < opps.length; i++) {
                PlayerInfo opp = opps[i];
                // Slot i + 1 matches the id written into the JSON; opponents pass 1 and alliances
                // pass 5 as the last argument.
                DownLoadUtil.loadHeadIcon(i + 1, opp.name, opp.icon, 1);
            }
        }

        if (ads != null && ads.length > 0) {
            for (i = 0; i < ads.length; i++) {
                PlayerInfo ad = ads[i];
                DownLoadUtil.loadHeadIcon(i + 1, ad.name, ad.icon, 5);
            }
        }
    }
}
