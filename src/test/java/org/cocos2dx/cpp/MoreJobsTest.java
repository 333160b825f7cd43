/*
 * Drives more bridge jobs with BridgeJobsTest's helpers: each step marks Engine.RECEIVED, calls a
 * bridge method through Start.call and inspects what the engine received after the mark. Every
 * test except the invite test and the pay-entry test logs in first, so the game server answers
 * with that player's data. The tests cover robot invites, friend search, charge and exchange
 * lists, config and online bonus, single-pass progress, groups, notices, and the pay and phone
 * checks.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.BridgeJobsTest.arg;
import static org.cocos2dx.cpp.BridgeJobsTest.await;
import static org.cocos2dx.cpp.BridgeJobsTest.count;
import static org.cocos2dx.cpp.BridgeJobsTest.login;
import static org.cocos2dx.cpp.BridgeJobsTest.mark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.host.Start;
import org.cocos2dx.lib.Engine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * More of the bridge's jobs through the start, as BridgeJobsTest runs them: what the engine received
 * from what the game server stand-in answered and keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Test
    public void inviteAgainstTheRobotAcceptsThenStartsThePk() throws Exception {
        Start.launch();
        int mark = mark();
        Start.call("GameCoreCommunicateService.inviteVS 10001 0");
        // An invite to 10001 with no login is answered by the robot match path with isSuccess 1.
        assertEquals(1, arg(await("evalString inviteAutomatchRobotCallBack(", mark)).getInt("isSuccess"));
        mark = mark();
        Start.call("GameCoreCommunicateService.acceptInvite 10001 1 0");
        // a numeric id goes to the script as a number
        assertEquals(10001, arg(await("evalString sendSocketCallBack(", mark)).get("targetUserId"));
        await("evalString startpkCallBackCallBack(null)", mark);
        // The window is joined into one string, so indexOf can check the order: the robot's socket
        // message, then stopRobotMatch, then startpk.
        String got = Engine.RECEIVED.subList(mark, Engine.RECEIVED.size()).toString();
        assertTrue(got, got.indexOf("onRobotSocketMsgCallBack") < got.indexOf("stopRobotMatchCallBack(null)"));
        assertTrue(got, got.indexOf("stopRobotMatchCallBack(null)") < got.indexOf("startpkCallBackCallBack(null)"));
        mark = mark();
        Start.call("GameCoreCommunicateService.cancelInvite 0 10001 0");
        // Cancelling the invite is sent to the script as inviteType 2.
        assertEquals(2, arg(await("evalString sendSocketCallBack(", mark)).getInt("inviteType"));
        mark = mark();
        Start.call("GameCoreCommunicateService.acceptInvite 000 1 0");
        // the robot's id keeps its zeros
        assertEquals("000", arg(await("evalString sendSocketCallBack(", mark)).get("targetUserId"));
    }

    @Test
    public void searchHandsTheServersHitsToTheEngine() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.searchFriend 小明 0");
        // The first hit for this name is user 10001, already a friend (isFriend 1).
        JSONObject hit = arg(await("JniGameCallback.friendsInfoCallback(", mark)).getJSONArray("friends").getJSONObject(0);
        assertEquals("10001", hit.getString("userId"));
        assertEquals(1, hit.getInt("isFriend"));
        mark = mark();
        Start.call("GameCoreCommunicateService.searchFriend zzzznobody 0");
        // An unknown name must produce exactly an empty friends array, not an error.
        await("JniGameCallback.friendsInfoCallback({\"friends\":[]})", mark);
    }

    @Test
    public void chargeListComesFromTheServerAndAnUnpaidChargeIsNotCredited() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameBaseCommunicateService.getChargeList");
        // Index 1 of the list is the second entry, which has index 2 and price 30.
        JSONObject second = arg(await("JniGameCallback.chargeInfoCallback(", mark)).getJSONArray("charge").getJSONObject(1);
        assertEquals(2, second.getInt("index"));
        assertEquals(30, second.getInt("price"));
        mark = mark();
        Start.call("GameBaseCommunicateService.charge diamonds 6");
        // billing answers unpaid; the server answers the reported order (time + user id) as failed
        String charged = await("JniGameCallback.chargeCallback(", mark);
        // The arguments are split on ", " after the '('. The first is the order id, which ends
        // with the user id, and the second is the result code "1".
        String[] a = charged.substring(charged.indexOf('(') + 1).split(", ");
        assertTrue(charged, a[0].endsWith(GameApplication.getInstance().getGameUserId()));
        assertEquals("1", a[1]);
        // No paySuccessBack may follow the failed order.
        assertEquals(0, count("JniGameCallback.paySuccessBack(", mark));
    }

    @Test
    public void exchangeListsTheServersItemsAndRefusesWithoutGold() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameBaseCommunicateService.getExchangeList");
        JSONObject item = arg(await("JniGameCallback.exchangeInfoCallback(", mark)).getJSONArray("exchange").getJSONObject(0);
        assertEquals(5000, item.getInt("price"));
        assertEquals(0, item.getInt("open"));
        mark = mark();
        // The arguments are a phone number, the item id and the action id 7.
        Start.call("GameBaseCommunicateService.exchange 13800000000 " + item.getString("id") + " 7");
        // a player's gold is short of the price; the action id comes back
        await("JniGameCallback.exchangeCallback(7, 1, 金币不足)", mark);
    }

    @Test
    public void configUploadAnswersTheBonusTimeThatTheUserBonusCountsDown() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        // The config is uploaded as key:value pairs joined by '&'.
        Start.call("GameBaseCommunicateService.getConfigInfo music:1&sound:0");
        JSONObject config = arg(await("JniLoginCallback.configInfoCallback(", mark)).getJSONArray("config").getJSONObject(0);
        assertEquals(0, config.getInt("showFirstPay"));
        mark = mark();
        Start.call("GameBaseCommunicateService.onlineBonus 1");
        String bonus = await("JniGameCallback.onlineBonusCallback(1, ", mark);
        // The last number before ')' is the time left; for example, "onlineBonusCallback(1, x,
        // 250)" gives 250, which must be positive and no more than bonumsTime.
        int left = Integer.parseInt(bonus.substring(bonus.lastIndexOf(' ') + 1, bonus.length() - 1));
        assertTrue(bonus, left > 0 && left <= config.getInt("bonumsTime"));
    }

    @Test
    public void singlePassResultOpensTheNextPassWithItsStars() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.getSinglePassInfo");
        String info = await("JniGameCallback.singlePassInfoCallback(", mark);
        // The current pass is the first argument; "singlePassInfoCallback(4, {...})" gives 4.
        int cur = Integer.parseInt(info.substring(info.indexOf('(') + 1, info.indexOf(',')));
        mark = mark();
        // stars 3, 20 s left, on the current pass (level)
        Start.call("GameCoreCommunicateService.reportSinglePassResult 1 1 1 3 20 " + cur);
        assertEquals(30, arg(await("JniGameCallback.singlePassResultCallback(", mark)).getJSONArray("result").getJSONObject(0).getInt("gold"));
        mark = mark();
        Start.call("GameCoreCommunicateService.getSinglePassInfo");
        info = await("JniGameCallback.singlePassInfoCallback(", mark);
        // Clearing the pass moves the current pass to cur + 1, and its entry at zero-based index
        // cur - 1 keeps the 3 stars.
        assertTrue(info, info.startsWith("JniGameCallback.singlePassInfoCallback(" + (cur + 1) + ", "));
        assertEquals(3, arg(info).getJSONArray("singlePass").getJSONObject(cur - 1).getInt("star"));
        mark = mark();
        Start.call("GameCoreCommunicateService.reportSingleData 0 1 0 0 0");
        // The single data report is answered with codes 0 and 0 and an empty third argument.
        await("JniGameCallback.singleReportDataCallback(0, 0, )", mark);
    }

    @Test
    public void groupIsBuiltListedAndLeft() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.buildMeets 10002");
        await("JniGameCallback.buildMeetsCallback(0)", mark);
        mark = mark();
        Start.call("GameCoreCommunicateService.getMeetsInfo");
        JSONArray groups = arg(await("JniGameCallback.meetsInfoCallback(", mark)).getJSONArray("group");
        // The newest group is taken as the last in the list; it has one member, 10002.
        JSONObject group = groups.getJSONObject(groups.length() - 1);
        assertEquals("10002", group.getString("userId1"));
        assertEquals(1, group.getInt("num"));
        mark = mark();
        // The first argument is an empty quoted string, then the group id and the action 3, which
        // is echoed back.
        Start.call("GameCoreCommunicateService.leaveMeets \"\" " + group.getInt("id") + " 3");
        await("JniGameCallback.leaveMeetsCallback(0, 3)", mark);
        // a group left with one member is gone
        mark = mark();
        Start.call("GameCoreCommunicateService.leaveMeets \"\" " + group.getInt("id") + " 3");
        // Leaving the group again fails with code 1 and still echoes 3.
        await("JniGameCallback.leaveMeetsCallback(1, 3)", mark);
    }

    @Test
    public void noticesAdvertsExitHintAndMatchInfoReachTheEngine() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.getNotice");
        // Notices come as two callbacks, types 0 and 1, each with its own brief1.
        assertEquals("新手活动", arg(await("JniGameCallback.noticeCallback(0, ", mark)).getJSONArray("notice").getJSONObject(0).getString("brief1"));
        assertEquals("版本说明", arg(await("JniGameCallback.noticeCallback(1, ", mark)).getJSONArray("notice").getJSONObject(0).getString("brief1"));
        mark = mark();
        Start.call("GameCoreCommunicateService.getAdviceInfo");
        assertEquals(1, arg(await("JniGameCallback.adviceInfoCallback(", mark)).getJSONArray("advice").getJSONObject(0).getInt("id"));
        mark = mark();
        Start.call("GameCoreCommunicateService.getExitHintInfo");
        // The exit hint arrives with three empty arguments.
        await("JniGameCallback.exitHintInfoCallback(, , )", mark);
        mark = mark();
        Start.call("GameCoreCommunicateService.getMatchInfo");
        // the rank is the level the server gave at login (1)
        JSONObject match = arg(await("evalString initMatchInfoCallBack(", mark));
        assertEquals(1, match.getInt("userIndex"));
        assertEquals("RANK_1", match.getJSONArray("highRank").getJSONObject(0).getString("name"));
    }

    @Test
    public void payEntryPhoneCheckAndTip() throws Exception {
        Start.launch();
        int mark = mark();
        // The pay entry works without a login and answers with the echoed 3 and code 1.
        Start.call("PayService.pay 3 6");
        await("JniPayCallback.payCallback(3, 1)", mark);
        Start.call("GameBaseCommunicateService.isValidPhoneNum 13800000000");
        // The mark is not moved between these calls; each await still finds its own answer because
        // "= true", "= false" and the tip have different prefixes.
        await("return GameBaseCommunicateService.isValidPhoneNum = true", mark);
        Start.call("GameBaseCommunicateService.isValidPhoneNum 12800000000");
        await("return GameBaseCommunicateService.isValidPhoneNum = false", mark);
        Start.call("GameBaseCommunicateService.getGameTip");
        String tip = await("return GameBaseCommunicateService.getGameTip = ", mark);
        // The tip must have text after the prefix.
        assertTrue(tip.length() > "return GameBaseCommunicateService.getGameTip = ".length());
    }
}
