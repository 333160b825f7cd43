/*
 * Sends account requests to the server as JSON over SocketClient and fetches one HTTPS page. Each
 * send method puts a "protocol" name and its fields into a JSONObject and passes the text to
 * SocketClient.send. If building the JSON throws, the error is printed and nothing is sent. No
 * reply is read here; getWXMsg is the only blocking call and returns its response body directly.
 */
package com.ixtanix.passport.sdk.service;

import android.content.Context;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.socket.SocketClient;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class  BoxDataAPI {
    /**
     * 一键注册
     */
    public static void autoLogin(Context context) {
        // Uses protocol "autologin" with this device's id and the fixed platType "guest".
        JSONObject data = new JSONObject();
        try {
            data.put("protocol", "autologin");
            data.put("deviceId", IBase.DEFAULT.getDeviceId());
            data.put("platType","guest");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        SocketClient.send(data.toString());

    }

    /**
     * Uses protocol "checksms", sending the phone number plus the code under the key
     * "identifying".
     */
    public static void bindPhone(Context context, String phoneNo,String code) {
        JSONObject data = new JSONObject();
        try {
            data.put("protocol", "checksms");
            data.put("telephone", phoneNo);
            data.put("identifying",code);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        SocketClient.send(data.toString());

    }
    /**
     * 获取手机验证码
     */

    public static void getPhoneCode(Context context, String phoneNo) {
        // Uses protocol "bind" with the phone number and this device's id.
        JSONObject data = new JSONObject();
        try {
            data.put("protocol", "bind");
            data.put("telephone", phoneNo);
            data.put("deviceId", IBase.DEFAULT.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        SocketClient.send(data.toString());

    }

    public static void getProp(Context context, String userId) {
        // Uses protocol "userprop" with only the user id.
        JSONObject data = new JSONObject();
        try {
            data.put("protocol", "userprop");
            data.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        SocketClient.send(data.toString());

    }

    /**
     * Performs a blocking GET and returns the whole body as a string. An IOException from the
     * request propagates, and the connection is released in finally either way.
     */
    public static String getWXMsg(String url) throws IOException {

        HttpClient httpclient = new HttpClient();
        Protocol myhTTPs = new Protocol("https",
                new MySSLProtocolSocketFactory(), 443);
        // registerProtocol is global in commons-httpclient, so later https requests in the process
        // also use MySSLProtocolSocketFactory on port 443.
        Protocol.registerProtocol("https", myhTTPs);
        GetMethod postMethod = new GetMethod(url);
        // Redirects are followed automatically, and UTF-8 is set as the content charset through
        // the method params.
        postMethod.setFollowRedirects(true);
        postMethod.addRequestHeader("Content-Type", "text/html;charset=UTF-8");
        HttpMethodParams hep = new HttpMethodParams();
        String paramsStrEncode="UTF-8";
        hep.setContentCharset(paramsStrEncode);
        postMethod.setParams(hep);

        try {
            httpclient.executeMethod(postMethod);
            String Response = postMethod.getResponseBodyAsString();

            return Response;
        } finally {
            postMethod.releaseConnection();
        }
    }

    /**
     * 三方登录
     */
    public static void thirdLogin(Context context, String accessToken, String openId, String platType,
                                  String openKey, String pf, String pfKey) {
        // Uses protocol "platlogin" with the third-party tokens, this device's id and the app's
        // channel id; openKey is sent under both "openKey" and "payToken".
        JSONObject data = new JSONObject();
        try {
            data.put("protocol", "platlogin");
            data.put("deviceId", IBase.DEFAULT.getDeviceId());
            data.put("accessToken", accessToken);
            data.put("openid", openId);
            data.put("openKey", openKey);
            data.put("platType", platType);
            data.put("payToken", openKey);
            data.put("pf", pf);
            data.put("pfKey", pfKey);
            data.put("channelId", IBase.DEFAULT.getAppInfo().getChannelId());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        new StringBuilder("login request params = ").append(data.toString());

        SocketClient.send(data.toString());


    }
}
