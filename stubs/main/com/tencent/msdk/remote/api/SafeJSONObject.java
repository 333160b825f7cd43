/*
 * Stand-in for the MSDK sign-in SDK's JSON object, as the in-tree SwitcherManager uses it: built from a
 * JSON text, read through the JSONObject members.
 */
package com.tencent.msdk.remote.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJSONObject extends JSONObject {
    public SafeJSONObject(String json) throws JSONException {
        super(json);
    }
}
