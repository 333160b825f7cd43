/*
 * Declares the static native entry points through which Java code hands game events to the native
 * engine. No method has a Java body, so a loaded native library must supply each implementation;
 * calling one before that library is loaded throws UnsatisfiedLinkError. In the shown code these
 * calls are wrapped in Runnables. The ones started from chat and mail listeners are queued on the
 * Cocos2dxGLSurfaceView render thread before they run.
 */
package org.cocos2dx.cpp;

/**
 * JNI resolves each method by a symbol built from the package, class and method names. Renaming
 * any of these, or moving the class, breaks the binding at call time.
 */
public class JniGameCallback {
	public static native void playerInfoCallback(String json);
	public static native void userInfoCallback(String userId, String info);
	/**
	 * GameCoreCommunicateService$78 passes model as 1 to 5 for its five play models, or -1
	 * otherwise, with an empty countdown and round 0.
	 */
	public static native void initGameCallback(int gameTime, int model,String countdown, int round);
	public static native void timeChangeCallback(int value);
	public static native void userHeadIconCallback(String json);
	/**
	 * GameCoreCommunicateService$79 passes the position JSON string from PositionUtil.
	 */
	public static native void startGameCallback(String info);
	/**
	 * GameCoreCommunicateService$8 passes flag as 0 and the goods' position index as index.
	 */
	public static native void clickResultCallback(int score, int index, int flag, int count, String type);
	public static native void gameOverCallback(int resetByTwo);
	public static native void singleReportDataCallback(int type, int result, String info);
	public static native void matchInfoCallback(int current, String info);
    public static native void matchHeadIconCallback(int flag, int id, String url);
    public static native void resultCallback(int score, int index, String type, String target);
    public static native void chargeCallback(String chargOrder, int result, String msg);
    public static native void shareCallback(int state);
    public static native void finishOneTaskCallback();
    /**
     * GameCoreCommunicateService$77 calls this with state 0 and count 1.
     */
    public static native void taskInfoCallback(int state, String info, int count);
    public static native void missionInfoCallback(String info, String recordInfo, int currentDay);
    public static native void createMetarialsCallback(String info);
    /**
     * GameCoreCommunicateService$76 passes a goods id as count and its tag as allMat.
     */
    public static native void refreshScoreAndMetarials(String allMat, int count, int posIndex, String type);
    public static native void matchRankHeadIconCallback(int count, String url);
    public static native void matchRankInfoCallback(String info);
    public static native void storeNormalInfoCallback(String info);
    public static native void storeSpecialInfoCallback(String info);
    public static native void storeGoldInfoCallback(String info);
    public static native void gamePropInfoCallback(String info);
    public static native void useSpecialPropInfoCallback(String info);
    public static native void aiCallback(int amount);
    public static native void restartGame1v1Callback(int requestType);
    public static native void gotoStore(int type);
    public static native void hintCallback(int type);
    public static native void noticePngCallback(int count, int id, String url);
    public static native void noticeCallback(int type, String info);
    public static native void donateCallback(String msg, String info);
    public static native void friendsInfoCallback(String info);
    public static native void friendsHeadIconCallback(int count, String url);
    public static native void exitHintInfoCallback(String url, String title, String wxinfo);
    public static native void invite2v2StartCallback(String info);
    public static native void cancelInviteVs(String matchId, String version, int request);
    public static native void receiveInviteVs(String userId, String matchId, int type);
    public static native void acceptInviteVs(int request, String msg,int error);
    public static native void adviceInfoCallback(String info);
    public static native void startGame1v1Callback(int currentRound);
    public static native void signCallback(int timeOut, String url);
    public static native void addFriendCallback(int type, String msg);
    public static native void exchangeInfoCallback(String info);
    public static native void exchangeCallback(int code, int id, String ticketCode);
    public static native void singlePassInfoCallback(int ifFinish, String info);
    public static native void singlePassResultCallback(String info);
    public static native void buyPropCallback(String prop);
    public static native void signInfoCallback(int isEnd, String info, int value1,int value2,int value3,String fourValue);
    public static native void propInfoCallback(String info);
    public static native void buildMeetsCallback(int type);
    public static native void meetsInfoCallback(String info);
    public static native void meetsHeadIconCallback(int requestType, int accountId, String url);
    public static native void leaveMeetsCallback(int accountId, int type);
    public static native void showMeetsCallback();
    public static native void chatInfoCallback(String info, String sourceName, String msg,String identity);
    /**
     * The same method is also declared in JniNetwrokConnectCallback; the two bind to different
     * native symbols because the class name is part of each.
     */
    public static native void netConnectCallback();
    public static native void netDisconnectCallback();
    public static native void opponentInfoCallback(String userId, String info);
    public static native void reconnectCallback(int resetType, int countdown, int playModel, String info, int round, int sendType, int sendScore, String opponentId, String opponentName, String opponentHead, String pidsName);
    public static native void equipPropInfoCallback(String info);
    /**
     * Called from GameCoreCommunicateService$74$1 after the chat page is dismissed.
     */
    public static native void chatClose();
    /**
     * resultType 0 with count 0 follows a mail page dismissal; resultType 1 carries a pushed mail
     * value as count.
     */
    public static native void mailInfoCallback(int resultType, int count);
    public static native void onlineBonusCallback(int resultType, String type, String info, int count);
    public static native void playSound(int playType);
    public static native void paySuccessBack();
	public static native void chargeInfoCallback(String msg);
    public static native void receiveMissionPrizeCallback(int result, String msg, int missionId);
}
