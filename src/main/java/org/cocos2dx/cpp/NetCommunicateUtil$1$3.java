/*
 * Runnable that reports each nested object inside a captured JSON object to
 * JniGameCallback.refreshScoreAndMetarials, passing the captured string plus that entry's id,
 * posIndex and type.
 */
package org.cocos2dx.cpp;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class NetCommunicateUtil$1$3 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final JSONObject json;
    private final String data;

    NetCommunicateUtil$1$3(NetCommunicateUtil$1 outer, JSONObject json, String data) {
        this.outer = outer;
        this.json = json;
        this.data = data;
    }

    public final void run() {
        try {
            Iterator keys = this.json.keys();
            while (keys.hasNext()) {
                // A value that is not an object, or lacks one of these fields, throws
                // JSONException and ends the loop; calls already made for earlier entries stand.
                JSONObject jSONObject = this.json.getJSONObject((String) keys.next());
                JniGameCallback.refreshScoreAndMetarials(this.data, jSONObject.getInt("id"), jSONObject.getInt("posIndex"), jSONObject.getString("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
