/*
 * One prop entry from parsePropList; data stays raw JSON.
 */
package com.ixtanix.protocol;

import org.json.JSONObject;

public final class PropItem {
    public int id;
    public int num;
    public boolean valid;
    public JSONObject data;
}
