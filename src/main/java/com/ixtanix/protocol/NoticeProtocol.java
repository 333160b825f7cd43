/*
 * Builds the notice request and parses the notice reply into a NoticeList.
 */
package com.ixtanix.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NoticeProtocol {
    /**
     * tag, pkgs and each entry's brief, detail, pic and jump are all required. One missing key
     * makes the whole result null, and an empty pkgs array gives no notices.
     */
    public static NoticeList parseNotice(String message) {
		NoticeList noticeList = null;
		try {
			JSONObject json = new JSONObject(message);
			noticeList = new NoticeList();
			noticeList.type = json.getString("tag");
			JSONArray pkgs = json.getJSONArray("pkgs");
			noticeList.notices = new NoticeItem[pkgs.length()];
			for (int i = 0; i < pkgs.length(); ++i) {
				NoticeItem noticeItem = new NoticeItem();
				JSONObject obj = pkgs.getJSONObject(i);;
				noticeItem.brief = obj.getString("brief");
				noticeItem.detail = obj.getString("detail");
				noticeItem.imageUrl = obj.getString("pic");
				noticeItem.jump = obj.getString("jump");
				noticeList.notices[i] = noticeItem;
			}
		} catch (Exception e) {
			e.printStackTrace();
			noticeList = null;
		}
		return noticeList;
	}

    /**
     * The msgText argument goes out under tag, the key parseNotice reads into NoticeList.type.
     */
    public static String buildNotice(String fuid, String msgText) {
		String reqText = null;
		try {
			JSONObject json = new JSONObject();
			json.put("protocol", "notice");
			json.put("userId", fuid);
			json.put("tag", msgText);
			reqText = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqText;
	}
}
