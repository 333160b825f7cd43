/*
 * Robolectric shadow standing in for the engine's native bodies of JniGameCallback (the engine is a host,
 * not part of this repo): each call is printed with its arguments, as the engine receives it.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Engine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each JniGameCallback method shadowed here hands Engine.receive one string of the form
 * JniGameCallback.name(a, b, ...) instead of typed values. Because of this, a null String prints
 * as null and cannot be told apart from the text "null". Commas inside a JSON or info argument
 * also blur where one argument ends and the next begins. Methods with no parameters give name().
 */
@Implements(JniGameCallback.class)
public class ShadowJniGameCallback {
    @Implementation
    protected static void playerInfoCallback(String json) {
        Engine.receive("JniGameCallback.playerInfoCallback(" + json + ")");
    }

    @Implementation
    protected static void userInfoCallback(String userId, String info) {
        Engine.receive("JniGameCallback.userInfoCallback(" + userId + ", " + info + ")");
    }

    @Implementation
    protected static void initGameCallback(int gameTime, int model, String countdown, int round) {
        Engine.receive("JniGameCallback.initGameCallback(" + gameTime + ", " + model + ", " + countdown + ", " + round + ")");
    }

    @Implementation
    protected static void timeChangeCallback(int value) {
        Engine.receive("JniGameCallback.timeChangeCallback(" + value + ")");
    }

    @Implementation
    protected static void userHeadIconCallback(String json) {
        Engine.receive("JniGameCallback.userHeadIconCallback(" + json + ")");
    }

    @Implementation
    protected static void startGameCallback(String info) {
        Engine.receive("JniGameCallback.startGameCallback(" + info + ")");
    }

    @Implementation
    protected static void clickResultCallback(int score, int index, int flag, int count, String type) {
        Engine.receive("JniGameCallback.clickResultCallback(" + score + ", " + index + ", " + flag + ", " + count + ", " + type + ")");
    }

    @Implementation
    protected static void gameOverCallback(int resetByTwo) {
        Engine.receive("JniGameCallback.gameOverCallback(" + resetByTwo + ")");
    }

    @Implementation
    protected static void singleReportDataCallback(int type, int result, String info) {
        Engine.receive("JniGameCallback.singleReportDataCallback(" + type + ", " + result + ", " + info + ")");
    }

    @Implementation
    protected static void matchInfoCallback(int current, String info) {
        Engine.receive("JniGameCallback.matchInfoCallback(" + current + ", " + info + ")");
    }

    @Implementation
    protected static void matchHeadIconCallback(int flag, int id, String url) {
        Engine.receive("JniGameCallback.matchHeadIconCallback(" + flag + ", " + id + ", " + url + ")");
    }

    @Implementation
    protected static void resultCallback(int score, int index, String type, String target) {
        Engine.receive("JniGameCallback.resultCallback(" + score + ", " + index + ", " + type + ", " + target + ")");
    }

    @Implementation
    protected static void chargeCallback(String chargOrder, int result, String msg) {
        Engine.receive("JniGameCallback.chargeCallback(" + chargOrder + ", " + result + ", " + msg + ")");
    }

    @Implementation
    protected static void shareCallback(int state) {
        Engine.receive("JniGameCallback.shareCallback(" + state + ")");
    }

    @Implementation
    protected static void finishOneTaskCallback() {
        Engine.receive("JniGameCallback.finishOneTaskCallback(" + "" + ")");
    }

    @Implementation
    protected static void taskInfoCallback(int state, String info, int count) {
        Engine.receive("JniGameCallback.taskInfoCallback(" + state + ", " + info + ", " + count + ")");
    }

    @Implementation
    protected static void missionInfoCallback(String info, String recordInfo, int currentDay) {
        Engine.receive("JniGameCallback.missionInfoCallback(" + info + ", " + recordInfo + ", " + currentDay + ")");
    }

    @Implementation
    protected static void createMetarialsCallback(String info) {
        Engine.receive("JniGameCallback.createMetarialsCallback(" + info + ")");
    }

    @Implementation
    protected static void refreshScoreAndMetarials(String allMat, int count, int posIndex, String type) {
        Engine.receive("JniGameCallback.refreshScoreAndMetarials(" + allMat + ", " + count + ", " + posIndex + ", " + type + ")");
    }

