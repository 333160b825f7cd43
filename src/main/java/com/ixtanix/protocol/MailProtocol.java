/*
 * Builds the mail-list and mail-click request JSON and parses the mail action reply. Parsing gives
 * null on any failure.
 */
package com.ixtanix.protocol;

import org.json.JSONObject;

public final class MailProtocol {
    /**
     * Both result and actionId are required. actionId is the same key that buildMailClick sends.
     */
    public static MailResult parseMailResult(String message) {
		MailResult mailResult = null;
		try {
			JSONObject json = new JSONObject(message);
            mailResult = new MailResult();
            mailResult.result = json.getBoolean("result");
            mailResult.actionId = json.getInt("actionId");
        } catch (Exception e) {
            e.printStackTrace();
            mailResult = null;
        }
        return mailResult;
	}

    public static String buildMailList(String userId, String mailType) {
        String req = null;
        try {
            JSONObject json = new JSONObject();
            json.put("protocol", "mail");
            json.put("userId", userId);
            json.put("tag", mailType);
            req = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return req;
    }

	/**
	 * The message argument goes out under ids. A null argument leaves its key out.
	 */
	public static String buildMailClick(String fuid, String message, int actionId) {
		String reqText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "mailclick");
			json.put("userId", fuid);
			json.put("ids", message);
            json.put("actionId", actionId);
			reqText = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqText;
	}
}
