/*
 * Drives the native bridge end to end. Start.launch brings up the activity, and Start.call invokes
 * a named bridge method with arguments separated by spaces. Engine.RECEIVED logs each string the
 * bridge sends to the engine: evalString script calls and Jni...Callback calls. Before each call a
 * test takes a mark (the log size), and the helpers await, count and arg look only at entries
 * after it; MoreJobsTest imports these helpers too. Single and guided rounds are judged locally
 * through PlayManager, while online jobs log in first and wait for the game server's answers.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixtanix.findys.Goods;
import com.ixtanix.findys.PlayManager;
import com.ixtanix.findys.Task;

import java.util.List;

import org.cocos2dx.host.Start;
import org.cocos2dx.lib.Engine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bridge's jobs through the start: AppActivity up, the engine's bridge calls, what the engine
 * received (and, for the online jobs, what the game server stand-in answered).
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeJobsTest {

    /** The first message after mark that starts with prefix, waiting up to 15 s for it. */
    public static String await(String prefix, int mark) {
        // The whole window after the mark is rescanned after each settle, so the earliest matching
        // entry is returned, not the newest. fail throws AssertionError, so the null return is
        // never reached.
        for (int i = 0; i < 60; i++) {
            // A new subList view is taken each round, so entries added during the previous settle
            // are included.
            List<String> got = Engine.RECEIVED.subList(mark, Engine.RECEIVED.size());
            for (String s : got) {
                if (s.startsWith(prefix)) {
                    return s;
                }
            }
            Start.settle();
        }
        fail("the engine did not receive " + prefix);
        return null;
    }

    /**
     * Does not wait, so it can only prove an absence after an await has already let the related
     * work run.
     */
    static int count(String prefix, int mark) {
        int n = 0;
        for (String s : Engine.RECEIVED.subList(mark, Engine.RECEIVED.size())) {
            n += s.startsWith(prefix) ? 1 : 0;
        }
        return n;
    }

    /** The JSON argument of a one-argument script call or native callback. */
    public static JSONObject arg(String received) throws Exception {
        // Cuts from the first '{' to the last '}'. For example, "evalString
        // touchScreenCallBack({\"result\":1})" gives {"result":1}. A string with no brace makes
        // substring throw.
        return new JSONObject(received.substring(received.indexOf('{'), received.lastIndexOf('}') + 1));
    }

    public static int mark() {
        return Engine.RECEIVED.size();
    }

    /**
     * Waits for a login callback with code 0; the online tests call this before using the game
     * server.
     */
    static void login() {
        int mark = mark();
        Start.call("GameBaseCommunicateService.login");
        await("JniLoginCallback.loginCallback(0, ", mark);
    }

    /**
     * A goods type may list several types separated by commas, and one exact match is enough. For
     * example, "a,b" matches "b", but "ab" does not match "a".
     */
    static boolean matches(String goodsType, String taskType) {
        for (String t : goodsType.split(",")) {
            if (t.equals(taskType)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginHandsThePlayerToTheEngine() throws Exception {
        Start.launch();
        int mark = mark();
        Start.call("GameBaseCommunicateService.login");
        await("JniLoginCallback.loginCallback(0, ", mark);
        String id = GameApplication.getInstance().getGameUserId();
        assertNotNull(id);
        JSONObject player = arg(await("JniGameCallback.playerInfoCallback(", mark)).getJSONArray("playerInfo").getJSONObject(0);
        assertEquals(id, player.getString("userId"));
    }

    @Test
    public void singleRoundJudgesTapsLocally() throws Exception {
        Start.launch();
        int mark = mark();
        Start.call("GameCoreCommunicateService.raiseHand 5 0");
        // A local round announces itself to the script in three steps: its type, then the
        // materials, then the tasks.
        await("evalString clientCallBack({\"type\":5})", mark);
        await("evalString buildMaterialsCallBack(", mark);
        await("evalString initTasksCallBack(", mark);

        PlayManager manager = PlayManager.getInstance();
        // hint is expected to return a position that scores, so the touch result is 1.
        int hit = manager.hint();
        mark = mark();
        Start.call("GameCoreCommunicateService.getResultType " + hit + " 1 5");
        assertEquals(1, arg(await("evalString touchScreenCallBack(", mark)).getInt("result"));
        await("evalString currentTaskCallBack(", mark);

        // Keeps the last position whose piece is not special (special 1 always counts) and matches
        // no current task type, so tapping it must miss.
        int miss = -1;
        for (Goods g : manager.getAllGoods().values()) {
            boolean wanted = g.getSpecial() == 1;
            for (Task t : manager.getCurrentTasks()) {
                wanted |= matches(g.getType(), t.getType());
            }
            miss = wanted ? miss : g.getPosIndex();
        }
        mark = mark();
        Start.call("GameCoreCommunicateService.getResultType " + miss + " 1 5");
        assertEquals(0, arg(await("evalString touchScreenCallBack(", mark)).getInt("result"));

        mark = mark();
        Start.call("GameCoreCommunicateService.reportGameOver 0 0 10");
        JSONObject result = arg(await("evalString pkResultCallBack(", mark));
        // Only the one hit above was scored, so the reported score is 1.
        assertEquals(1, result.getJSONObject("reward").getJSONArray("scores").getJSONObject(0).getInt("score"));
    }

    @Test
    public void guidedRoundStartsFreshAndTheRobotPlays() throws Exception {
        Start.launch();
        Start.call("GameCoreCommunicateService.raiseHand 1 1");
        // The mark is taken after the first sign-up, so every await below sees only the second
        // round's messages.
        int mark = mark();
        Start.call("GameCoreCommunicateService.raiseHand 1 1");
        await("evalString findOpponentInfoCallBack(", mark);
        JSONArray tasks = arg(await("evalString initTasksCallBack(", mark)).getJSONArray("tasks");
        // the second round's tasks only, numbered from 1
        assertEquals(PlayManager.getInstance().getCurrentTasks().size(), tasks.length());
        assertTrue(tasks.length() <= 3);
        assertEquals(1, tasks.getJSONObject(0).getInt("id"));

        mark = mark();
        // The robot, id "000", plays and its score reaches the script through updataScoreCallBack.
        Start.call("GameCoreCommunicateService.activeAI1");
        JSONArray scores = arg(await("evalString updataScoreCallBack(", mark)).getJSONArray("scores");
        assertEquals("000", scores.getJSONObject(0).getString("id"));
        assertTrue(scores.getJSONObject(0).getInt("score") >= 1);

        mark = mark();
        Start.call("GameCoreCommunicateService.reportGameOver 1 0 0");
        await("evalString findEvent({\"eventName\":\"GAME_OVER\"", mark);
        JSONObject result = arg(await("evalString pkResultCallBack(", mark));
        assertTrue(result.getJSONObject("reward").getJSONArray("scores").getJSONObject(0).getInt("score") >= 1);
    }

    @Test
    public void guidedRoundOfAnotherTypeIsPlayedOnTheGameServer() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        // A guided round of type 2 goes to the game server: the board arrives through
        // createMetarialsCallback, and a tap on its first piece is answered by
        // clickResultCallback.
        Start.call("GameCoreCommunicateService.raiseHand 2 1");
        JSONArray board = arg(await("JniGameCallback.createMetarialsCallback(", mark)).getJSONArray("metarials");
        Start.call("GameCoreCommunicateService.getResultType " + board.getJSONObject(0).getInt("posId") + " 1 2");
        await("JniGameCallback.clickResultCallback(", mark);
        mark = mark();
        Start.call("GameCoreCommunicateService.reportGameOver 1 0 0");
        await("JniGameCallback.gameOverCallback(", mark);
        // count runs after the gameOverCallback await, so it confirms the server path sends no
        // local pkResultCallBack.
        assertEquals(0, count("evalString pkResultCallBack(", mark));
    }

    @Test
    public void online1v1RoundIsPlayedOnTheGameServer() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.raiseHand 1 0");
        // the server pairs the sign-up with its robot after a short wait
        await("JniGameCallback.initGameCallback(120, 1, ", mark);
        JSONArray board = arg(await("JniGameCallback.createMetarialsCallback(", mark)).getJSONArray("metarials");
        String tasks = await("JniGameCallback.taskInfoCallback(0, ", mark);
        JSONArray keywords = new JSONObject(tasks.substring(tasks.indexOf('{'), tasks.lastIndexOf('}') + 1)).getJSONArray("tasks");
        assertTrue(await("JniGameCallback.opponentInfoCallback(", mark).contains("\"userId\":\"0001\""));

        int hit = -1;
        // Both loops stop on the first piece whose type matches any task keyword. The ternary
        // resets hit to -1 on each miss, so only a match ends the search.
        for (int i = 0; i < board.length() && hit < 0; i++) {
            for (int k = 0; k < keywords.length() && hit < 0; k++) {
                hit = matches(board.getJSONObject(i).getString("type"), keywords.getJSONObject(k).getString("type"))
                        ? board.getJSONObject(i).getInt("posId") : -1;
            }
        }
        mark = mark();
        Start.call("GameCoreCommunicateService.getResultType " + hit + " 1 1");
        // the server's score (1) is the one the bridge kept: code 0
        assertTrue(await("JniGameCallback.clickResultCallback(", mark).startsWith("JniGameCallback.clickResultCallback(0, " + hit + ", "));

        mark = mark();
        Start.call("GameCoreCommunicateService.reportGameOver 1 0 0");
        await("JniGameCallback.gameOverCallback(0)", mark);
        mark = mark();
        // Asking for the result again repeats gameOverCallback(0) and adds a resultCallback
        // carrying score 1.
        Start.call("NetCommunicateUtil.getGameResult");
        await("JniGameCallback.gameOverCallback(0)", mark);
        assertTrue(await("JniGameCallback.resultCallback(1, 1, ", mark).contains("\"score\":1"));
    }

    @Test
    public void updatesceneCallsBackOncePerChangedItem() throws Exception {
        Start.launch();
        int mark = mark();
        String map = "{\"1\":{\"posIndex\":1,\"id\":5,\"type\":\"a\"},\"2\":{\"posIndex\":2,\"id\":6,\"type\":\"b\"},"
                + "\"3\":{\"posIndex\":3,\"id\":7,\"type\":\"c\"}}";
        // NetCommunicateUtil$1 is built directly around the activity and fed an updatescene
        // message, so no socket is used. Its score field is a JSON array packed into a string.
        // mapData holds three items, and settle lets the queued work run before the count.
        new NetCommunicateUtil$1(Start.controller.get()).onMessage("{\"protocol\":\"updatescene\",\"resp\":false,"
                + "\"score\":\"[{\\\"userId\\\":\\\"0001\\\",\\\"score\\\":2}]\",\"keywords\":[],\"mapData\":" + map + "}");
        Start.settle();
        assertEquals(3, count("JniGameCallback.refreshScoreAndMetarials(", mark));
    }

    @Test
    public void downloadedHeadIconIsReportedByItsReencodedFile() throws Exception {
        Start.launch();
        // The port comes from the base_server_port integer resource. System.nanoTime puts a new
        // file name into each run's URL.
        int port = Start.controller.get().getResources().getInteger(Start.controller.get().getResources()
                .getIdentifier("base_server_port", "integer", Start.controller.get().getPackageName()));
        int mark = mark();
        Start.call("DownLoadUtil.loadHeadIcon 0 me http://127.0.0.1:" + port + "/files/head" + System.nanoTime() + ".png 0");
        String got = await("JniLoginCallback.headIconCallback(0, ", mark);
        // The path is the text between the callback prefix and the closing parenthesis.
        String path = got.substring("JniLoginCallback.headIconCallback(0, ".length(), got.length() - 1);
        // The name must end in "_head.png" but not "temp_head.png", so the reported file is the
        // re-encoded one and not the download.
        assertTrue(path, path.endsWith("_head.png") && !path.endsWith("temp_head.png"));
        assertTrue(new java.io.File(path).exists());
    }

    @Test
    public void storeListsTheServersGoodsAndBuysOne() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.getStoreInfo 3");
        JSONArray goods = arg(await("JniGameCallback.storeNormalInfoCallback(", mark)).getJSONArray("normal");
        assertEquals(1, goods.getJSONObject(0).getInt("id"));
        // The whole window is searched as text, so any storeCallBack from this request fails the
        // test.
        assertFalse(Engine.RECEIVED.subList(mark, Engine.RECEIVED.size()).toString().contains("storeCallBack"));
        mark = mark();
        Start.call("GameCoreCommunicateService.bargin 1");
        // Buying the first listed item (id 1) succeeds with success 0.
        assertTrue(await("JniGameCallback.buyPropCallback(", mark).contains("\"success\":0"));
    }

    @Test
    public void signInOncePerDay() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.getSignInfo");
        String info = await("JniGameCallback.signInfoCallback(0, ", mark);
        // The JSON starts at {"sign" and not at the first brace. The first day with status 0 is
        // taken; if none has it, day stays null and "null" is sent.
        JSONArray days = new JSONObject(info.substring(info.indexOf("{\"sign\""), info.lastIndexOf('}') + 1)).getJSONArray("sign");
        String day = null;
        for (int i = 0; i < days.length() && day == null; i++) {
            day = days.getJSONObject(i).getInt("status") == 0 ? days.getJSONObject(i).getString("id") : null;
        }
        mark = mark();
        Start.call("GameCoreCommunicateService.signin " + day);
        await("JniGameCallback.signCallback(0, ", mark);
        mark = mark();
        Start.call("GameCoreCommunicateService.signin " + day);
        // Signing the same day again gives code 1 with the refusal text.
        await("JniGameCallback.signCallback(1, 已签到)", mark);
    }

    @Test
    public void missionsComeFromTheServerAndAPrizeIsGivenOnce() throws Exception {
        Start.launch();
        login();
        int mark = mark();
        Start.call("GameCoreCommunicateService.getMissionInfo 0");
        String info = await("JniGameCallback.missionInfoCallback(", mark);
        // The mission type 0 that was asked for comes back as the last argument.
        assertTrue(info.endsWith(", 0)"));
        assertEquals(1, new JSONObject(info.substring(info.indexOf('{'), info.lastIndexOf('}') + 1))
                .getJSONArray("mission").getJSONObject(0).getInt("id"));
        Start.call("GameCoreCommunicateService.receiveMissionPrize 1 7");
        mark = mark();
        // The result of the first claim is not checked. The second claim of the same mission gets
        // code 1, the refusal text and the echoed 7.
        Start.call("GameCoreCommunicateService.receiveMissionPrize 1 7");
        await("JniGameCallback.receiveMissionPrizeCallback(1, 任务未完成, 7)", mark);
    }
}
