/*
 * Receives Weibo callbacks. Each incoming intent, on creation or as a new intent, is forwarded to
 * IPassPort.DEFAULT, and a new intent then finishes the activity. onResponse shows a long toast
 * for the share result and also finishes.
 */
package com.tencent.tmgp.chyy.findsthonline.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.utils.PLog;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class WeiBoEntryActivity extends Activity implements IWeiboHandler.Response {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PLog.i( "tag", "oncreate()");
        // onCreate never calls finish, so the activity stays open until onNewIntent or onResponse
        // runs.
        IPassPort.DEFAULT.onNewIntent( this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IPassPort.DEFAULT.onNewIntent( this, intent);
        finish();
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only error codes 0, 1 and 2 show a toast; any other code finishes without one.
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(this,"\u5206\u4eab\u6210\u529f!",Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this,"\u7528\u6237\u53d6\u6d88",Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this,"\u64cd\u4f5c\u5931\u8d25!",Toast.LENGTH_LONG).show();
                break;
        }
        finish();
   }
}
