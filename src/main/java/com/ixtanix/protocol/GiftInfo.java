/*
 * Filled by parseGiftInfo from required keys userId and gift object.
 */
package com.ixtanix.protocol;

import org.json.JSONObject;

public final class GiftInfo {
	public String userId;
	public JSONObject gift;
}
