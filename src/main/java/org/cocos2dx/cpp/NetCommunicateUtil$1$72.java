/*
 * Rebuilds a match for the native side after reconnecting: from a captured MatchState it assembles
 * four JSON strings by text concatenation (opponents, alliances, map materials, tasks), records
 * each player's slot in FriendCache, makes one reconnectCallback, and only then requests head
 * icons. Slots start at 1 in array order, and that number ties the JSON "id", the FriendCache
 * entry and the loadHeadIcon index together.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.MatchState;
import com.ixtanix.protocol.PlayerInfo2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NetCommunicateUtil$1$72 implements Runnable {
    
    private final MatchState opponentsData;
    private final int reconnectType;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$72(final NetCommunicateUtil$1 this$1, final MatchState val$opponentsData, final int val$reconnectType) {
        this.this$1 = this$1;
        this.opponentsData = val$opponentsData;
        this.reconnectType = val$reconnectType;
    }
    
    @Override
    public final void run() {
        String opponentEntries = "{\"opponentInfo\":[";
        // Fallback used when opps is null or empty, giving {"opponentInfo":[]} once "]}" is
        // appended.
        String opponentList = "{\"opponentInfo\":[";
        final PlayerInfo2[] opps = this.opponentsData.opps;
        new StringBuilder("===>>>opps.length=").append(opps == null ? "null" : String.valueOf(opps.length));
        if (opps != null && opps.length > 0) {
            // The cache is cleared only when new opponents arrive, so an empty list leaves earlier
            // FriendCache opponent entries in place.
            FriendCache.clearOpponents();
            for (int i = 0; i < opps.length; ++i) {
                final PlayerInfo2 opp = opps[i];
                new StringBuilder("===>>>-----------------opp.userId=").append(opp.userId).append(",name=").append(opp.name).append(",level=").append(opp.level);
                // Carriage returns are stripped and written back into the PlayerInfo2, so the
                // later loadHeadIcon call sees the cleaned name.
                opp.name = opp.name.replace("\r", "");
                final int id = i + 1;
                String shortName = null;
                // names longer than 12 bytes are cut for display
                if (GameBaseCommunicateService.getStringByteLength(opp.name) > 12) {
                    // The cut name goes only into the JSON; loadHeadIcon later receives the full
                    // name.
                    shortName = GameBaseCommunicateService.getSubStringByByte(opp.name, 12);
                }
                else {
                    shortName = opp.name;
                }
                // Each entry ends with a comma; name goes through JSONObject.quote so quotes and
                // backslashes in it are escaped, and rank is always 0.
                opponentEntries = new StringBuilder(String.valueOf(opponentEntries)).append("{\"userId\":\"").append(opp.userId).append("\",\"name\":").append(JSONObject.quote(shortName)).append(",\"level\":\"").append(opp.level).append("\",\"score\":").append(opp.score).append(",\"rank\":0,\"id\":").append(id).append("},").toString();
                FriendCache.putOpponent(id, opp.userId);
            }
            // Drops the trailing comma: for two opponents "...},{...}," becomes "...},{...}",
            // ready for "]}"; this runs only when at least one entry was added.
            opponentList = opponentEntries.substring(0, opponentEntries.lastIndexOf(","));
        }
        final String opponentJson = new StringBuilder(String.valueOf(opponentList)).append("]}").toString();
        String allianceList = "{\"allianceInfo\":[";
        final PlayerInfo2[] alliances = this.opponentsData.alliances;
        new StringBuilder("===>>>alliances.length=").append(alliances == null ? "null" : String.valueOf(alliances.length));
        if (alliances != null && alliances.length > 0) {
            // As with opponents, alliance cache entries are replaced only when the new list is
            // non-empty.
            FriendCache.clearAlliances();
            String allianceEntries = "{\"allianceInfo\":[";
            for (int j = 0; j < alliances.length; ++j) {
                final PlayerInfo2 alliance = alliances[j];
                new StringBuilder("===>>>-----------------opp.userId=").append(alliance.userId).append(",name=").append(alliance.name).append(",level=").append(alliance.level);
                alliance.name = alliance.name.replace("\r", "");
                final int allianceId = j + 1;
                String allianceName = null;
                if (GameBaseCommunicateService.getStringByteLength(alliance.name) > 12) {
                    allianceName = GameBaseCommunicateService.getSubStringByByte(alliance.name, 12);
                }
                else {
                    allianceName = alliance.name;
                }
                // Unlike opponent entries, alliance entries also carry props, converted with
                // String.valueOf and emitted as a JSON string.
                allianceEntries = new StringBuilder(String.valueOf(allianceEntries)).append("{\"userId\":\"").append(alliance.userId).append("\",\"name\":").append(JSONObject.quote(allianceName)).append(",\"props\":").append(JSONObject.quote(String.valueOf(alliance.props))).append(",\"level\":\"").append(alliance.level).append("\",\"score\":").append(alliance.score).append(",\"rank\":0,\"id\":").append(allianceId).append("},").toString();
                FriendCache.putAlliance(allianceId, alliance.userId);
            }
            final String trimmedAlliances = allianceEntries.substring(0, allianceEntries.lastIndexOf(","));
            allianceList = trimmedAlliances;
        }
        final String allianceJson = new StringBuilder(String.valueOf(allianceList)).append("]}").toString();
        final JSONObject mapData = this.opponentsData.mapData;
        // Map entries are looked up by the keys "1" to "length"; with keys "1" and "3" the length
        // is 2, so only "1" is read and "3" is dropped.
        final int length = mapData.length();
        String metarialEntries = "{\"metarials\":[";
        for (int k = 1; k <= length; ++k) {
            if (mapData.has(String.valueOf(k))) {
                try {
                    final JSONObject metarial = mapData.getJSONObject(String.valueOf(k));
                    // The whole entry is built before the assignment, so a JSONException from any
                    // getInt or getString skips that entry entirely instead of leaving half of it.
                    metarialEntries = new StringBuilder(String.valueOf(metarialEntries)).append("{\"posId\":").append(metarial.getInt("posIndex")).append(",\"mId\":").append(metarial.getInt("id")).append(",\"type\":\"").append(metarial.getString("type")).append("\"},").toString();
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The endsWith check covers an empty or all-failed map, where there is no trailing comma
        // to drop and the result is {"metarials":[]}.
        final String metarialList = metarialEntries.endsWith(",") ? metarialEntries.substring(0, metarialEntries.lastIndexOf(",")) : metarialEntries;
        final String metarialJson = new StringBuilder(String.valueOf(metarialList)).append("]}").toString();
        final JSONArray keywords = this.opponentsData.keywords;
        String taskList = "{\"tasks\":[";
        if (keywords != null && keywords.length() > 0) {
            for (int l = 0; l < keywords.length(); ++l) {
                try {
                    final JSONObject task = keywords.getJSONObject(l);
                    // Same skip-on-exception rule as the materials loop: a task missing id, type,
                    // totalNum or findNum contributes nothing.
                    taskList = new StringBuilder(String.valueOf(taskList)).append("{\"id\":").append(task.getInt("id")).append(",\"type\":").append(task.getString("type")).append(",\"totalNum\":").append(task.getInt("totalNum")).append(",\"findNum\":").append(task.getInt("findNum")).append("},").toString();
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            final String trimmedTasks = taskList.substring(0, taskList.lastIndexOf(","));
            taskList = trimmedTasks;
        }
        // Argument order: reconnectType, game time, left time, hint, find count, found count, a
        // literal 0, then the alliance, opponent, material and task JSON strings.
        JniGameCallback.reconnectCallback(this.reconnectType, this.opponentsData.gameTime, this.opponentsData.leftTime, this.opponentsData.gameHint, this.opponentsData.findNum, this.opponentsData.findedNum, 0, allianceJson, opponentJson, metarialJson, String.valueOf(taskList) + "]}");
        if (opps != null && opps.length > 0) {
            // Icons are requested after reconnectCallback, with index + 1 matching the id put in
            // the JSON and FriendCache; the last argument is 1 for opponents here and 5 for
            // alliances below.
            for (int index = 0; index < opps.length; ++index) {
                final PlayerInfo2 opp = opps[index];
                DownLoadUtil.loadHeadIcon(index + 1, opp.name, opp.icon, 1);
            }
        }
        if (alliances != null && alliances.length > 0) {
            for (int index = 0; index < alliances.length; ++index) {
                final PlayerInfo2 alliance = alliances[index];
                DownLoadUtil.loadHeadIcon(index + 1, alliance.name, alliance.icon, 5);
            }
        }
    }
}
