/*
 * Builds the ad-list request JSON and parses the reply's lists array into TextTriple entries.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdvProtocol {
	public static String buildAdvRequest(String userId) {
		String req = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "adv");
			json.put("userId", userId);
			req = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return req;
	}

    /**
     * Each entry maps jump to first, pic to second and link to third. A missing key or a
     * non-object entry makes the whole result null. An empty lists array gives a zero-length
     * array.
     */
    public static TextTriple[] parseAdvList(String message) {
		TextTriple[] advs = null;
		try {
			JSONObject json = new JSONObject(message);
			JSONArray list = json.getJSONArray("lists");
			advs = new TextTriple[list.length()];
			for (int i = 0; i < list.length(); ++i) {
				TextTriple adv = new TextTriple();
				JSONObject obj = list.getJSONObject(i);
				adv.first = obj.getString("jump");
				adv.third = obj.getString("link");
				adv.second = obj.getString("pic");
				advs[i] = adv;
			}
		} catch (Exception e) {
			e.printStackTrace();
            advs = null;
		}
		return advs;
	}
}
