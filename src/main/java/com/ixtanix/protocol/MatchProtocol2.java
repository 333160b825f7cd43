/*
 * Builds the JSON request strings for the 1v1 and single-hall match flow and turns the server's
 * JSON replies into plain objects. Each request builder puts a protocol name and the userId into a
 * fresh JSONObject and returns its text, or null after printing the stack trace if building fails.
 * Each parser reads required keys with get calls, so a missing or mistyped key throws, the partly
 * filled object is dropped and null is returned. Callers must check for null before use.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchProtocol2 {

	public static String sign1v1Request(String userId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "sign1v1");
			object.put("userId", userId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String singleHallRequest(String userId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "singlehall");
			object.put("userId", userId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String goOn1v1Request(String userId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "goon1v1");
			object.put("userId", userId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String restart1v1Request(String userId) {
		String s = null;
		try {
			JSONObject object = new JSONObject();
			object.put("protocol", "restart1v1");
			object.put("userId", userId);
			s = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static ResponsePayload parseGameInfo(String result) {
		ResponsePayload payload = null;
		try {
			JSONObject object = new JSONObject(result);
			payload = new ResponsePayload();
			// The time goes into payload.code and the hint into payload.message, so readers of the
			// payload must know this mapping.
			payload.code = object.getInt("gameTime");
			payload.message = object.getString("gameHint");

			JSONArray opps = object.getJSONArray("opps");
			// The array is sized from opps up front, so an empty opps list yields a zero-length
			// array, not null.
			payload.opponents = new OpponentInfo[opps.length()];
			for (int i = 0; i < opps.length(); i++) {
				OpponentInfo info = new OpponentInfo();
				JSONObject obj = opps.getJSONObject(i);
				info.userId = obj.getString("oppUserId");
				info.name = obj.getString("oppName");
				info.headIcon = obj.getString("oppIcon");
				info.level = obj.getInt("oppLevel");
				payload.opponents[i] = info;
			}

			// keywords and mapData are kept as raw org.json objects for the caller to read.
			payload.list = object.getJSONArray("keywords");
			payload.data = object.getJSONObject("mapData");
		} catch (Exception e) {
			e.printStackTrace();
			payload = null;
		}
		return payload;
	}

	public static SignInfo parseSignInfo(String result) {
		SignInfo signInfo = null;
		try {
			JSONObject object = new JSONObject(result);
			signInfo = new SignInfo();
			signInfo.open = object.getBoolean("open");
			signInfo.rule = object.getString("rule");
			signInfo.bonus = object.getInt("bonus");
			signInfo.signNum = object.getInt("signNum");
			signInfo.time = object.getString("time");
			signInfo.score = object.getInt("score");
			signInfo.rank = object.getInt("rank");
			signInfo.left = object.getString("left");
			signInfo.price = object.getInt("price");
			signInfo.round = object.getInt("round");
			signInfo.signed = object.getBoolean("signed");

			JSONArray records = object.getJSONArray("rankList");
			signInfo.rankList = new ItemRecord[records.length()];
			for (int i = 0; i < records.length(); i++) {
				ItemRecord record = new ItemRecord();
				JSONObject obj = records.getJSONObject(i);
				record.userId = obj.getString("userId");
				record.name = obj.getString("name");
				record.headIcon = obj.getString("icon");
				record.level = obj.getInt("level");
				record.score = obj.getInt("score");
				signInfo.rankList[i] = record;
			}
		} catch (Exception e) {
			e.printStackTrace();
			signInfo = null;
		}
		return signInfo;
	}

	/**
	 * Returns true or false from the result key, or null when the text does not parse or the key
	 * is missing, so null means no answer rather than false.
	 */
	public static Boolean parseSignResult(String result) {
		Boolean sr = null;
		try {
			JSONObject object = new JSONObject(result);
			sr = object.getBoolean("result");
		} catch (Exception e) {
			e.printStackTrace();
			sr = null;
		}
		return sr;
	}
	
	/**
	 * Same reading as parseSignResult: null, not false, when the reply cannot be read.
	 */
	public static Boolean parseRoundResult(String result) {
	    Boolean re = null;
	    try {
	        JSONObject object = new JSONObject(result);
	        re = object.getBoolean("result");
	    } catch (Exception e) {
	        e.printStackTrace();
	        re = null;
	    }
	    return re;
	}

}
