/*
 * init stores the Activity, initialises the GameInfoUtil singleton and caches the application
 * token as playerId, while pay reports status 1 for the given payId straight back through
 * JniPayCallback without any purchase step.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayService
{
    private static final String TAG = "PayService";
    private static Activity activity;
    private static GameInfoUtil gameInfo;
    private static String playerId;
    
    /**
     * Formats the current time in the default time zone with a 24-hour clock.
     */
    private static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
    
    public static void init(final Activity activity) {
        PayService.activity = activity;
        (PayService.gameInfo = GameInfoUtil.getInstance()).init(activity);
        PayService.playerId = GameApplication.getInstance().getToken();
    }
    
    public static void pay(final int payId, final int amount) {
        JniPayCallback.payCallback(payId, 1);
    }
    
    private static void setPayInfo(final String orderId, final int price, final String productId, final int quantity, final String serverId, final String productName, final String productDesc, final int roleLevel, final String roleId, final String roleName, final String extra) {
    }
}
