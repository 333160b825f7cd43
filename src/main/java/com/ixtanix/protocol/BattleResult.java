package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Filled by parseBattleResult. tasks (key keywords) and mapData are kept as raw JSON; fromSelf is
 * the key resp, scores the key score.
 */
public final class BattleResult {
    public boolean fromSelf;
	public JSONArray tasks;
	public String scores;
	public JSONObject mapData;
}
