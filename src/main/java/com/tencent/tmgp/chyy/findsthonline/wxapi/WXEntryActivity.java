/*
 * Entry activity for WeChat; all of its behavior comes from BaseWXEntryActivity.
 */
package com.tencent.tmgp.chyy.findsthonline.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

}
