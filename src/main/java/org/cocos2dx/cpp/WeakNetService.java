/*
 * Static bridge that holds the host Activity and a shared GameInfoUtil. init must run first,
 * because quit, removeQuitDialog, doQuit and markUserType use those fields. UI work is posted to
 * the Activity's UI thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;

public class WeakNetService {

    static Activity context;
    static boolean isMoreGame = false;
    public static boolean tokenInvalid = false;//token是否合法
    public static boolean needCancelLogin = false;//是否需要取消登录
    public static boolean switchAccount = false;//是否切换账号
    private static GameInfoUtil gameInfo;
    
    /**
     * Keeps the Activity and sets up the GameInfoUtil singleton with it.
     */
    public static void init(Activity context){
        WeakNetService.context = context;
        gameInfo = GameInfoUtil.getInstance();
        gameInfo.init(context);
    }

    /*
     *  PlayerInfo:玩家数据
     *  level:等级
     *  vip:vip等级
     *  gold:金币
     */
    public static void updatePlayerInfo(int level, int vip, int gold) {

    }

    public static void quit() {
        needCancelLogin = false;
        context.runOnUiThread(new Runnable(){
            public void run(){
                // Dialog id 1 must match the id that removeQuitDialog removes.
                context.showDialog(1);
            }
        });
     }

     public static void removeQuitDialog(){
         context.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 context.removeDialog(1);
             }
         });
     }

    public static void doQuit(){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 延迟300ms后关闭
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GameApplication.getInstance().shutdown();
                    }
                }, 300);
            }
        });
    }

     public static void showMoreGame() {
    
     }

     public static void isShowMoreGame(){
         // Sends the isMoreGame value (false by default) to native code.
         JniPayCallback.showMoreGameNative(isMoreGame);
     }

    /*
     * 上报用户身份
     */
    public static void markUserType(int userType){
        // Stored under the key "userType".
        gameInfo.setData("userType", userType);
    }
}
