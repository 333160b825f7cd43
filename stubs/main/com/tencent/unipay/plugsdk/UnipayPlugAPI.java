/*
 * Stand-in for the Unipay billing SDK's entry point, in the form its caller PassPortYYBExecuter uses
 * (the in-tree copy of the same name is written for another callback interface and stays out of the
 * build). Paying needs the billing plug-in app, which isn't here: LaunchPay always calls back unpaid,
 * with result code -1 (failed), never 0 (paid) or 5 (needs login).
 */
package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.util.Log;

import com.tencent.unipay.request.UnipayGameRequest;
import com.tencent.unipay.request.UnipayUserInfo;

public class UnipayPlugAPI {
    private static final String TAG = "Unipay";
    private static final int RESULT_FAILED = -1;
    private static final int UNKNOWN = -1;

    private boolean logEnable;

    public UnipayPlugAPI(Context context) {
    }

    /** Would bind the billing plug-in for this payer; there is none to bind. */
    public void init(UnipayUserInfo userInfo, String env) {
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void LaunchPay(UnipayGameRequest request, IUnipayServiceCallBackPro callBack) {
        if (logEnable) {
            Log.i(TAG, "LaunchPay saveValue=" + request.saveValue + " openId=" + request.openId + ": no billing plug-in");
        }
        UnipayResponse response = new UnipayResponse();
        response.resultCode = RESULT_FAILED;
        response.payChannel = UNKNOWN;
        response.payState = UNKNOWN;
        response.provideState = UNKNOWN;
        response.resultMsg = "billing plug-in not installed";
        response.extendInfo = "";
        callBack.UnipayCallBack(response);
    }
}
