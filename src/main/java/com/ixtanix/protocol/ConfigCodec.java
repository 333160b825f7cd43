/*
 * Wraps a caller's JSONObject under a config key, alongside protocol config and userId, and
 * extracts that nested object from a reply. Both methods print and swallow any exception and then
 * return null.
 */
package com.ixtanix.protocol;

import org.json.JSONObject;

public final class ConfigCodec {
    public static String buildConfig(String userId, JSONObject config) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "config");
            root.put("userId", userId);
            root.put("config", config);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    public static JSONObject parseConfig(String content) {
        JSONObject object = null;
        try {
            JSONObject root = new JSONObject(content);
            // A reply without a config object throws here, so the method returns null.
            object = root.getJSONObject("config");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }
}
