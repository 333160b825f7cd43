/*
 * Encodes the checksign and signin requests and decodes their replies into a SignInInfo, with its
 * SignInReward list, and a SignInResult. The builders only serialise their arguments. The parsers
 * require every key they read and return null on any exception after printing it, so a caller gets
 * a full object or none.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SignInCodec {
    public static String buildCheckSign(String userId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "checksign");
            root.put("userId", userId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    public static String buildSignIn(String userId, String id) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "signin");
            root.put("userId", userId);
            root.put("id", id);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * The open, desc, month, sum and price keys are read before the array, so if one of them is
     * missing, parsing stops before the list is touched.
     */
    public static SignInInfo parseSignInInfo(String content) {
        try {
            JSONObject root = new JSONObject(content);
            SignInInfo info = new SignInInfo();
            info.open = root.getBoolean("open");
            info.desc = root.getString("desc");
            info.month = root.getInt("month");
            info.sum = root.getInt("sum");
            info.price = root.getInt("price");
            // This reply names its array list, not lists as the charge and exchange replies do.
            // Each element needs id, status, bonus and desc.
            JSONArray array = root.getJSONArray("list");
            info.list = new SignInReward[array.length()];
            for (int i=0; i<array.length(); ++i) {
                SignInReward o = new SignInReward();
                JSONObject object = array.getJSONObject(i);
                o.id = object.getString("id");
                o.status = object.getInt("status");
                o.bonus = object.getInt("bonus");
                o.desc = object.getString("desc");
                info.list[i] = o;
            }
            return info;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Only desc and result are read; any other keys in the reply are ignored.
     */
    public static SignInResult parseSignInResult(String content) {
        try {
            SignInResult result = new SignInResult();
            JSONObject root = new JSONObject(content);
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
