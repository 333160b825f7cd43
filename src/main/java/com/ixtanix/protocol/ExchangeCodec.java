/*
 * Encodes exchange requests and decodes their replies: buildGetExchange asks for the list,
 * parseExchangeItems reads it into ExchangeItem objects, buildExchange sends one chosen id with a
 * phone number and a long actionId, and parseExchangeResult reads the reply. The actionId is
 * written and read as a long on both sides, so a reply can be compared with the request that
 * carried it. Every method prints any exception and returns null.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExchangeCodec {
    public static String buildGetExchange(String userId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "getexchange");
            root.put("userId", userId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    public static String buildExchange(String userId, String phoneNum, String id, long actionId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "exchange");
            root.put("userId", userId);
            root.put("phoneNum", phoneNum);
            root.put("id", id);
            // Put as a long, so a value past the int range, such as 5000000000, keeps every digit.
            root.put("actionId", actionId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * Each element of lists must carry all seven keys, with the image address under pic. One
     * missing key makes the whole call return null.
     */
    public static ExchangeItem[] parseExchangeItems(String content) {
        try {
            JSONObject root = new JSONObject(content);
            JSONArray array = root.getJSONArray("lists");
            ExchangeItem[] items = new ExchangeItem[array.length()];
            for (int i=0; i<array.length(); ++i) {
                ExchangeItem info = new ExchangeItem();
                JSONObject object = array.getJSONObject(i);
                info.id = object.getString("id");
                info.price = object.getInt("price");
                info.coin = object.getInt("coin");
                info.iconUrl = object.getString("pic");
                info.tag = object.getInt("tag");
                info.open = object.getBoolean("open");
                info.num = object.getInt("num");
                items[i] = info;
            }
            return items;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static ExchangeResult parseExchangeResult(String content) {
        try {
            JSONObject root = new JSONObject(content);
            ExchangeResult result = new ExchangeResult();
            result.actionId = root.getLong("actionId");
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
