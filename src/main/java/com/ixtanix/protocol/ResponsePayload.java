package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable holder. status is 0 and every reference is null until a caller fills it.
 */
public final class ResponsePayload {
    public int status;
    public String message;
    public OpponentInfo[] items;
    public JSONArray list;
    public JSONObject data;
}
