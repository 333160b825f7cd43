/*
 * Robolectric shadow standing in for the engine's native bodies of JniLoginCallback (the engine is a host,
 * not part of this repo): each call is printed with its arguments, as the engine receives it.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Engine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniLoginCallback.class)
public class ShadowJniLoginCallback {
    @Implementation
    protected static void realLoginCallback(int code, String loginWay, String accessToken, int wxChoose, String openId, String Info) {
        Engine.receive("JniLoginCallback.realLoginCallback(" + code + ", " + loginWay + ", " + accessToken + ", " + wxChoose + ", " + openId + ", " + Info + ")");
    }

    @Implementation
    protected static void configInfoCallback(String config) {
        Engine.receive("JniLoginCallback.configInfoCallback(" + config + ")");
    }

    @Implementation
    protected static void loginCallback(int result, String wayId, String userToken, int sex, String userName, String picUrl) {
        Engine.receive("JniLoginCallback.loginCallback(" + result + ", " + wayId + ", " + userToken + ", " + sex + ", " + userName + ", " + picUrl + ")");
    }

    @Implementation
    protected static void headIconCallback(int result, String url) {
        Engine.receive("JniLoginCallback.headIconCallback(" + result + ", " + url + ")");
    }

    @Implementation
    protected static void quitLoginCallback() {
        Engine.receive("JniLoginCallback.quitLoginCallback(" + "" + ")");
    }

    @Implementation
    protected static void downloadApkProgressCallback(int current, int sum) {
        Engine.receive("JniLoginCallback.downloadApkProgressCallback(" + current + ", " + sum + ")");
    }

    @Implementation
    protected static void downloadSuccess(int Location) {
        Engine.receive("JniLoginCallback.downloadSuccess(" + Location + ")");
    }

    @Implementation
    protected static void checkUpdateCallback(int code, int updateType) {
        Engine.receive("JniLoginCallback.checkUpdateCallback(" + code + ", " + updateType + ")");
    }
}
