/*
 * Builds and parses the JSON messages of a charge exchange: two builders turn their arguments into
 * request text tagged with a protocol key (getcharge or chargeresult), and two parsers turn reply
 * text into a ChargeItem array or a ChargeResult. All methods are static and share no state, so
 * they can be called in any order. Each one catches every exception, prints its stack trace and
 * returns null instead, so callers must check for null.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChargeCodec {
    public static String buildGetCharge(String userId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "getcharge");
            root.put("userId", userId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    public static String buildChargeResult(String userId, String payId,
            int code, int channel, int status, int num, String msg, String ext) {
        // Stays null unless the object is built and serialised; with org.json a null userId,
        // payId, msg or ext drops that key rather than writing a null value.
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "chargeresult");
            root.put("userId", userId);
            root.put("payId", payId);
            root.put("code", code);
            root.put("channel", channel);
            root.put("status", status);
            root.put("num", num);
            root.put("msg", msg);
            root.put("ext", ext);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * Needs an array under lists whose elements each hold id, price and count. An empty array
     * yields a zero-length result, while one bad element makes the whole call return null, not a
     * partial array.
     */
    public static ChargeItem[] parseChargeItems(String content) {
        try {
            JSONObject root = new JSONObject(content);
            JSONArray array = root.getJSONArray("lists");
            ChargeItem[] items = new ChargeItem[array.length()];
            for (int i=0; i<array.length(); ++i) {
                ChargeItem info = new ChargeItem();
                JSONObject object = array.getJSONObject(i);
                info.id = object.getString("id");
                info.price = object.getInt("price");
                info.count = object.getInt("count");
                items[i] = info;
            }
            return items;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static ChargeResult parseChargeResult(String content) {
        try {
            JSONObject root = new JSONObject(content);
            ChargeResult result = new ChargeResult();
            result.id = root.getString("id");
            result.desc = root.getString("desc");
            result.result = root.getBoolean("result");
            return result;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
