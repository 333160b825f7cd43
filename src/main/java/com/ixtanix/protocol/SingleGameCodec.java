/*
 * Encodes single-player requests (singleinit, propreport and singlevent) and decodes the replies
 * into MissionList2, EventResult and RewardResult. Builders tag each message with a protocol
 * literal and copy their arguments under matching keys, and parsers demand every key they read.
 * All methods are static and stateless. On any exception they print it and return null, so callers
 * must check each result.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SingleGameCodec {
    public static String buildSingleInit(String userId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "singleinit");
            root.put("userId", userId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * missionId, rank and time are written as JSON numbers, while props is passed through as an
     * opaque string.
     */
    public static String buildPropReport(String userId, int missionId, int rank, int time, String props) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "propreport");
            root.put("userId", userId);
            root.put("missionId", missionId);
            root.put("rank", rank);
            root.put("time", time);
            root.put("props", props);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * The event string goes under the key event, the same key that parseEventResult reads back.
     */
    public static String buildSingleEvent(String userId, String event, int missionId, String props) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "singlevent");
            root.put("userId", userId);
            root.put("event", event);
            root.put("missionId", missionId);
            root.put("props", props);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * Reads curId first, then every mission. Each mission needs id, special, desc, num, time,
     * bonus and rank, and one missing key in any mission returns null for the whole list. An empty
     * missions array gives a list with zero missions.
     */
    public static MissionList2 parseMissionList(String content) {
        try {
            MissionList2 list = new MissionList2();
            JSONObject root = new JSONObject(content);
            list.curId = root.getInt("curId");
            JSONArray array = root.getJSONArray("missions");
            list.missions = new Mission[array.length()];
            for (int i=0; i<array.length(); ++i) {
                Mission o = new Mission();
                JSONObject object = array.getJSONObject(i);
                o.id = object.getInt("id");
                o.special = object.getBoolean("special");
                o.desc = object.getString("desc");
                o.num = object.getInt("num");
                o.time = object.getInt("time");
                o.bonus = object.getString("bonus");
                o.rank = object.getInt("rank");
                list.missions[i] = o;
            }
            return list;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Needs the event, desc and result keys; if any one is missing, the call returns null.
     */
    public static EventResult parseEventResult(String content) {
        try {
            JSONObject root = new JSONObject(content);
            EventResult result = new EventResult();
            result.type = root.getString("event");
            result.desc = root.getString("desc");
            result.result = root.getBoolean("result");
            return result;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Fills a RewardResult, reading gold and score as ints and prop and rand as strings; all five
     * keys are required.
     */
    public static RewardResult parseGoldResult(String content) {
        try {
            JSONObject root = new JSONObject(content);
            RewardResult result = new RewardResult();
            result.desc = root.getString("desc");
            result.gold = root.getInt("gold");
            result.score = root.getInt("score");
            result.prop = root.getString("prop");
            result.rand = root.getString("rand");
            return result;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
