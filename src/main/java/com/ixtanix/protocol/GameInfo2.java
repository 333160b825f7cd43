/*
 * Match start data filled by MatchProtocol.parseGameInfo. keywords and mapData stay raw JSON for
 * the caller.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameInfo2 {
    public int gameTime;
    public String gameHint;
    public int findNum;
    public PlayerInfo alliances[];
    public PlayerInfo opponents[];
    public JSONArray keywords;
    public JSONObject mapData;
}
