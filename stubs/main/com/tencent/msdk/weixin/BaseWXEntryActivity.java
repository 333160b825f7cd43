/*
 * Stand-in for the MSDK sign-in SDK's WeChat callback activity: it hands the intent that started it to
 * WGPlatform.handleCallback and closes.
 */
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.msdk.api.WGPlatform;

public class BaseWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WGPlatform.handleCallback(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WGPlatform.handleCallback(intent);
        finish();
    }
}
