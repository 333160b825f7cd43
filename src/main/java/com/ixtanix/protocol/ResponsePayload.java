package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable holder. code is 0 and every reference is null until a caller fills it.
 * MatchProtocol2.parseGameInfo fills code from gameTime, message from gameHint, opponents from
 * opps, list from keywords and data from mapData.
 */
public final class ResponsePayload {
    public int code;
    public String message;
    public OpponentInfo[] opponents;
    public JSONArray list;
    public JSONObject data;
}
