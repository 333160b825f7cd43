package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Filled by parseBattleResult. keywords and mapData are kept as raw JSON.
 */
public final class BattleResult {
    public boolean resp;
	public JSONArray keywords;
	public String score;
	public JSONObject mapData;
}
