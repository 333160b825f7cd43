/*
 * Reads and writes the in-game JSON messages. Battle results, prop lists, prop clicks and ranks
 * arrive as text and are parsed into holder objects. Object clicks, prop use and game over go out
 * as JSON strings with a protocol field. Every parser returns null on any failure rather than a
 * part-filled object, and every builder returns null if building throws.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BattleProtocol {
	/**
	 * A missing resp, keywords, score or mapData key, or a value of the wrong kind, discards the
	 * result and returns null.
	 */
	public static BattleResult parseBattleResult(String message) {
		BattleResult battleResult = null;
		try {
			JSONObject json = new JSONObject(message);
			battleResult = new BattleResult();
			battleResult.fromSelf = json.getBoolean("resp");
			battleResult.tasks = json.getJSONArray("keywords");
			battleResult.scores = json.getString("score");
			battleResult.mapData = json.getJSONObject("mapData");
		} catch (Exception e) {
			e.printStackTrace();
			battleResult = null;
		}
		return battleResult;
	}

    /**
     * The clicked point goes out under pointId. A null userId leaves its key out, since org.json
     * put with a null value removes the mapping.
     */
    public static String buildClickObj(String userId, int id) {
        String req = null;
        try {
            JSONObject json = new JSONObject();
			json.put("protocol", "clickobj");
			json.put("userId", userId);
            json.put("pointId", id);
			req = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return req;
    }

    /**
     * Both user ids and the prop id are written. These are the same three keys parsePropClick
     * reads back.
     */
    public static String buildClickProp(String userId, String oppUserId, int id) {
        String req = null;
        try {
            JSONObject json = new JSONObject();
			json.put("protocol", "clickprop");
			json.put("userId", userId);
            json.put("oppUserId", oppUserId);
            json.put("propId", id);
			req = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return req;
    }

    /**
     * timeOut goes out as a JSON boolean, and mapTag goes out under the key tag.
     */
    public static String buildGameOver(String userId, String mapTag, boolean timeOut) {
        String req = null;
        try {
            JSONObject json = new JSONObject();
			json.put("protocol", "gameover");
			json.put("userId", userId);
            json.put("tag", mapTag);
            json.put("timeOut", timeOut);
			req = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return req;
    }

    /**
     * Each entry needs id, num, valid and data. One bad entry nulls the whole list, while an empty
     * props array gives a zero-length array.
     */
    public static PropList parsePropList(String message) {
        PropList propList = null;
        try {
            JSONObject json = new JSONObject(message);
            propList = new PropList();
            JSONArray props = json.getJSONArray("props");
            propList.props = new PropItem[props.length()];
            for (int i = 0; i < props.length(); ++i) {
                PropItem item = new PropItem();
                JSONObject prop = props.getJSONObject(i);
                item.id = prop.getInt("id");
                item.num = prop.getInt("num");
                item.valid = prop.getBoolean("valid");
                item.data = prop.getJSONObject("data");
                propList.props[i] = item;
            }
        } catch (Exception e) {
            e.printStackTrace();
            propList = null;
        }
        return propList;
    }

    /**
     * All three keys are required; any that is missing or unreadable returns null.
     */
    public static PropClickInfo parsePropClick(String message) {
        PropClickInfo propClickInfo = null;
        try {
            JSONObject json = new JSONObject(message);
			propClickInfo = new PropClickInfo();
            propClickInfo.userId = json.getString("userId");
            propClickInfo.oppUserId = json.getString("oppUserId");
            propClickInfo.propId = json.getInt("propId");
        } catch (Exception e) {
            e.printStackTrace();
			propClickInfo = null;
        }
        return propClickInfo;
    }

    /**
     * rank and score are kept as strings, not converted to numbers.
     */
    public static RankResult parseRank(String message) {
		RankResult rankResult = null;
		try {
			JSONObject json = new JSONObject(message);
			rankResult = new RankResult();
			rankResult.result = json.getString("result");
			rankResult.ranks = json.getString("rank");
			rankResult.scores = json.getString("score");
		} catch (Exception e) {
			e.printStackTrace();
			rankResult = null;
		}
		return rankResult;
	}
}
