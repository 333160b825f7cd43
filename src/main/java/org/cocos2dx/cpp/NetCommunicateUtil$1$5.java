/*
 * Runnable that reports every nested object of a captured JSON object to
 * JniGameCallback.clickResultCallback with leading code 1, that entry's posIndex and id, the
 * captured int, and its type.
 */
package org.cocos2dx.cpp;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class NetCommunicateUtil$1$5 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final JSONObject json;
    private final int value;

    NetCommunicateUtil$1$5(NetCommunicateUtil$1 outer, JSONObject json, int value) {
        this.outer = outer;
        this.json = json;
        this.value = value;
    }

    public final void run() {
        try {
            Iterator keys = this.json.keys();
            while (keys.hasNext()) {
                // A non-object value or a missing field throws JSONException, ending the loop
                // after any calls already made.
                JSONObject jSONObject = this.json.getJSONObject((String) keys.next());
                JniGameCallback.clickResultCallback(1, jSONObject.getInt("posIndex"), jSONObject.getInt("id"), this.value, jSONObject.getString("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
