/*
 * Parses the match start message into GameInfo2 and builds the sign2v2 request.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchProtocol {
    /**
     * All top-level keys are required, and any failure returns null. Example: two alliances and
     * one opp give arrays of length two and one, and an empty array gives a zero-length one.
     */
    public static GameInfo2 parseGameInfo(String message) {
		GameInfo2 gameInfo = null;
		try {
			JSONObject json = new JSONObject(message);
            gameInfo = new GameInfo2();
            gameInfo.gameTime = json.getInt("gameTime");
            gameInfo.gameHint = json.getString("gameHint");
            gameInfo.findNum = json.getInt("findNum");

            // Alliance entries carry a props string in addition to the shared fields.
            JSONArray alliances = json.getJSONArray("alliances");
            gameInfo.alliances = new PlayerInfo[alliances.length()];
            for (int i = 0; i < alliances.length(); ++i) {
                PlayerInfo playerInfo = new PlayerInfo();
                JSONObject obj = alliances.getJSONObject(i);
                playerInfo.userId = obj.getString("userId");
                playerInfo.name = obj.getString("name");
                playerInfo.icon = obj.getString("icon");
                playerInfo.level = obj.getInt("level");
                playerInfo.props = obj.getString("props");
                gameInfo.alliances[i] = playerInfo;
            }

            // Opponent entries skip props, so their props field stays null.
            JSONArray opps = json.getJSONArray("opps");
            gameInfo.opponents = new PlayerInfo[opps.length()];
            for (int i = 0; i < opps.length(); ++i) {
                PlayerInfo playerInfo = new PlayerInfo();
                JSONObject obj = opps.getJSONObject(i);
                playerInfo.userId = obj.getString("userId");
                playerInfo.name = obj.getString("name");
                playerInfo.icon = obj.getString("icon");
                playerInfo.level = obj.getInt("level");
                gameInfo.opponents[i] = playerInfo;
            }

            // keywords and mapData are stored unparsed as org.json objects.
            gameInfo.keywords = json.getJSONArray("keywords");
            gameInfo.mapData = json.getJSONObject("mapData");
		} catch (Exception e) {
			e.printStackTrace();
            gameInfo = null;
		}
		return gameInfo;
	}

    /**
     * The uuid argument goes out as friendId, and userId as userId. Either one left null drops its
     * key.
     */
    public static String buildSignRequest(String userId, String uuid) {
		String req = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "sign2v2");
			json.put("friendId", uuid);
            json.put("userId", userId);
			req = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return req;
	}
}
