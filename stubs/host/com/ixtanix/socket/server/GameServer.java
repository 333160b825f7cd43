/*
 * Stands in for the game's TCP server, which is not part of this repo. It listens on loopback at
 * the port of the setting game_server_port and speaks one JSON object a line through the
 * project's own com.ixtanix.socket.Connection, as the client does. Each request "protocol" is
 * answered with the reply shape the client parses, built from the request and from what the
 * server keeps in memory (users, friends, mails, chat, groups, matches); pushes (invite, accept,
 * cancel, talk, mail, donate) go to the user a request names when that user is connected.
 * Boards and tasks use the project's own goods table (findys.TypeUtil).
 */
package com.ixtanix.socket.server;

import android.content.Context;

import com.ixtanix.findys.TypeUtil;
import com.ixtanix.socket.Connection;
import com.ixtanix.socket.ConnectionCallback;
import com.ixtanix.socket.ConnectionThread;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
    static final String ROBOT = "000";
    /** Positions of the board the client loads (assets/json/positionInfo1.json). */
    static final int BOARD = 48;
    static final int PAGE = 10;
    static final int BONUS_SECONDS = 300;
    static final long PAIR_WAIT_MS = 2000;

    static final String CHARGES = "[{\"id\":\"1\",\"price\":6,\"count\":60},{\"id\":\"2\",\"price\":30,\"count\":300}]";
    /** Pictures are on the file server: FILES/ stands for its /files/ URL (see files()). */
    static final String EXCHANGES = "[{\"id\":\"1\",\"price\":5000,\"coin\":10,\"pic\":\"FILES/exchange_1.png\",\"tag\":0,\"open\":true,\"num\":100},"
            + "{\"id\":\"2\",\"price\":500,\"coin\":1,\"pic\":\"FILES/exchange_2.png\",\"tag\":0,\"open\":true,\"num\":100}]";
    /** Mall goods by tag; type 0 is paid in gold and 1 in diamonds; ids under 100 are prop ids. */
    static final String MALL = "{\"gold\":[{\"id\":101,\"name\":\"金币x1000\",\"desc\":\"\",\"price\":10,\"icon\":\"FILES/mall_101.png\",\"type\":1,\"gold\":1000}],"
            + "\"normal\":[{\"id\":1,\"name\":\"提示\",\"desc\":\"找出一件目标物品\",\"price\":100,\"icon\":\"FILES/mall_1.png\",\"type\":0},"
            + "{\"id\":2,\"name\":\"冻结\",\"desc\":\"冻结对手三秒\",\"price\":200,\"icon\":\"FILES/mall_2.png\",\"type\":0}],"
            + "\"special\":[{\"id\":4,\"name\":\"金身保护\",\"desc\":\"对手道具无效\",\"price\":5,\"icon\":\"FILES/mall_4.png\",\"type\":1}]}";
    static final String NOTICES = "{\"activity\":[{\"brief\":\"新手活动\",\"detail\":\"每日登录领取金币\",\"pic\":\"FILES/notice_1.png\",\"jump\":\"\"}],"
            + "\"game\":[{\"brief\":\"版本说明\",\"detail\":\"新增好友对战\",\"pic\":\"FILES/notice_2.png\",\"jump\":\"\"}]}";
    static final String CONFIG = "{\"v1AddJifen\":10,\"v1LoseGold\":100,\"v2AddJifen\":10,\"v2LoseGold\":100,\"fuzionLoseGold\":100,"
            + "\"fuzionAddJifen\":10,\"onlineBonusTime\":" + BONUS_SECONDS + ",\"gameMatchTime\":10,\"firstCharge\":true}";

    private static final String STARTED = "ixtanix.gameserver.port";
    /** The file server's /files/ URL, at the address of the setting base_url_update_apk. */
    private static String files = "";

    /** Starts the server once per JVM on the port of the setting game_server_port. */
    public static synchronized void startOnce(Context context) {
        if (System.getProperty(STARTED) == null) {
            int port = context.getResources().getInteger(context.getResources()
                    .getIdentifier("game_server_port", "integer", context.getPackageName()));
            android.net.Uri base = android.net.Uri.parse(context.getString(context.getResources()
                    .getIdentifier("base_url_update_apk", "string", context.getPackageName())));
            files = base.getScheme() + "://" + base.getEncodedAuthority() + "/files/";
            try {
                new GameServer().listen(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(STARTED, String.valueOf(port));
        }
    }

    static class User {
        String id, name, icon = "", device, openid, phone;
        int level = 1, gold = 1000, diamond = 10, exp, strength = 100, curPass = 1, score, gameNum, winNum;
        boolean rename = true;
        long bonusFrom = System.currentTimeMillis();
        JSONArray props = new JSONArray();
        Set<String> friends = new HashSet<String>(), blocked = new HashSet<String>(), donatedTo = new HashSet<String>();
        Set<String> signed = new HashSet<String>(), received = new HashSet<String>();
        List<JSONObject> mails = new ArrayList<JSONObject>();
        Map<Integer, Integer> stars = new HashMap<Integer, Integer>();
    }

    static class Group {
        int id;
        List<String> members = new ArrayList<String>();
    }

    static class Match {
        String tag;
        List<String> players = new ArrayList<String>();
        /** the side (0 or 1) of each player */
        Map<String, Integer> side = new HashMap<String, Integer>();
        Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
        JSONArray keywords = new JSONArray();
        Map<Integer, JSONObject> board = new HashMap<Integer, JSONObject>();
        Set<String> over = new HashSet<String>();
        long start = System.currentTimeMillis();
    }

    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, Connection> online = new HashMap<String, Connection>();
    private final Map<Connection, String> userOf = new HashMap<Connection, String>();
    private final Map<Integer, Group> groups = new LinkedHashMap<Integer, Group>();
    private final Map<String, Match> matchOf = new HashMap<String, Match>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Random random = new Random();
    private final Timer timer = new Timer("GameServer-timer", true);
    private int nextUser = 10001, nextGroup = 1, nextMail = 1;
    private String waiting1v1;

    GameServer() {
        User robot = newUser(ROBOT, "bot");
        robot.level = 5;
        for (String name : new String[] {"小明", "阿紫", "青青"}) {
            newUser(String.valueOf(nextUser++), name);
        }
        try {
            // the players that are there before anyone logs in hold props, as players do
            String[][] held = {{"2"}, {"1", "2"}, {"4"}, {"1", "17"}};
            int i = 0;
            for (User u : users.values()) {
                for (String id : held[i++]) {
                    addProp(u, id, 1);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void listen(int port) throws IOException {
        final ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        accept(server.accept());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }, "GameServer-accept");
        accept.setDaemon(true);
        accept.start();
        System.out.println("GAME SERVER listening on 127.0.0.1:" + port);
    }

    private void accept(Socket socket) {
        final Connection[] self = new Connection[1];
        self[0] = new Connection(socket, new ConnectionCallback() {
            public void onConnected() {
            }

            public void onClosed() {
                dropped(self[0]);
            }

            public void onBytes(byte[] buff) {
                try {
                    handle(self[0], new JSONObject(new String(buff, "UTF-8")));
                } catch (Exception e) {
                    System.out.println("GAME SERVER cannot answer " + new String(buff) + ": " + e);
                }
            }

            public void onError(int errorCode, Object errorObj) {
                dropped(self[0]);
            }

            public void onTime(long time) {
            }
        });
        self[0].connect();
        new ConnectionThread(self[0]).start();
    }

    private synchronized void dropped(Connection c) {
        String id = userOf.remove(c);
        if (id != null && online.get(id) == c) {
            online.remove(id);
        }
    }

    synchronized void handle(Connection c, JSONObject q) throws JSONException {
        String p = q.getString("protocol");
        System.out.println("GAME SERVER <- " + q);
        User u = q.has("userId") ? user(q.getString("userId")) : null;
        if ("login".equals(p)) {
            bind(c, user(q.getString("userId")));
        } else if ("platlogin".equals(p) || "autologin".equals(p) || "checksms".equals(p)) {
            login(c, p, q);
        } else if ("bind".equals(p)) {
            String code = String.valueOf(1000 + random.nextInt(9000));
            smsCodes.put(q.getString("telephone"), code);
            System.out.println("GAME SERVER SMS to " + q.getString("telephone") + ": " + code);
            reply(c, msg(p).put("code", 200).put("msg", "验证码已发送"));
        } else if ("userprop".equals(p)) {
            reply(c, msg(p).put("propList", user(q.getString("userId")).props));
        } else if ("userinfo".equals(p)) {
            reply(c, account(user(q.getString("userId"))));
        } else if ("userrename".equals(p)) {
            boolean paid = !u.rename && u.diamond < 10;
            if (!paid) {
                u.diamond -= u.rename ? 0 : 10;
                u.rename = false;
                u.name = q.getString("name");
            }
            reply(c, msg(p).put("code", paid ? 400 : 200).put("msg", paid ? "钻石不足" : ""));
        } else if ("userequipment".equals(p)) {
            u.props = q.getJSONArray("userequipment");
            reply(c, msg(p).put("code", 200).put("msg", ""));
        } else if ("changehead".equals(p)) {
            u.icon = files + "header_icon_" + q.getInt("picId") + ".png";
            reply(c, msg(p).put("result", true).put("headIcon", u.icon));
        } else if ("friendlist".equals(p) || "friendsearch".equals(p)) {
            friends(c, p, u, q);
        } else if ("useraction".equals(p)) {
            User f = users.get(q.getString("fUserId"));
            if (f != null && "add".equals(q.getString("action"))) {
                u.friends.add(f.id);
                f.friends.add(u.id);
            } else if (f != null) {
                u.friends.remove(f.id);
                f.friends.remove(u.id);
            }
            reply(c, msg(p).put("action", q.getString("action")).put("result", f != null).put("actionId", q.optInt("actionId"))
                    .put("code", f != null ? 200 : 404).put("msg", f != null ? "" : "用户不存在"));
        } else if ("talk".equals(p)) {
            talk(u, q);
        } else if ("block".equals(p) || "unblock".equals(p)) {
            if ("block".equals(p)) {
                u.blocked.add(q.getString("friendId"));
            } else {
                u.blocked.removeAll(ids(q.getString("friendIds")));
            }
            JSONArray pkgs = new JSONArray();
            for (String id : u.blocked) {
                pkgs.put(new JSONObject().put("userId", id).put("name", user(id).name));
            }
            reply(c, msg(p).put("pkgs", pkgs));
        } else if ("mygroup".equals(p)) {
            reply(c, msg(p).put("pkgs", groupsOf(u)));
        } else if ("makegroup".equals(p)) {
            Group g = new Group();
            g.id = nextGroup++;
            g.members.add(u.id);
            g.members.addAll(ids(q.getString("ids")));
            groups.put(g.id, g);
            reply(c, msg(p).put("result", true).put("actionId", g.id).put("desc", ""));
        } else if ("leftgroup".equals(p)) {
            Group g = groups.get(q.getInt("groupId"));
            boolean in = g != null && g.members.remove(u.id);
            if (in && g.members.size() < 2) {
                groups.remove(g.id);
            }
            reply(c, msg(p).put("result", in).put("actionId", q.optInt("actionId")).put("desc", in ? "" : "不在该战队"));
        } else if ("mail".equals(p)) {
            JSONArray pkgs = new JSONArray();
            for (JSONObject m : u.mails) {
                if (m.getString("tag").equals(q.getString("tag"))) {
                    pkgs.put(m);
                }
            }
            reply(c, msg(p).put("tag", q.getString("tag")).put("pkgs", pkgs));
        } else if ("mailclick".equals(p)) {
            Set<String> ids = ids(q.getString("ids"));
            for (Iterator<JSONObject> it = u.mails.iterator(); it.hasNext();) {
                JSONObject m = it.next();
                if (ids.contains(String.valueOf(m.getInt("id")))) {
                    addProp(u, m.getString("pIds"), Integer.parseInt(m.getString("counts")));
                    it.remove();
                }
            }
            reply(c, msg(p).put("result", true).put("actionId", q.getInt("actionId")));
        } else if ("donate".equals(p)) {
            donate(c, u, q);
        } else if ("chargeresult".equals(p)) {
            boolean paid = q.optInt("code", -1) == 0;
            if (paid) {
                u.diamond += q.optInt("num") / 10;
            }
            reply(c, msg(p).put("payId", q.optString("payId")).put("result", paid));
            reply(c, msg("charge").put("id", q.optString("payId")).put("desc", q.optString("msg")).put("result", paid));
        } else if ("config".equals(p)) {
            reply(c, msg(p).put("config", new JSONObject(CONFIG)));
        } else if ("onlinebonus".equals(p)) {
            int left = (int) Math.max(0, BONUS_SECONDS - (System.currentTimeMillis() - u.bonusFrom) / 1000);
            String props = "";
            if ("user".equals(q.getString("tag")) && left == 0) {
                addProp(u, "1", 1);
                props = "1-1";
                u.bonusFrom = System.currentTimeMillis();
                left = BONUS_SECONDS;
            }
            reply(c, msg(p).put("tag", q.getString("tag")).put("props", props).put("hint", "").put("left", left));
        } else if ("getcharge".equals(p)) {
            reply(c, msg(p).put("lists", new JSONArray(CHARGES)));
        } else if ("getexchange".equals(p)) {
            reply(c, msg(p).put("lists", new JSONArray(files(EXCHANGES))));
        } else if ("exchange".equals(p)) {
            JSONObject item = find(new JSONArray(EXCHANGES), "id", q.getString("id"));
            boolean ok = item != null && u.gold >= item.getInt("price");
            if (ok) {
                u.gold -= item.getInt("price");
            }
            reply(c, msg(p).put("actionId", q.getLong("actionId")).put("desc", ok ? "" : "金币不足").put("result", ok));
        } else if ("mall".equals(p)) {
            reply(c, msg(p).put("tag", q.getString("tag")).put("pkgs", new JSONObject(files(MALL)).getJSONArray(q.getString("tag"))));
        } else if ("buy".equals(p)) {
            buy(c, u, q.getInt("goodsId"));
        } else if ("singleinit".equals(p)) {
            JSONArray missions = new JSONArray();
            for (int id = 1; id <= 10; id++) {
                Integer star = u.stars.get(id);
                missions.put(new JSONObject().put("id", id).put("special", id % 5 == 0).put("desc", "第" + id + "关")
                        .put("num", 2 + id).put("time", 60).put("bonus", "1").put("rank", star == null ? 0 : star));
            }
            reply(c, msg(p).put("curId", u.curPass).put("missions", missions));
        } else if ("propreport".equals(p)) {
            int id = q.getInt("missionId"), rank = q.getInt("rank");
            u.stars.put(id, Math.max(rank, u.stars.containsKey(id) ? u.stars.get(id) : 0));
            if (id == u.curPass && rank > 0) {
                u.curPass++;
            }
            u.gold += 10 * rank;
            u.score += rank;
            reply(c, msg(p).put("desc", "").put("gold", 10 * rank).put("score", u.score).put("prop", "").put("rand", ""));
        } else if ("singlevent".equals(p)) {
            reply(c, msg(p).put("event", q.getString("event")).put("desc", "").put("result", true));
        } else if ("checksign".equals(p)) {
            JSONArray list = new JSONArray();
            for (int d = 1; d <= 7; d++) {
                list.put(new JSONObject().put("id", "d-" + d).put("desc", "第" + d + "天").put("bonus", 100 * d)
                        .put("status", u.signed.contains("d-" + d) ? 1 : 0));
            }
            reply(c, msg(p).put("open", true).put("desc", "").put("month", u.signed.size()).put("sum", 7).put("price", 0).put("list", list));
        } else if ("signin".equals(p)) {
            String id = q.getString("id");
            boolean ok = id.startsWith("d-") && u.signed.add(id);
            if (ok) {
                u.gold += 100 * Integer.parseInt(id.substring(2));
            }
            reply(c, msg(p).put("desc", ok ? "" : "已签到").put("result", ok));
        } else if ("mission".equals(p)) {
            JSONArray pkgs = new JSONArray();
            if ("new".equals(q.getString("tag"))) {
                pkgs.put(mission(1, "首次对战", "完成一局对战", u.gameNum, 1));
            } else {
                pkgs.put(mission(2, "每日胜利", "赢得三局对战", u.winNum, 3));
            }
            reply(c, msg(p).put("tag", q.getString("tag")).put("title", "").put("pkgs", pkgs));
        } else if ("receive".equals(p)) {
            String id = String.valueOf(q.getInt("id"));
            boolean done = "1".equals(id) ? u.gameNum >= 1 : u.winNum >= 3;
            boolean ok = done && u.received.add(id);
            if (ok) {
                u.gold += 100;
            }
            reply(c, msg(p).put("actionId", q.getInt("actionId")).put("desc", ok ? "" : "任务未完成").put("result", ok));
        } else if ("notice".equals(p)) {
            reply(c, msg(p).put("tag", q.getString("tag")).put("pkgs", new JSONObject(files(NOTICES)).getJSONArray(q.getString("tag"))));
        } else if ("adv".equals(p)) {
            reply(c, msg(p).put("lists", new JSONArray().put(new JSONObject().put("jump", "").put("link", "").put("pic", files + "adv_1.png"))));
        } else if ("exitgame".equals(p)) {
            reply(c, msg(p).put("props", "").put("desc", "").put("link", ""));
        } else if ("singlehall".equals(p)) {
            singleHall(c, u);
        } else if ("sign1v1".equals(p)) {
            sign1v1(u);
        } else if ("sign2v2".equals(p)) {
            User friend = users.get(q.optString("friendId"));
            startMatch("game2v2", u.id, friend != null && online.containsKey(friend.id) ? friend.id : ROBOT, ROBOT, ROBOT);
        } else if ("goon1v1".equals(p) || "restart1v1".equals(p)) {
            reply(c, msg(p).put("result", true));
        } else if ("clickobj".equals(p)) {
            click(u, q.getInt("pointId"));
        } else if ("clickprop".equals(p)) {
            useProp(c, u, q.getString("oppUserId"), q.getInt("propId"));
        } else if ("gameover".equals(p)) {
            gameOver(c, u);
        } else if ("connected".equals(p)) {
            connected(c, u);
        } else if ("invite".equals(p)) {
            push(q.getString("friendId"), msg(p).put("masterId", u.id).put("desc", u.name).put("action", q.getString("action")));
        } else if ("accept".equals(p)) {
            String master = q.getString("masterId");
            push(master, msg(p).put("oppId", u.id).put("accept", q.getBoolean("accept")).put("action", q.getString("action")));
            if (q.getBoolean("accept") && "vs".equals(q.getString("action"))) {
                startMatch("game1v1", master, u.id);
            } else if (q.getBoolean("accept") && "alliance2".equals(q.getString("action"))) {
                push(master, msg("start2v2").put("userId", u.id));
            }
        } else if ("cancel".equals(p)) {
            String other = u.id.equals(q.getString("masterId")) ? q.getString("guestId") : q.getString("masterId");
            push(other, msg(p).put("masterId", u.id).put("desc", u.name).put("action", q.getString("action")));
        } else {
            System.out.println("GAME SERVER has no answer to " + p);
        }
    }

    private void login(Connection c, String p, JSONObject q) throws JSONException {
        User u = null;
        if ("checksms".equals(p)) {
            String tel = q.getString("telephone");
            if (!q.getString("identifying").equals(smsCodes.get(tel))) {
                reply(c, msg(p).put("code", 400).put("msg", "验证码错误"));
                return;
            }
            u = byKey("phone", tel);
        } else {
            u = "platlogin".equals(p) ? byKey("openid", q.getString("openid")) : byKey("device", q.getString("deviceId"));
        }
        boolean first = u == null;
        if (first) {
            u = user(String.valueOf(nextUser++));
            u.openid = q.optString("openid", null);
            u.device = q.optString("deviceId", null);
            u.phone = q.optString("telephone", null);
            addProp(u, "1", 3);
            addProp(u, "2", 3);
            addProp(u, "17", 5);
            u.mails.add(mail("sys", "系统", "欢迎来到游戏", "", 1, "1", "1"));
        }
        bind(c, u);
        JSONObject game = new JSONObject().put("curId", String.valueOf(u.curPass)).put("matchPoints", String.valueOf(u.score))
                .put("gameNum", String.valueOf(u.gameNum)).put("winNum", String.valueOf(u.winNum));
        reply(c, msg(p).put("code", 200).put("msg", "").put("id", u.id).put("nick", u.name).put("level", String.valueOf(u.level))
                .put("exp", String.valueOf(u.exp)).put("left", "0").put("strength", String.valueOf(u.strength)).put("vsdesc", "")
                .put("headIcon", u.icon).put("desc", "").put("ticket", "0").put("firstLogin", first).put("diamond", u.diamond)
                .put("gold", u.gold).put("gameInfo", game).put("propList", u.props));
    }

    private JSONObject account(User u) throws JSONException {
        JSONObject game = new JSONObject().put("curId", String.valueOf(u.curPass)).put("matchPoints", String.valueOf(u.score))
                .put("gameNum", String.valueOf(u.gameNum)).put("winNum", String.valueOf(u.winNum));
        return msg("userinfo").put("userId", u.id).put("name", u.name).put("icon", u.icon).put("level", String.valueOf(u.level))
                .put("desc", "").put("exp", String.valueOf(u.exp)).put("left", "0").put("strength", String.valueOf(u.strength))
                .put("ticket", "0").put("rename", u.rename).put("gameInfo", game).put("gold", u.gold).put("diamond", u.diamond)
                .put("props", u.props);
    }

    private void friends(Connection c, String p, User u, JSONObject q) throws JSONException {
        List<User> found = new ArrayList<User>();
        for (User f : users.values()) {
            boolean other = f != u && !ROBOT.equals(f.id);
            if ("friendsearch".equals(p)) {
                String key = q.getString("keyword");
                if (other && (f.id.equals(key) || f.name.contains(key))) {
                    found.add(f);
                }
            } else if (other && u.friends.contains(f.id) == "player".equals(q.getString("action"))) {
                found.add(f);
            }
        }
        int page = Math.max(1, q.optInt("page", 1));
        JSONArray list = new JSONArray();
        for (User f : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))) {
            boolean on = online.containsKey(f.id);
            list.put(new JSONObject().put("icon", f.icon).put("userId", f.id).put("level", String.valueOf(f.level))
                    .put("name", f.name).put("rate", f.gameNum == 0 ? "0%" : 100 * f.winNum / f.gameNum + "%")
                    .put("props", held(f)).put("part", false).put("friend", u.friends.contains(f.id))
                    .put("donate", u.donatedTo.contains(f.id)).put("online", on).put("status", on ? 1 : 0));
        }
        reply(c, msg(p).put("action", q.optString("action", "search")).put("page", page).put("friends", list));
    }

    private void talk(User u, JSONObject q) throws JSONException {
        String channel = q.getString("channel");
        List<String> to = new ArrayList<String>();
        String from = u.id;
        if ("world".equals(channel)) {
            to.addAll(online.keySet());
        } else if ("private".equals(channel)) {
            to.add(u.id);
            to.add(q.getString("toId"));
        } else {
            Group g = groups.get(Integer.valueOf(q.getString("toId")));
            if (g == null) {
                return;
            }
            to.addAll(g.members);
            from = g.id + "|" + u.id;
        }
        for (String id : to) {
            if (!user(id).blocked.contains(u.id)) {
                push(id, msg("talk").put("fromId", from).put("name", u.name).put("toName", "").put("msg", q.getString("msg"))
                        .put("channel", channel));
            }
        }
    }

    private JSONArray groupsOf(User u) throws JSONException {
        JSONArray pkgs = new JSONArray();
        for (Group g : groups.values()) {
            if (g.members.contains(u.id)) {
                JSONArray mates = new JSONArray();
                for (String id : g.members) {
                    if (!id.equals(u.id)) {
                        User m = user(id);
                        mates.put(new JSONObject().put("userId", m.id).put("icon", m.icon).put("level", m.level).put("name", m.name));
                    }
                }
                pkgs.put(new JSONObject().put("id", g.id).put("round", 0).put("result", "").put("mates", mates));
            }
        }
        return pkgs;
    }

    private void donate(Connection c, User u, JSONObject q) throws JSONException {
        User f = user(q.getString("fUserId"));
        JSONObject gift = q.getJSONObject("gift");
        u.donatedTo.add(f.id);
        f.mails.add(mail("friend", "好友赠送", u.name + "赠送给你" + gift.getString("num") + "点体力", u.icon, u.level,
                gift.getString("propId"), gift.getString("num")));
        JSONObject done = msg("donate").put("userId", u.id).put("gift", gift);
        reply(c, done);
        push(f.id, done);
        push(f.id, msg("mail").put("tag", "push" + f.mails.size()));
    }

    private void buy(Connection c, User u, int goodsId) throws JSONException {
        JSONObject mall = new JSONObject(MALL), item = null;
        for (Iterator<String> it = mall.keys(); it.hasNext() && item == null;) {
            item = find(mall.getJSONArray(it.next()), "id", String.valueOf(goodsId));
        }
        boolean diamonds = item != null && item.getInt("type") == 1;
        boolean ok = item != null && (diamonds ? u.diamond : u.gold) >= item.getInt("price");
        if (ok && diamonds) {
            u.diamond -= item.getInt("price");
        } else if (ok) {
            u.gold -= item.getInt("price");
        }
        if (ok && goodsId < 100) {
            addProp(u, String.valueOf(goodsId), 1);
        } else if (ok) {
            u.gold += item.getInt("gold");
        }
        reply(c, msg("buy").put("result", ok).put("desc", ok ? "" : item == null ? "商品不存在" : "余额不足"));
    }

    private void singleHall(Connection c, User u) throws JSONException {
        List<User> ranked = new ArrayList<User>();
        for (User r : users.values()) {
            if (!ROBOT.equals(r.id)) {
                ranked.add(r);
            }
        }
        Collections.sort(ranked, (a, b) -> b.score - a.score);
        JSONArray rankList = new JSONArray();
        for (User r : ranked.subList(0, Math.min(10, ranked.size()))) {
            rankList.put(new JSONObject().put("userId", r.id).put("name", r.name).put("icon", r.icon).put("level", r.level)
                    .put("score", r.score));
        }
        reply(c, msg("singlehall").put("open", true).put("rule", "").put("bonus", 0).put("signNum", ranked.size()).put("time", "")
                .put("score", u.score).put("rank", ranked.indexOf(u) + 1).put("left", "").put("price", 0).put("round", 0)
                .put("signed", false).put("rankList", rankList));
    }

    private void sign1v1(final User u) throws JSONException {
        if (waiting1v1 != null && !waiting1v1.equals(u.id) && online.containsKey(waiting1v1)) {
            String other = waiting1v1;
            waiting1v1 = null;
            startMatch("game1v1", other, u.id);
            return;
        }
        waiting1v1 = u.id;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (GameServer.this) {
                    if (u.id.equals(waiting1v1)) {
                        waiting1v1 = null;
                        try {
                            startMatch("game1v1", u.id, ROBOT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, PAIR_WAIT_MS);
    }

    /** Players are given side by side: the first half against the second. */
    private void startMatch(String tag, String... players) throws JSONException {
        Match m = new Match();
        m.tag = tag;
        for (int i = 0; i < players.length; i++) {
            String id = ROBOT.equals(players[i]) ? ROBOT + i : players[i];
            m.players.add(id);
            m.side.put(id, i < players.length / 2 ? 0 : 1);
            m.scores.put(id, 0);
            matchOf.put(id, m);
        }
        for (int pos = 1; pos <= BOARD; pos++) {
            m.board.put(pos, item(pos));
        }
        while (m.keywords.length() < 3) {
            addKeyword(m);
        }
        for (String id : m.players) {
            JSONArray alliances = new JSONArray(), opps = new JSONArray();
            for (String o : m.players) {
                User ou = user(o.startsWith(ROBOT) ? ROBOT : o);
                if (o.equals(id)) {
                    continue;
                } else if ("game1v1".equals(tag)) {
                    opps.put(new JSONObject().put("oppUserId", o).put("oppName", ou.name).put("oppIcon", ou.icon).put("oppLevel", ou.level));
                } else if (m.side.get(o).equals(m.side.get(id))) {
                    alliances.put(new JSONObject().put("userId", o).put("name", ou.name).put("icon", ou.icon).put("level", ou.level).put("props", ""));
                } else {
                    opps.put(new JSONObject().put("userId", o).put("name", ou.name).put("icon", ou.icon).put("level", ou.level));
                }
            }
            JSONObject start = msg("game1v1".equals(tag) ? "sign1v1" : "sign2v2").put("gameTime", 120).put("gameHint", "")
                    .put("opps", opps).put("keywords", m.keywords).put("mapData", mapData(m));
            push(id, "game1v1".equals(tag) ? start : start.put("findNum", 0).put("alliances", alliances));
        }
    }

    private JSONObject item(int pos) throws JSONException {
        int id = 1 + random.nextInt(180);
        return new JSONObject().put("posIndex", pos).put("id", id).put("type", TypeUtil.getTypeByGoodsId(id));
    }

    private JSONObject mapData(Match m) throws JSONException {
        JSONObject map = new JSONObject();
        for (Map.Entry<Integer, JSONObject> e : m.board.entrySet()) {
            map.put(String.valueOf(e.getKey()), e.getValue());
        }
        return map;
    }

    /** A new task: the first code of a random board item that no task has yet. */
    private void addKeyword(Match m) throws JSONException {
        String type = m.board.get(1 + random.nextInt(BOARD)).getString("type").split(",")[0];
        if (keyword(m, type) == null) {
            int total = 0;
            for (JSONObject it : m.board.values()) {
                total += types(it).contains(type) ? 1 : 0;
            }
            m.keywords.put(new JSONObject().put("id", m.keywords.length() + 1).put("type", type)
                    .put("totalNum", Math.min(4, total)).put("findNum", 0));
        }
    }

    private JSONObject keyword(Match m, String type) throws JSONException {
        return find(m.keywords, "type", type);
    }

    private void click(User u, int pos) throws JSONException {
        Match m = matchOf.get(u.id);
        JSONObject it = m.board.get(pos), hit = null;
        for (int i = 0; i < m.keywords.length() && hit == null; i++) {
            hit = types(it).contains(m.keywords.getJSONObject(i).getString("type")) ? m.keywords.getJSONObject(i) : null;
        }
        if (hit != null) {
            m.scores.put(u.id, m.scores.get(u.id) + 1);
            hit.put("findNum", hit.getInt("findNum") + 1);
            if (hit.getInt("findNum") >= hit.getInt("totalNum")) {
                JSONArray left = new JSONArray();
                for (int i = 0; i < m.keywords.length(); i++) {
                    if (m.keywords.getJSONObject(i) != hit) {
                        left.put(m.keywords.getJSONObject(i).put("id", left.length() + 1));
                    }
                }
                m.keywords = left;
            }
            it = item(pos);
            m.board.put(pos, it);
            while (m.keywords.length() < 3) {
                addKeyword(m);
            }
        }
        JSONArray scores = new JSONArray();
        for (Map.Entry<String, Integer> e : m.scores.entrySet()) {
            scores.put(new JSONObject().put("userId", e.getKey()).put("score", e.getValue()));
        }
        for (String id : hit != null ? m.players : Collections.singletonList(u.id)) {
            push(id, msg("updatescene").put("resp", id.equals(u.id)).put("score", scores.toString()).put("keywords", m.keywords)
                    .put("mapData", new JSONObject().put("1", it)));
        }
    }

    private void useProp(Connection c, User u, String target, int propId) throws JSONException {
        Match m = matchOf.get(u.id);
        int num = addProp(u, String.valueOf(propId), -1);
        int hint = -1;
        for (int pos = 1; m != null && pos <= BOARD && hint < 0; pos++) {
            for (int i = 0; i < m.keywords.length() && hint < 0; i++) {
                hint = types(m.board.get(pos)).contains(m.keywords.getJSONObject(i).getString("type")) ? pos : -1;
            }
        }
        reply(c, msg("updateprop").put("props", new JSONArray().put(new JSONObject().put("id", propId).put("num", Math.max(0, num))
                .put("valid", num >= 0).put("data", new JSONObject().put("index", hint)))));
        if (num >= 0) {
            push(target, msg("oppprop").put("userId", u.id).put("oppUserId", target).put("propId", propId));
        }
    }

    private void gameOver(Connection c, User u) throws JSONException {
        Match m = matchOf.get(u.id);
        int mine = 0, theirs = 0;
        JSONArray scores = new JSONArray(), ranks = new JSONArray();
        List<String> order = new ArrayList<String>(m.players);
        Collections.sort(order, (a, b) -> m.scores.get(b) - m.scores.get(a));
        for (String id : m.players) {
            mine += m.side.get(id).equals(m.side.get(u.id)) ? m.scores.get(id) : 0;
            theirs += m.side.get(id).equals(m.side.get(u.id)) ? 0 : m.scores.get(id);
            scores.put(new JSONObject().put("userId", id).put("score", m.scores.get(id)));
            ranks.put(new JSONObject().put("userId", id).put("rank", order.indexOf(id) + 1));
        }
        String result = mine > theirs ? "win" : mine == theirs ? "draw" : "lose";
        if (m.over.add(u.id)) {
            u.gameNum++;
            u.winNum += "win".equals(result) ? 1 : 0;
            u.score += m.scores.get(u.id);
        }
        matchOf.remove(u.id);
        reply(c, msg("gameover").put("result", result).put("score", scores.toString()).put("rank", ranks.toString()));
    }

    private void connected(Connection c, User u) throws JSONException {
        Match m = matchOf.get(u.id);
        JSONObject state = msg("connected").put("action", m == null ? "normal" : "game1v1".equals(m.tag) ? "g1v1" : "g2v2");
        JSONArray alliances = new JSONArray(), opps = new JSONArray();
        int found = 0;
        for (String id : m == null ? Collections.<String>emptyList() : m.players) {
            User p = user(id.startsWith(ROBOT) ? ROBOT : id);
            JSONObject e = new JSONObject().put("userId", id).put("name", p.name).put("icon", p.icon).put("level", p.level)
                    .put("score", m.scores.get(id));
            found += m.scores.get(id);
            if (id.equals(u.id)) {
                continue;
            } else if (m.side.get(id).equals(m.side.get(u.id))) {
                alliances.put(e.put("props", ""));
            } else {
                opps.put(e);
            }
        }
        int left = m == null ? 0 : (int) Math.max(0, 120 - (System.currentTimeMillis() - m.start) / 1000);
        reply(c, state.put("gameTime", m == null ? 0 : 120).put("leftTime", left).put("gameHint", "").put("findNum", 0)
                .put("findedNum", found).put("alliances", alliances).put("opps", opps)
                .put("keywords", m == null ? new JSONArray() : m.keywords).put("mapData", m == null ? new JSONObject() : mapData(m)));
    }

    private JSONObject mission(int id, String title, String desc, int done, int need) throws JSONException {
        return new JSONObject().put("id", id).put("title", title).put("desc", desc).put("icon", files + "mission_" + id + ".png")
                .put("progress", Math.min(done, need) + "/" + need).put("bonus", "金币x100").put("count", "100").put("jump", "");
    }

    /** The ids of the props a user holds, "2|5", as the friends pages read them. */
    private static String held(User u) throws JSONException {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < u.props.length(); i++) {
            JSONObject prop = u.props.getJSONObject(i);
            if (Integer.parseInt(prop.getString("num")) > 0) {
                ids.append(ids.length() == 0 ? "" : "|").append(prop.getString("id"));
            }
        }
        return ids.toString();
    }

    /** The text with FILES/ made the file server's /files/ URL. */
    private static String files(String json) {
        return json.replace("FILES/", files);
    }

    private JSONObject mail(String tag, String title, String content, String icon, int level, String pIds, String counts)
            throws JSONException {
        return new JSONObject().put("id", nextMail++).put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                .put("title", title).put("content", content).put("icon", icon).put("level", String.valueOf(level))
                .put("pIds", pIds).put("counts", counts).put("tag", tag);
    }

    /** Adds n of a prop (n may be negative) and returns the new count, or -1 when there is none to take. */
    private int addProp(User u, String id, int n) throws JSONException {
        JSONObject prop = find(u.props, "id", id);
        int now = (prop == null ? 0 : Integer.parseInt(prop.getString("num"))) + n;
        if (now < 0) {
            return -1;
        }
        if (prop == null) {
            prop = new JSONObject().put("id", id).put("endTime", 0).put("equipment", false);
            u.props.put(prop);
        }
        prop.put("num", String.valueOf(now));
        return now;
    }

    private User newUser(String id, String name) {
        User u = new User();
        u.id = id;
        u.name = name;
        u.icon = files + "head_" + id + ".png";
        users.put(id, u);
        return u;
    }

    /** The user of an id, created on first sight as any server would for a new account. */
    private User user(String id) {
        User u = users.get(id);
        return u != null ? u : newUser(id, "玩家" + id);
    }

    private User byKey(String key, String value) {
        for (User u : users.values()) {
            if (value.equals("phone".equals(key) ? u.phone : "openid".equals(key) ? u.openid : u.device)) {
                return u;
            }
        }
        return null;
    }

    private void bind(Connection c, User u) {
        userOf.put(c, u.id);
        online.put(u.id, c);
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.getJSONObject(i).optString(key))) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static List<String> types(JSONObject item) throws JSONException {
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, item.getString("type").split(","));
        return list;
    }

    private static Set<String> ids(String text) {
        Set<String> set = new HashSet<String>();
        for (String s : text.split("[|,]")) {
            if (!s.isEmpty()) {
                set.add(s);
            }
        }
        return set;
    }

    private static JSONObject msg(String protocol) throws JSONException {
        return new JSONObject().put("protocol", protocol);
    }

    private static void reply(Connection c, JSONObject m) {
        System.out.println("GAME SERVER -> " + m);
        c.write(m.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private void push(String userId, JSONObject m) {
        Connection c = online.get(userId);
        if (c != null) {
            reply(c, m);
        }
    }
}
