/*
 * Parses literal JSON through each protocol codec and checks that each wire key lands in the
 * data-class field its readers use. Several of these fields are named differently from their keys:
 * for example, `gameTime` is read from `code`, `oppIcon` from `headIcon`, and `pic` from `iconUrl`
 * or `imageUrl`.
 */
package com.ixtanix.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The data classes keep the wire keys of their parsers under the names their readers use. */
public class ProtocolJoinTest {

    @Test
    public void matchStartAndRankList() {
        // `gameTime` goes to `code` and `gameHint` to `message`; each opp's `oppUserId`, `oppIcon`
        // and `oppLevel` go to `userId`, `headIcon` and `level`.
        ResponsePayload game = MatchProtocol2.parseGameInfo("{\"gameTime\":120,\"gameHint\":\"h\",\"opps\":[{\"oppUserId\":\"7\","
                + "\"oppName\":\"n\",\"oppIcon\":\"i\",\"oppLevel\":3}],\"keywords\":[{\"id\":1}],\"mapData\":{\"1\":{}}}");
        assertEquals(120, game.code);
        assertEquals("h", game.message);
        assertEquals("7", game.opponents[0].userId);
        assertEquals("i", game.opponents[0].headIcon);
        assertEquals(3, game.opponents[0].level);
        // The keywords array is kept as `list`, and the `mapData` object, with its one key, as
        // `data`.
        assertEquals(1, game.list.length());
        assertEquals(1, game.data.length());
        // In the rank list, `icon` becomes `headIcon` while `score` keeps its name.
        SignInfo hall = MatchProtocol2.parseSignInfo("{\"open\":true,\"rule\":\"\",\"bonus\":0,\"signNum\":1,\"time\":\"\",\"score\":0,"
                + "\"rank\":1,\"left\":\"\",\"price\":0,\"round\":0,\"signed\":false,\"rankList\":[{\"userId\":\"7\",\"name\":\"n\","
                + "\"icon\":\"i\",\"level\":2,\"score\":9}]}");
        assertEquals("i", hall.rankList[0].headIcon);
        assertEquals(9, hall.rankList[0].score);
    }

    @Test
    public void missionsAreEntriesWithIcons() {
        // `tag` becomes `type`, `title` becomes `summary`, `pkgs` becomes `missions`, and each
        // `icon` becomes `iconUrl`.
        MissionList list = MissionProtocol.parseMissionList("{\"tag\":\"new\",\"title\":\"t\",\"pkgs\":[{\"id\":1,\"title\":\"a\","
                + "\"desc\":\"d\",\"icon\":\"u\",\"progress\":\"0/1\",\"bonus\":\"b\",\"count\":\"1\",\"jump\":\"j\"}]}");
        assertEquals("new", list.type);
        assertEquals("t", list.summary);
        assertEquals("u", list.missions[0].iconUrl);
        assertEquals("0/1", list.missions[0].progress);
    }

    @Test
    public void invitesAndGroups() {
        // `masterId`, `desc` and `action` map to `userId`, `content` and `type`, for invites and
        // their cancellations alike.
        MasterNotice invite = SocialProtocol.parseMasterNotice("{\"masterId\":\"7\",\"desc\":\"d\",\"action\":\"vs\"}");
        assertEquals("7 d vs", invite.userId + " " + invite.content + " " + invite.type);
        InviteInfo cancel = SocialProtocol.parseInviteInfo("{\"masterId\":\"8\",\"desc\":\"e\",\"action\":\"group\"}");
        assertEquals("8 e group", cancel.userId + " " + cancel.content + " " + cancel.type);
        // `oppId` becomes `userId` and the `accept` flag becomes `accepted`.
        AcceptInfo accept = SocialProtocol.parseAcceptInfo("{\"oppId\":\"9\",\"accept\":true,\"action\":\"alliance2\"}");
        assertTrue(accept.accepted);
        assertEquals("9 alliance2", accept.userId + " " + accept.type);
        assertFalse(SocialProtocol.parseActionResult("{\"result\":false}").success);
        // A group mate's `icon` becomes `headUrl`.
        assertEquals("i", SocialProtocol.parsePkgInfos("{\"pkgs\":[{\"id\":1,\"round\":0,\"result\":\"\",\"mates\":[{\"userId\":\"7\","
                + "\"icon\":\"i\",\"level\":1,\"name\":\"n\"}]}]}")[0].mates[0].headUrl);
    }

    @Test
    public void battleSceneAndResult() {
        // `resp` becomes `fromSelf`, `score` is kept as its raw string in `scores`, and `keywords`
        // becomes `tasks`.
        BattleResult scene = BattleProtocol.parseBattleResult("{\"resp\":true,\"keywords\":[],\"score\":\"[]\",\"mapData\":{}}");
        assertTrue(scene.fromSelf);
        assertEquals("[]", scene.scores);
        assertEquals(0, scene.tasks.length());
        RankResult rank = BattleProtocol.parseRank("{\"result\":\"win\",\"score\":\"s\",\"rank\":\"r\"}");
        assertEquals("win s r", rank.result + " " + rank.scores + " " + rank.ranks);
    }

    @Test
    public void shopNoticesAndEvents() {
        // A good's `type` becomes `coinType`.
        MallList mall = MallProtocol.parseMall("{\"tag\":\"gold\",\"pkgs\":[{\"id\":1,\"name\":\"n\",\"desc\":\"\",\"price\":5,\"icon\":\"\","
                + "\"type\":1}]}");
        assertEquals("gold", mall.type);
        assertEquals(1, mall.goods[0].coinType);
        assertTrue(MallProtocol.parseBuyResult("{\"result\":true,\"desc\":\"\"}").success);
        NoticeList notices = NoticeProtocol.parseNotice("{\"tag\":\"game\",\"pkgs\":[{\"brief\":\"b\",\"detail\":\"d\",\"pic\":\"p\","
                + "\"jump\":\"\"}]}");
        // A notice's `pic` becomes `imageUrl`, and in exchange items it becomes `iconUrl`.
        assertEquals("game p", notices.type + " " + notices.notices[0].imageUrl);
        assertEquals("p", ExchangeCodec.parseExchangeItems("{\"lists\":[{\"id\":\"1\",\"price\":1,\"coin\":1,\"pic\":\"p\",\"tag\":0,"
                + "\"open\":true,\"num\":1}]}")[0].iconUrl);
        // `event` becomes `type`.
        assertEquals("pause", SingleGameCodec.parseEventResult("{\"event\":\"pause\",\"desc\":\"\",\"result\":true}").type);
    }
}
