/*
 * Builds the block, talk and unblock requests for a user. Each method puts a protocol literal, the
 * userId and its own arguments into a fresh JSONObject and returns its text, or null after
 * printing an exception. No replies are parsed here.
 */
package com.ixtanix.protocol;

import org.json.JSONObject;

public final class SocialCodec {
    public static String buildBlock(String userId, String friendId) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "block");
            root.put("userId", userId);
            root.put("friendId", friendId);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * channel is a string here, unlike the int channel of ChargeCodec.buildChargeResult.
     */
    public static String buildTalk(String userId, String channel, String toId, String msg) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "talk");
            root.put("userId", userId);
            root.put("channel", channel);
            root.put("toId", toId);
            root.put("msg", msg);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }

    /**
     * friendIds is sent as one string, with no splitting or joining of ids.
     */
    public static String buildUnblock(String userId, String friendIds) {
        String request = null;
        try {
            JSONObject root = new JSONObject();
            root.put("protocol", "unblock");
            root.put("userId", userId);
            root.put("friendIds", friendIds);
            request = root.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }
}
