/*
 * Decodes an online bonus notice into an OnlineBonusInfo and builds the onlinebonus request that
 * sends a tag with the userId. Both methods print any exception and return null.
 */
package com.ixtanix.protocol;

import org.json.JSONObject;

public final class OnlineBonusCodec {
    public static OnlineBonusInfo parseOnlineBonus(String content) {
        try {
            JSONObject root = new JSONObject(content);
            OnlineBonusInfo o = new OnlineBonusInfo();
            // All four keys are required and left must be numeric. Any failure returns null rather
            // than a partly filled object.
            o.tag = root.getString("tag");
            o.props = root.getString("props");
            o.hint = root.getString("hint");
            o.left = root.getInt("left");
            return o;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String buildOnlineBonusRequest(String userId, String tag) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "onlinebonus");
            root.put("userId", userId);
            root.put("tag", tag);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }
}
