/*
 * Mission messages: builds the mission-list and receive requests, and parses the mission list and
 * the receive reply into holder objects. Parsing returns null when any required key is missing or
 * unreadable.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MissionProtocol {
    public static MissionList parseMissionList(String message) {
		MissionList missionList = null;
		try {
			JSONObject json = new JSONObject(message);
			missionList = new MissionList();
            // Only title may be absent. optString avoids the exception that getString would throw.
            missionList.summary = json.optString("title");
			missionList.type = json.getString("tag");
			JSONArray pkgs = json.getJSONArray("pkgs");
			missionList.missions = new MissionEntry[pkgs.length()];
			// Every entry needs id plus seven string keys. progress, bonus and count are kept as
			// text, not numbers.
			for (int i = 0; i < pkgs.length(); ++i) {
				MissionEntry mission = new MissionEntry();
				JSONObject obj = pkgs.getJSONObject(i);;
				mission.id = obj.getInt("id");
				mission.title = obj.getString("title");
				mission.desc = obj.getString("desc");
				mission.iconUrl = obj.getString("icon");
				mission.progress = obj.getString("progress");
				mission.bonus = obj.getString("bonus");
				mission.count = obj.getString("count");
				mission.jump = obj.getString("jump");
				missionList.missions[i] = mission;
			}
		} catch (Exception e) {
			e.printStackTrace();
			missionList = null;
		}
		return missionList;
	}

	public static String buildMissionList(String fuid, String msgText) {
		String reqText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "mission");
			json.put("userId", fuid);
			json.put("tag", msgText);
			reqText = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqText;
	}

	/**
	 * The third argument goes out under actionId, next to the mission id under id.
	 */
	public static String buildReceive(String fuid, int id, int second) {
		String reqText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "receive");
			json.put("userId", fuid);
			json.put("id", id);
			json.put("actionId", second);
			reqText = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqText;
	}

	/**
	 * The ReceiveResult is created before parsing, but on any failure the catch replaces it with
	 * null, so callers never see it part filled.
	 */
	public static ReceiveResult parseReceiveResult(String message) {
		ReceiveResult receiveResult = null;
		try {
			receiveResult = new ReceiveResult();
			JSONObject json = new JSONObject(message);
			receiveResult.actionId = json.getInt("actionId");
			receiveResult.desc = json.getString("desc");
			receiveResult.result = json.getBoolean("result");
		} catch (Exception e) {
			e.printStackTrace();
			receiveResult = null;
		}
		return receiveResult;
	}
}
