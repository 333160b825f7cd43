/*
 * Encodes the match messages connected and exitgame, and decodes two replies: a PropInfo and a
 * full MatchState snapshot. parseMatchState reads the scalar fields first, then the alliances and
 * opps arrays into PlayerInfo2 objects, and finally keeps keywords and mapData as raw JSON for the
 * caller. The methods share no state. Each prints any exception and returns null, so a snapshot is
 * either complete or absent.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchCodec {
    public static String buildExitGame(String userId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "exitgame");
            root.put("userId", userId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * Needs props, desc and link all present; any missing key gives null.
     */
    public static PropInfo parsePropInfo(String content) {
        try {
            JSONObject root = new JSONObject(content);
            PropInfo info = new PropInfo();
            info.props = root.getString("props");
            info.desc = root.getString("desc");
            info.link = root.getString("link");
            return info;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String buildConnected(String userId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "connected");
            root.put("userId", userId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    public static MatchState parseMatchState(String content) {
        try {
            JSONObject root = new JSONObject(content);
            MatchState o = new MatchState();
            o.action = root.getString("action");
            // gameTime and leftTime are read as plain ints, with no unit or range check made here.
            o.gameTime = root.getInt("gameTime");
            o.leftTime = root.getInt("leftTime");
            o.gameHint = root.getString("gameHint");
            o.findNum = root.getInt("findNum");
            o.findedNum = root.getInt("findedNum");

            // Alliance entries also carry props, which the opps entries below do not. A missing
            // key in any entry discards the whole snapshot.
            JSONArray array = root.getJSONArray("alliances");
            o.alliances = new PlayerInfo2[array.length()];
            for (int i=0; i<array.length(); ++i) {
                PlayerInfo2 info = new PlayerInfo2();
                JSONObject object = array.getJSONObject(i);
                info.userId = object.getString("userId");
                info.name = object.getString("name");
                info.icon = object.getString("icon");
                info.level = object.getInt("level");
                info.props = object.getString("props");
                info.score = object.getInt("score");
                o.alliances[i] = info;
            }

            // The array variable is reused here. Opps entries never read props, so their
            // PlayerInfo2.props stays null.
            array = root.getJSONArray("opps");
            o.opps = new PlayerInfo2[array.length()];
            for (int i=0; i<array.length(); ++i) {
                PlayerInfo2 info = new PlayerInfo2();
                JSONObject object = array.getJSONObject(i);
                info.userId = object.getString("userId");
                info.name = object.getString("name");
                info.icon = object.getString("icon");
                info.level = object.getInt("level");
                info.score = object.getInt("score");
                o.opps[i] = info;
            }

            // Kept as JSONArray and JSONObject without conversion, so callers read these parts
            // with the org.json API themselves.
            o.keywords = root.getJSONArray("keywords");
            o.mapData = root.getJSONObject("mapData");
            return o;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
