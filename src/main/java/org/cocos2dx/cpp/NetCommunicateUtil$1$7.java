/*
 * Runnable that pulls the integer "index" out of a captured PropItem's JSON data and hands it to
 * JniGameCallback.hintCallback.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.PropItem;

import org.json.JSONException;

final class NetCommunicateUtil$1$7 implements Runnable {
    
    private final PropItem hintInfo;
    final /* synthetic */ NetCommunicateUtil$1 this$1;
    
    NetCommunicateUtil$1$7(final NetCommunicateUtil$1 this$1, final PropItem val$hintInfo) {
        this.this$1 = this$1;
        this.hintInfo = val$hintInfo;
    }
    
    @Override
    public final void run() {
        try {
            // getInt throws JSONException when "index" is missing or not convertible to an int;
            // the trace is printed and hintCallback is then not called at all.
            JniGameCallback.hintCallback(this.hintInfo.data.getInt("index"));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
