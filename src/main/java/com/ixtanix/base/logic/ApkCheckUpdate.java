package com.ixtanix.base.logic;

import com.ixtanix.base.entry.IAppInfo;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.base.entry.ICheckApkUpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkCheckUpdate {
    public static void checkApkUpdate(ICheckApkUpdateListener listener) {
        IAppInfo appInfo = IBase.DEFAULT.getAppInfo();
        try {
            JSONObject jsonObject = new JSONObject();

            String pkgName = appInfo.getPackageName();
            String channelId = appInfo.getChannelId();
            int verNumber = appInfo.getVerNumber();

            jsonObject.put("pkgName", pkgName);
            jsonObject.put("channelId", channelId);
            jsonObject.put("ver", verNumber);

            String requestBody = jsonObject.toString();

            IBase.DEFAULT.createClient(IBase.DEFAULT.getContext(), true, false)
                    .sendRequest(new ApkUpdateRequest(requestBody, listener, pkgName, channelId, verNumber));
        } catch (JSONException e) {

            e.printStackTrace();

            if (listener != null) {
                listener.onCheckApkUpdateFaild(500, e.getMessage());
            }
        }
    }
}
