/*
 * Holds one decoded match snapshot from MatchCodec.parseMatchState, with keywords and mapData left
 * as raw JSON.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchState {
    public String action, gameHint;
    public int gameTime, leftTime, findNum, findedNum;

    public PlayerInfo2[] alliances, opps;
    public JSONArray keywords;
    public JSONObject mapData;
}