    @Implementation
    protected static void matchRankHeadIconCallback(int count, String url) {
        Engine.receive("JniGameCallback.matchRankHeadIconCallback(" + count + ", " + url + ")");
    }

    @Implementation
    protected static void matchRankInfoCallback(String info) {
        Engine.receive("JniGameCallback.matchRankInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void storeNormalInfoCallback(String info) {
        Engine.receive("JniGameCallback.storeNormalInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void storeSpecialInfoCallback(String info) {
        Engine.receive("JniGameCallback.storeSpecialInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void storeGoldInfoCallback(String info) {
        Engine.receive("JniGameCallback.storeGoldInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void gamePropInfoCallback(String info) {
        Engine.receive("JniGameCallback.gamePropInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void useSpecialPropInfoCallback(String info) {
        Engine.receive("JniGameCallback.useSpecialPropInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void aiCallback(int amount) {
        Engine.receive("JniGameCallback.aiCallback(" + amount + ")");
    }

    @Implementation
    protected static void restartGame1v1Callback(int requestType) {
        Engine.receive("JniGameCallback.restartGame1v1Callback(" + requestType + ")");
    }

    @Implementation
    protected static void gotoStore(int type) {
        Engine.receive("JniGameCallback.gotoStore(" + type + ")");
    }

    @Implementation
    protected static void hintCallback(int type) {
        Engine.receive("JniGameCallback.hintCallback(" + type + ")");
    }

    @Implementation
    protected static void noticePngCallback(int count, int id, String url) {
        Engine.receive("JniGameCallback.noticePngCallback(" + count + ", " + id + ", " + url + ")");
    }

    @Implementation
    protected static void noticeCallback(int type, String info) {
        Engine.receive("JniGameCallback.noticeCallback(" + type + ", " + info + ")");
    }

    @Implementation
    protected static void donateCallback(String msg, String info) {
        Engine.receive("JniGameCallback.donateCallback(" + msg + ", " + info + ")");
    }

    @Implementation
    protected static void friendsInfoCallback(String info) {
        Engine.receive("JniGameCallback.friendsInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void friendsHeadIconCallback(int count, String url) {
        Engine.receive("JniGameCallback.friendsHeadIconCallback(" + count + ", " + url + ")");
    }

    @Implementation
    protected static void exitHintInfoCallback(String url, String title, String wxinfo) {
        Engine.receive("JniGameCallback.exitHintInfoCallback(" + url + ", " + title + ", " + wxinfo + ")");
    }

    @Implementation
    protected static void invite2v2StartCallback(String info) {
        Engine.receive("JniGameCallback.invite2v2StartCallback(" + info + ")");
    }

    @Implementation
    protected static void cancelInviteVs(String matchId, String version, int request) {
        Engine.receive("JniGameCallback.cancelInviteVs(" + matchId + ", " + version + ", " + request + ")");
    }

    @Implementation
    protected static void receiveInviteVs(String userId, String matchId, int type) {
        Engine.receive("JniGameCallback.receiveInviteVs(" + userId + ", " + matchId + ", " + type + ")");
    }

    @Implementation
    protected static void acceptInviteVs(int request, String msg, int error) {
        Engine.receive("JniGameCallback.acceptInviteVs(" + request + ", " + msg + ", " + error + ")");
    }

    @Implementation
    protected static void adviceInfoCallback(String info) {
        Engine.receive("JniGameCallback.adviceInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void startGame1v1Callback(int currentRound) {
        Engine.receive("JniGameCallback.startGame1v1Callback(" + currentRound + ")");
    }

    @Implementation
    protected static void signCallback(int timeOut, String url) {
        Engine.receive("JniGameCallback.signCallback(" + timeOut + ", " + url + ")");
    }

    @Implementation
    protected static void addFriendCallback(int type, String msg) {
        Engine.receive("JniGameCallback.addFriendCallback(" + type + ", " + msg + ")");
    }

    @Implementation
    protected static void exchangeInfoCallback(String info) {
        Engine.receive("JniGameCallback.exchangeInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void exchangeCallback(int code, int id, String ticketCode) {
        Engine.receive("JniGameCallback.exchangeCallback(" + code + ", " + id + ", " + ticketCode + ")");
    }

    @Implementation
    protected static void singlePassInfoCallback(int ifFinish, String info) {
        Engine.receive("JniGameCallback.singlePassInfoCallback(" + ifFinish + ", " + info + ")");
    }

    @Implementation
    protected static void singlePassResultCallback(String info) {
        Engine.receive("JniGameCallback.singlePassResultCallback(" + info + ")");
    }

    @Implementation
    protected static void buyPropCallback(String prop) {
        Engine.receive("JniGameCallback.buyPropCallback(" + prop + ")");
    }

    @Implementation
    protected static void signInfoCallback(int isEnd, String info, int value1, int value2, int value3, String fourValue) {
        Engine.receive("JniGameCallback.signInfoCallback(" + isEnd + ", " + info + ", " + value1 + ", " + value2 + ", " + value3 + ", " + fourValue + ")");
    }

    @Implementation
    protected static void propInfoCallback(String info) {
        Engine.receive("JniGameCallback.propInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void buildMeetsCallback(int type) {
        Engine.receive("JniGameCallback.buildMeetsCallback(" + type + ")");
    }

    @Implementation
    protected static void meetsInfoCallback(String info) {
        Engine.receive("JniGameCallback.meetsInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void meetsHeadIconCallback(int requestType, int accountId, String url) {
        Engine.receive("JniGameCallback.meetsHeadIconCallback(" + requestType + ", " + accountId + ", " + url + ")");
    }

    @Implementation
    protected static void leaveMeetsCallback(int accountId, int type) {
        Engine.receive("JniGameCallback.leaveMeetsCallback(" + accountId + ", " + type + ")");
    }

    @Implementation
    protected static void showMeetsCallback() {
        Engine.receive("JniGameCallback.showMeetsCallback(" + "" + ")");
    }

    @Implementation
    protected static void chatInfoCallback(String info, String sourceName, String msg, String identity) {
        Engine.receive("JniGameCallback.chatInfoCallback(" + info + ", " + sourceName + ", " + msg + ", " + identity + ")");
    }

    @Implementation
    protected static void netConnectCallback() {
        Engine.receive("JniGameCallback.netConnectCallback(" + "" + ")");
    }

    @Implementation
    protected static void netDisconnectCallback() {
        Engine.receive("JniGameCallback.netDisconnectCallback(" + "" + ")");
    }

    @Implementation
    protected static void opponentInfoCallback(String userId, String info) {
        Engine.receive("JniGameCallback.opponentInfoCallback(" + userId + ", " + info + ")");
    }

    @Implementation
    protected static void reconnectCallback(int resetType, int countdown, int playModel, String info, int round, int sendType, int sendScore, String opponentId, String opponentName, String opponentHead, String pidsName) {
        Engine.receive("JniGameCallback.reconnectCallback(" + resetType + ", " + countdown + ", " + playModel + ", " + info + ", " + round + ", " + sendType + ", " + sendScore + ", " + opponentId + ", " + opponentName + ", " + opponentHead + ", " + pidsName + ")");
    }

    @Implementation
    protected static void equipPropInfoCallback(String info) {
        Engine.receive("JniGameCallback.equipPropInfoCallback(" + info + ")");
    }

    @Implementation
    protected static void chatClose() {
        Engine.receive("JniGameCallback.chatClose(" + "" + ")");
    }

    @Implementation
    protected static void mailInfoCallback(int resultType, int count) {
        Engine.receive("JniGameCallback.mailInfoCallback(" + resultType + ", " + count + ")");
    }

    @Implementation
    protected static void onlineBonusCallback(int resultType, String type, String info, int count) {
        Engine.receive("JniGameCallback.onlineBonusCallback(" + resultType + ", " + type + ", " + info + ", " + count + ")");
    }

    @Implementation
    protected static void playSound(int playType) {
        Engine.receive("JniGameCallback.playSound(" + playType + ")");
    }

    @Implementation
    protected static void paySuccessBack() {
        Engine.receive("JniGameCallback.paySuccessBack(" + "" + ")");
    }

    @Implementation
    protected static void chargeInfoCallback(String msg) {
        Engine.receive("JniGameCallback.chargeInfoCallback(" + msg + ")");
    }

    @Implementation
    protected static void receiveMissionPrizeCallback(int result, String msg, int missionId) {
        Engine.receive("JniGameCallback.receiveMissionPrizeCallback(" + result + ", " + msg + ", " + missionId + ")");
    }
}
