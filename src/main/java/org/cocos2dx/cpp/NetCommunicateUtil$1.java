/*
 * Routes each text message from the game socket by its "protocol" field. Most branches parse the
 * message with a protocol codec, rebuild a compact JSON string by hand and queue a
 * NetCommunicateUtil$1$N event on the Cocos2dx GL thread; dialogs go through
 * Activity.runOnUiThread and toasts through IPassPort. Protocols without a branch, plus "donate"
 * and "mygroup", are wrapped in a ProtocolEntry and forwarded through IGFBase. Some branches read
 * or reset counters and flags shared with other classes: GameCoreCommunicateService.playTimes,
 * useHintProp and reportPauseTimes, and NetCommunicateUtil.gameOverResp and mToast. A closed
 * connection is forwarded as an "onDisconnected" entry and also announced on both threads.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.widget.Toast;

import com.ixtanix.findys.PlayManager;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.ProtocolEntry;
import com.ixtanix.socket.SocketCallback;
import com.ixtanix.protocol.AcceptInfo;
import com.ixtanix.protocol.ActionResult;
import com.ixtanix.protocol.AdvProtocol;
import com.ixtanix.protocol.BattleProtocol;
import com.ixtanix.protocol.BattleResult;
import com.ixtanix.protocol.BuyResult;
import com.ixtanix.protocol.ChargeCodec;
import com.ixtanix.protocol.ChargeItem;
import com.ixtanix.protocol.ChargeResult;
import com.ixtanix.protocol.ConfigCodec;
import com.ixtanix.protocol.EventResult;
import com.ixtanix.protocol.ExchangeCodec;
import com.ixtanix.protocol.ExchangeItem;
import com.ixtanix.protocol.ExchangeResult;
import com.ixtanix.protocol.GameInfo2;
import com.ixtanix.protocol.GoodsItem;
import com.ixtanix.protocol.InviteInfo;
import com.ixtanix.protocol.ItemRecord;
import com.ixtanix.protocol.MallList;
import com.ixtanix.protocol.MallProtocol;
import com.ixtanix.protocol.MasterNotice;
import com.ixtanix.protocol.MatchCodec;
import com.ixtanix.protocol.MatchProtocol;
import com.ixtanix.protocol.MatchProtocol2;
import com.ixtanix.protocol.MatchState;
import com.ixtanix.protocol.MateInfo;
import com.ixtanix.protocol.Mission;
import com.ixtanix.protocol.MissionEntry;
import com.ixtanix.protocol.MissionList;
import com.ixtanix.protocol.MissionList2;
import com.ixtanix.protocol.MissionProtocol;
import com.ixtanix.protocol.NoticeItem;
import com.ixtanix.protocol.NoticeList;
import com.ixtanix.protocol.NoticeProtocol;
import com.ixtanix.protocol.OnlineBonusCodec;
import com.ixtanix.protocol.OnlineBonusInfo;
import com.ixtanix.protocol.PkgInfo;
import com.ixtanix.protocol.PropClickInfo;
import com.ixtanix.protocol.PropInfo;
import com.ixtanix.protocol.PropItem;
import com.ixtanix.protocol.PropList;
import com.ixtanix.protocol.RankResult;
import com.ixtanix.protocol.ReceiveResult;
import com.ixtanix.protocol.ResponsePayload;
import com.ixtanix.protocol.RewardResult;
import com.ixtanix.protocol.SignInCodec;
import com.ixtanix.protocol.SignInInfo;
import com.ixtanix.protocol.SignInResult;
import com.ixtanix.protocol.SignInReward;
import com.ixtanix.protocol.SignInfo;
import com.ixtanix.protocol.SingleGameCodec;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.protocol.TextTriple;
import com.ixtanix.protocol.UserInfo2;
import com.ixtanix.passport.sdk.IPassPort;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket callback bound to one Activity, which is the context for every toast, UI-thread runnable
 * and forwarded protocol entry it produces.
 */
final class NetCommunicateUtil$1 implements SocketCallback {
	/**
	 * Set once in the constructor and used by runOnUiThread, the IPassPort toasts, the charge
	 * Toast and IGFBase forwarding.
	 */
	private final Activity activity;

	NetCommunicateUtil$1(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnected() {
		// Only queues an engine event; none of the shared counters or the stored game-over result
		// is reset here.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$77(this));
	}

	/**
	 * Errors are dropped: no toast, forwarding or engine event is produced for them.
	 */
	@Override
	public void onError(final int code, final String errorMessage) {
	}

	/**
	 * The delay value is not stored or passed on anywhere.
	 */
	@Override
	public void onTime(final long delay) {
	}

	@Override
	public void onMessage(final String message) {
		// Every raw message is logged before parsing, so messages that later fail to parse still
		// show up in the log.
		NetCommunicateUtil.writeLog("======================" + message);
		try {
			// getString throws JSONException when the text is not a JSON object or has no
			// "protocol" key; the catch at the end then prints the trace and the message is
			// dropped.
			final String protocol = new JSONObject(message).getString("protocol");
			// Both the play counter and the gameOverResp reset happen before parsing, so they take
			// effect even when parseGameInfo fails.
			if ("sign1v1".equals(protocol)) {
				++GameCoreCommunicateService.playTimes;
				NetCommunicateUtil.gameOverResp = null;
				// A null result means parsing failed; control then skips to the UI-thread failure
				// runnable after this block.
				final ResponsePayload gameInfo = MatchProtocol2.parseGameInfo(message);
				if (gameInfo != null) {
					// Game info is queued first; if building the material list below throws, this
					// event is already queued but the later ones are not.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$12(this, gameInfo));
					final JSONObject data = gameInfo.data;
					String materials = "{\"metarials\":[";
					// Entries are read by keys "1", "2", ... up to data.length(); with three
					// entries the loop reads "1", "2" and "3". If a key in that range is missing,
					// getJSONObject throws JSONException, which ends handling of this message.
					for (int i = 1; i <= data.length(); ++i) {
						final JSONObject jsonObject = data.getJSONObject(String.valueOf(i));
						// Each material ends with a comma and its type is written inside quotes as
						// a string.
						materials = materials + "{\"posId\":" + jsonObject.getInt("posIndex") + ",\"mId\":" + jsonObject.getInt("id") + ",\"type\":\"" + jsonObject.getString("type") + "\"},";
					}
					// Removes the last trailing comma before closing the array: "[{a},{b},"
					// becomes "[{a},{b}" and "]}" is then appended.
					final String trimmedMaterials = materials.substring(0, materials.lastIndexOf(","));
					final String materialsJson = String.valueOf(trimmedMaterials) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$23(this, materialsJson));
					final JSONArray list = gameInfo.list;
					String tasks = "{\"tasks\":[";
					// The task event is queued only when at least one task exists; with no tasks,
					// the final event below is still queued.
					if (list != null && list.length() > 0) {
						for (int j = 0; j < list.length(); ++j) {
							final JSONObject jsonObject = list.getJSONObject(j);
							// The task type is inserted without quotes, so its string value
							// becomes a raw JSON token, unlike the quoted material type above.
							tasks = tasks + "{\"id\":" + jsonObject.getInt("id") + ",\"type\":" + jsonObject.getString("type") + ",\"totalNum\":" + jsonObject.getInt("totalNum") + ",\"findNum\":" + jsonObject.getInt("findNum") + "},";
						}
						final String trimmedTasks = tasks.substring(0, tasks.lastIndexOf(","));
						final String tasksJson = String.valueOf(trimmedTasks) + "]}";
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$34(this, tasksJson));
					}
					// Queued last, so the engine gets the game info, materials and tasks before
					// this event; the return skips the failure runnable.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$45(this, gameInfo));
					return;
				}
				// Reached only when parseGameInfo returned null; the failure is reported on the UI
				// thread rather than the GL thread.
				this.activity.runOnUiThread(new NetCommunicateUtil$1$1(this, this.activity));
			}
			else if ("sign2v2".equals(protocol)) {
				// The 2v2 start uses the same steps as 1v1, with the same counter increment and
				// reset, but reads materials from mapData and tasks from keywords.
				++GameCoreCommunicateService.playTimes;
				NetCommunicateUtil.gameOverResp = null;
				final GameInfo2 gameInfo2 = MatchProtocol.parseGameInfo(message);
				if (gameInfo2 != null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$67(this, gameInfo2));
					final JSONObject mapData = gameInfo2.mapData;
					String materials = "{\"metarials\":[";
					// Same keyed walk as the 1v1 branch: keys "1" to mapData.length() must all be
					// present.
					for (int k = 1; k <= mapData.length(); ++k) {
						final JSONObject jsonObject = mapData.getJSONObject(String.valueOf(k));
						materials = materials + "{\"posId\":" + jsonObject.getInt("posIndex") + ",\"mId\":" + jsonObject.getInt("id") + ",\"type\":\"" + jsonObject.getString("type") + "\"},";
					}
					final String trimmedMaterials = materials.substring(0, materials.lastIndexOf(","));
					final String materialsJson = String.valueOf(trimmedMaterials) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$78(this, materialsJson));
					// In 2v2 the task list arrives under keywords, but it is serialised under the
					// same "tasks" key as in 1v1.
					final JSONArray taskList = gameInfo2.keywords;
					String tasks = "{\"tasks\":[";
					if (taskList != null && taskList.length() > 0) {
						for (int l = 0; l < taskList.length(); ++l) {
							final JSONObject jsonObject = taskList.getJSONObject(l);
							tasks = tasks + "{\"id\":" + jsonObject.getInt("id") + ",\"type\":" + jsonObject.getString("type") + ",\"totalNum\":" + jsonObject.getInt("totalNum") + ",\"findNum\":" + jsonObject.getInt("findNum") + "},";
						}
						final String trimmedTasks = tasks.substring(0, tasks.lastIndexOf(","));
						final String tasksJson = String.valueOf(trimmedTasks) + "]}";
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$81(this, tasksJson));
					}
					// This is the final event for a 2v2 start; the return keeps the failure
					// runnable from running after a successful parse.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$2(this, gameInfo2));
					return;
				}
				// Runs only when MatchProtocol.parseGameInfo returned null.
				this.activity.runOnUiThread(new NetCommunicateUtil$1$56(this, this.activity));
			}
			else if ("updatescene".equals(protocol)) {
				// In-match update carrying the scores, the changed map data and the task progress.
				final BattleResult battleResult = BattleProtocol.parseBattleResult(message);
				if (battleResult != null) {
					final String scoreStr = battleResult.scores;
					// scores is itself a JSON array held in a string, so it is parsed a second
					// time here; each entry needs "userId" and "score".
					final JSONArray jsonArray = new JSONArray(scoreStr);
					String scores = "{\"scores\":[";
					// Stays 0 when no entry matches the current user. For example, scores
					// [{u1,40},{u2,55}] with game user id u2 gives selfScore 55.
					int selfScore = 0;
					for (int n = 0; n < jsonArray.length(); ++n) {
						final JSONObject jsonObject = jsonArray.getJSONObject(n);
						scores = scores + "{\"id\":\"" + jsonObject.getString("userId") + "\",\"score\":" + jsonObject.getInt("score") + "},";
						// The current player is identified by GameApplication's game user id,
						// compared as a string.
						if (jsonObject.getString("userId").equals(GameApplication.getInstance().getGameUserId())) {
							selfScore = jsonObject.getInt("score");
						}
					}
					final String trimmedScores = scores.substring(0, scores.lastIndexOf(","));
					final String scoresJson = String.valueOf(trimmedScores) + "]}";
					final JSONObject mapData = battleResult.mapData;
					// Updates from another player carry the full score list, while the player's
					// own updates carry only that player's own score.
					if (!battleResult.fromSelf) {
						// One event for the whole mapData: it calls back once per entry.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$3(this, mapData, scoresJson));
					}
					else {
						// Compares the server's score with the locally tracked one. For example,
						// with a local score of 120, a server score of 120 queues $1$4 and a
						// server score of 130 queues $1$5; both events get the same arguments.
						if (selfScore == GameCoreCommunicateService.getCurrScore()) {
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$4(this, mapData, selfScore));
						}
						else {
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$5(this, mapData, selfScore));
						}
					}
					// Task progress is sent after the map event and only when the list is
					// non-empty, built the same way as at game start.
					final JSONArray taskList = battleResult.tasks;
					String tasks = "{\"tasks\":[";
					if (taskList != null && taskList.length() > 0) {
						for (int j = 0; j < taskList.length(); ++j) {
							final JSONObject jsonObject = taskList.getJSONObject(j);
							tasks = tasks + "{\"id\":" + jsonObject.getInt("id") + ",\"type\":" + jsonObject.getString("type") + ",\"totalNum\":" + jsonObject.getInt("totalNum") + ",\"findNum\":" + jsonObject.getInt("findNum") + "},";
						}
						final String trimmedTasks = tasks.substring(0, tasks.lastIndexOf(","));
						final String tasksJson = String.valueOf(trimmedTasks) + "]}";
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$6(this, tasksJson));
					}
				}
			}
			else if ("updateprop".equals(protocol)) {
				// A prop inventory update; nothing is queued when the list is null or empty.
				final PropList propList = BattleProtocol.parsePropList(message);
				if (propList != null) {
					final PropItem[] props = propList.props;
					if (props != null && props.length > 0) {
						String propInfo = "{\"propInfo\":[";
						for (int k = 0; k < props.length; ++k) {
							final PropItem propItem = props[k];
							// valid is written as 1 for true and 0 for false, the opposite of the
							// 0-for-true encoding that other branches use for success and open
							// flags.
							propInfo = propInfo + "{\"id\":" + propItem.id + ",\"num\":" + propItem.num + ",\"valid\":" + (propItem.valid ? "1" : "0") + "},";
							// useHintProp is a one-shot flag: the first prop with id 1 clears it,
							// so at most one $1$7 event follows each time it is set. If no id-1
							// prop arrives, the flag stays set for the next update.
							if (propItem.id == 1 && GameCoreCommunicateService.useHintProp) {
								GameCoreCommunicateService.useHintProp = false;
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$7(this, propItem));
							}
						}
						final String trimmedProps = propInfo.substring(0, propInfo.lastIndexOf(","));
						final String propsJson = String.valueOf(trimmedProps) + "]}";
						// Queued after the loop, so any hint event reaches the engine before the
						// full prop list.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$8(this, propsJson));
					}
				}
			}
			else if ("oppprop".equals(protocol)) {
				// Notice that a player used a prop against an opponent.
				final PropClickInfo propClickInfo = BattleProtocol.parsePropClick(message);
				if (propClickInfo != null) {
					// Always builds an array with exactly one entry holding both user ids and the
					// prop id.
					final String useProp = "{\"useProp\":[" + "{\"useId\":\"" + propClickInfo.userId + "\",\"oppId\":\"" + propClickInfo.oppUserId + "\",\"propId\":" + propClickInfo.propId + "}";
					final String usePropJson = String.valueOf(useProp) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$9(this, usePropJson));
				}
			}
			else if ("gameover".equals(protocol)) {
				// The match result; a parse failure leaves gameOverResp as it was, which is null
				// after a start branch cleared it.
				final RankResult gameOverResp = BattleProtocol.parseRank(message);
				if (gameOverResp == null) {
					this.activity.runOnUiThread(new NetCommunicateUtil$1$10(this, this.activity));
				}
				else {
					// Stored before the events are queued, so code reading
					// NetCommunicateUtil.gameOverResp sees this result from now on.
					NetCommunicateUtil.gameOverResp = gameOverResp;
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$11(this, gameOverResp));
					final String scoreStr = gameOverResp.scores;
					String scoresJson;
					// A null score string yields an empty string, not an empty JSON array, so the
					// receiver must handle both.
					if (scoreStr != null) {
						final JSONArray jsonArray = new JSONArray(scoreStr);
						String scores = "{\"scores\":[";
						for (int n = 0; n < jsonArray.length(); ++n) {
							final JSONObject jsonObject = jsonArray.getJSONObject(n);
							scores = scores + "{\"id\":\"" + jsonObject.getString("userId") + "\",\"score\":" + jsonObject.getInt("score") + "},";
						}
						final String trimmedScores = scores.substring(0, scores.lastIndexOf(","));
						scoresJson = String.valueOf(trimmedScores) + "]}";
					}
					else {
						scoresJson = "";
					}
					final String rankStr = gameOverResp.ranks;
					String ranksJson = "";
					// Ranks are skipped both when null and when empty, and ranksJson stays an
					// empty string in those cases.
					if (rankStr != null && !"".equals(rankStr)) {
						String ranks = "{\"ranks\":[";
						final JSONArray jsonArray = new JSONArray(rankStr);
						for (int n = 0; n < jsonArray.length(); ++n) {
							final JSONObject jsonObject = jsonArray.getJSONObject(n);
							ranks = ranks + "{\"id\":\"" + jsonObject.getString("userId") + "\",\"rank\":" + jsonObject.getInt("rank") + "},";
						}
						final String trimmedRanks = ranks.substring(0, ranks.lastIndexOf(","));
						ranksJson = String.valueOf(trimmedRanks) + "]}";
					}
					// The score and rank strings go to the UI thread, unlike most results, which
					// go to the GL thread.
					this.activity.runOnUiThread(new NetCommunicateUtil$1$13(this, scoresJson, ranksJson));
				}
			}
			else if ("invite".equals(protocol)) {
				// An invitation from another player; a parse failure is reported on both the GL
				// and UI threads.
				final MasterNotice masterNotice = SocialProtocol.parseMasterNotice(message);
				if (masterNotice != null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$14(this, masterNotice));
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$15(this));
					this.activity.runOnUiThread(new NetCommunicateUtil$1$16(this, this.activity));
				}
			}
			else if ("accept".equals(protocol)) {
				// The reply to an invitation; the accepted flag selects between two events, and a
				// null parse is ignored.
				final AcceptInfo acceptInfo = SocialProtocol.parseAcceptInfo(message);
				if (acceptInfo != null) {
					if (acceptInfo.accepted) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$17(this, acceptInfo, this.activity));
					}
					else {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$18(this, acceptInfo, this.activity));
					}
				}
			}
			else if ("cancel".equals(protocol)) {
				// A withdrawn invitation; only a successfully parsed message is passed on.
				final InviteInfo inviteInfo = SocialProtocol.parseInviteInfo(message);
				if (inviteInfo != null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$19(this, inviteInfo, this.activity));
				}
			}
			else if ("donate".equals(protocol)) {
				// Donation messages are not parsed here; the protocol name and the full raw
				// message are forwarded unchanged through IGFBase.
				final ProtocolEntry protocolEntry = new ProtocolEntry();
				protocolEntry.protocol = protocol;
				protocolEntry.obj = message;
				IGFBase.DEFAULT.sendTCPProtocolMsg(this.activity, protocolEntry);
			}
			else if ("mall".equals(protocol)) {
				// Mall listing; mall.type selects the JSON key and the event, and an unknown type
				// queues nothing.
				final MallList mall = MallProtocol.parseMall(message);
				if (mall != null) {
					if ("special".equals(mall.type)) {
						final GoodsItem[] goods = mall.goods;
						if (goods != null && goods.length > 0) {
							String special = "{\"special\":[";
							// index is the 1-based position of the item in the list.
							for (int n = 0; n < goods.length; ++n) {
								final GoodsItem goodsItem = goods[n];
								final String desc = goodsItem.desc;
								// Descriptions are cut into 15-character pieces. For example, a
								// 40-character desc becomes desc 0–15, desc2 15–30 and desc3
								// 30–40.
								if (desc.length() > 30) {
									special = special + "{\"index\":" + (n + 1) + ",\"id\":" + goodsItem.id + ",\"name\":\"" + goodsItem.name + "\",\"desc\":\"" + desc.substring(0, 15) + "\",\"desc2\":\"" + desc.substring(15, 30) + "\",\"desc3\":\"" + desc.substring(30, desc.length()) + "\",\"price\":" + goodsItem.price + ",\"coinType\":" + goodsItem.coinType + "},";
								}
								else {
									// For 30 characters or fewer: a 20-character desc gives desc
									// as the first 15 and desc2 as the last 5, while a
									// 10-character desc stays whole with desc2 empty; desc3 is
									// always empty here.
									special = special + "{\"index\":" + (n + 1) + ",\"id\":" + goodsItem.id + ",\"name\":\"" + goodsItem.name + "\",\"desc\":\"" + ((desc.length() > 15) ? desc.substring(0, 15) : desc) + "\",\"desc2\":\"" + ((desc.length() > 15) ? desc.substring(15, desc.length()) : "") + "\",\"desc3\":\"\",\"price\":" + goodsItem.price + ",\"coinType\":" + goodsItem.coinType + "},";
								}
							}
							final String trimmedSpecial = special.substring(0, special.lastIndexOf(","));
							final String specialJson = String.valueOf(trimmedSpecial) + "]}";
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$20(this, specialJson));
						}
					}
					else if ("gold".equals(mall.type)) {
						final GoodsItem[] goods = mall.goods;
						if (goods != null && goods.length > 0) {
							String gold = "{\"gold\":[";
							for (int n = 0; n < goods.length; ++n) {
								final GoodsItem goodsItem = goods[n];
								// Gold items get empty desc and desc2 and no desc3 key at all.
								gold = gold + "{\"index\":" + (n + 1) + ",\"id\":" + goodsItem.id + ",\"name\":\"" + goodsItem.name + "\",\"desc\":\"\",\"desc2\":\"\",\"price\":" + goodsItem.price + ",\"coinType\":" + goodsItem.coinType + "},";
							}
							final String trimmedGold = gold.substring(0, gold.lastIndexOf(","));
							final String goldJson = String.valueOf(trimmedGold) + "]}";
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$21(this, goldJson));
						}
					}
					else if ("normal".equals(mall.type)) {
						final GoodsItem[] goods = mall.goods;
						if (goods != null && goods.length > 0) {
							String normal = "{\"normal\":[";
							for (int n = 0; n < goods.length; ++n) {
								final GoodsItem goodsItem = goods[n];
								final String desc = goodsItem.desc;
								// Normal items use the same 15-character splitting as special
								// items.
								if (desc.length() > 30) {
									normal = normal + "{\"index\":" + (n + 1) + ",\"id\":" + goodsItem.id + ",\"name\":\"" + goodsItem.name + "\",\"desc\":\"" + desc.substring(0, 15) + "\",\"desc2\":\"" + desc.substring(15, 30) + "\",\"desc3\":\"" + desc.substring(30, desc.length()) + "\",\"price\":" + goodsItem.price + ",\"coinType\":" + goodsItem.coinType + "},";
								}
								else {
									normal = normal + "{\"index\":" + (n + 1) + ",\"id\":" + goodsItem.id + ",\"name\":\"" + goodsItem.name + "\",\"desc\":\"" + ((desc.length() > 15) ? desc.substring(0, 15) : desc) + "\",\"desc2\":\"" + ((desc.length() > 15) ? desc.substring(15, desc.length()) : "") + "\",\"desc3\":\"\",\"price\":" + goodsItem.price + ",\"coinType\":" + goodsItem.coinType + "},";
								}
							}
							final String trimmedNormal = normal.substring(0, normal.lastIndexOf(","));
							final String normalJson = String.valueOf(trimmedNormal) + "]}";
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$22(this, normalJson));
						}
					}
				}
			}
			else if ("buy".equals(protocol)) {
				// Purchase result; in the JSON, success is encoded as 0 and failure as 1.
				final BuyResult buyResult = MallProtocol.parseBuyResult(message);
				if (buyResult == null) {
					String resultJson = "{\"result\":[";
					// When parsing fails, a failure record (success 1) with a fixed message is
					// sent, so the engine still gets a result.
					resultJson = String.valueOf(String.valueOf(resultJson) + "{\"success\":1,\"desc\":\"服务端数据异常\"}") + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$24(this, resultJson));
				}
				else {
					final boolean success = buyResult.success;
					final String desc = buyResult.desc;
					// The UI runnable receives the raw boolean and desc, while the JSON below
					// carries the inverted 0/1 code.
					this.activity.runOnUiThread(new NetCommunicateUtil$1$25(this, success, this.activity, desc));
					String resultJson = "{\"result\":[";
					resultJson = String.valueOf(resultJson + "{\"success\":" + (success ? 0 : 1) + ",\"desc\":\"" + desc + "\"}") + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$26(this, resultJson));
				}
			}
			else if ("singleinit".equals(protocol)) {
				// Single-player level list.
				final MissionList2 missionList = SingleGameCodec.parseMissionList(message);
				if (missionList != null) {
					final int currentPass = missionList.curId;
					final Mission[] passes = missionList.missions;
					String singlePass = "{\"singlePass\":[";
					for (int n = 0; n < passes.length; ++n) {
						final Mission mission = passes[n];
						// special is written as 0 when true; bonus goes out as the string field
						// propId and rank as star.
						singlePass = singlePass + "{\"id\":" + mission.id + ",\"special\":" + (mission.special ? 0 : 1) + ",\"num\":" + mission.num + ",\"propId\":\"" + mission.bonus + "\",\"time\":" + mission.time + ",\"star\":" + mission.rank + ",\"desc\":\"" + mission.desc + "\"},";
					}
					final String trimmedPasses = singlePass.substring(0, singlePass.lastIndexOf(","));
					final String singlePassJson = String.valueOf(trimmedPasses) + "]}";
					// The current level id is passed as its own argument next to the list.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$28(this, currentPass, singlePassJson));
				}
				else {
					// When parsing fails, an empty list goes to a different event, $1$27, which
					// gets no current level id.
					String singlePassJson = "{\"singlePass\":[";
					singlePassJson = String.valueOf(singlePassJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$27(this, singlePassJson));
				}
			}
			else if ("propreport".equals(protocol)) {
				// Report after a single-player round; a parse failure only shows a toast.
				final RewardResult goldResult = SingleGameCodec.parseGoldResult(message);
				if (goldResult == null) {
					IPassPort.DEFAULT.showToast(this.activity, "服务端数据异常", -65536);
				}
				else {
					String resultJson = "{\"result\":[";
					// findNum does not come from the server but from PlayManager's found-goods
					// count at the time the message is handled.
					resultJson = String.valueOf(String.valueOf(resultJson) + "{\"gold\":" + goldResult.gold + ",\"score\":" + goldResult.score + ",\"findNum\":" + PlayManager.getInstance().getmFindGoodsNum() + ",\"prize\":\"" + goldResult.prop + "\",\"randPrize\":\"" + goldResult.rand + "\",\"desc\":\"" + goldResult.desc + "\"}") + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$29(this, resultJson));
				}
			}
			else if ("singlehall".equals(protocol)) {
				// Match hall info: a summary record plus a ranking list, each sent as its own
				// event.
				final SignInfo signInfo = MatchProtocol2.parseSignInfo(message);
				if (signInfo == null) {
					IPassPort.DEFAULT.showToast(this.activity, "服务端数据异常", -65536);
				}
				else {
					String matchJson = "{\"match\":[";
					// open and signed are encoded as 0 when true and 1 when false; time and left
					// are written as strings.
					matchJson = String.valueOf(String.valueOf(matchJson) + "{\"open\":" + (signInfo.open ? 0 : 1) + ",\"rule\":\"" + signInfo.rule + "\",\"bonus\":" + signInfo.bonus + ",\"signNum\":" + signInfo.signNum + ",\"time\":\"" + signInfo.time + "\",\"rank\":" + signInfo.rank + ",\"score\":" + signInfo.score + ",\"round\":" + signInfo.round + ",\"signed\":" + (signInfo.signed ? 0 : 1) + ",\"left\":\"" + signInfo.left + "\",\"price\":" + signInfo.price + "}") + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$30(this, matchJson));
					final ItemRecord[] rankList = signInfo.rankList;
					if (rankList != null && rankList.length > 0) {
						String ranks = "{\"rankList\":[";
						for (int n = 0; n < rankList.length; ++n) {
							final ItemRecord itemRecord = rankList[n];
							// id is the 1-based rank position. A name whose byte length is over 12
							// is cut to 12 bytes by getSubStringByByte, and JSONObject.quote then
							// escapes it and adds the quotes, so no literal quote marks surround
							// it.
							ranks = ranks + "{\"id\":" + (n + 1) + ",\"userId\":\"" + itemRecord.userId + "\",\"name\":" + JSONObject.quote((GameBaseCommunicateService.getStringByteLength(itemRecord.name) > 12) ? GameBaseCommunicateService.getSubStringByByte(itemRecord.name, 12) : itemRecord.name) + ",\"level\":" + itemRecord.level + ",\"score\":" + itemRecord.score + "},";
						}
						final String trimmedRanks = ranks.substring(0, ranks.lastIndexOf(","));
						final String rankListJson = String.valueOf(trimmedRanks) + "]}";
						// The ranking array itself is passed along with the JSON text.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$31(this, rankListJson, rankList));
					}
					else {
						// A null or empty ranking list sends an empty array to a separate event.
						String rankListJson = "{\"rankList\":[";
						rankListJson = String.valueOf(rankListJson) + "]}";
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$32(this, rankListJson));
					}
				}
			}
			else if ("goon1v1".equals(protocol)) {
				// parseSignResult returns a boolean, and each outcome has its own event.
				if (MatchProtocol2.parseSignResult(message)) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$33(this));
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$35(this));
				}
			}
			else if ("restart1v1".equals(protocol)) {
				// Same pattern for restart, using parseRoundResult.
				if (MatchProtocol2.parseRoundResult(message)) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$36(this));
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$37(this));
				}
			}
			else if ("notice".equals(protocol)) {
				// Notice list; notice.type selects the event, and types other than "activity" or
				// "game" queue nothing.
				final NoticeList notice = NoticeProtocol.parseNotice(message);
				if (notice != null) {
					String notices = "{\"notice\":[";
					final NoticeItem[] noticeItems = notice.notices;
					if (noticeItems != null && noticeItems.length > 0) {
						for (int n = 0; n < noticeItems.length; ++n) {
							final NoticeItem noticeItem = noticeItems[n];
							// Briefs longer than 12 characters are split at 12; for example, a
							// 20-character brief gives 12 characters in brief1 and 8 in brief2.
							if (noticeItem.brief.length() > 12) {
								// Each CRLF in the detail becomes the marker "&-&" before the
								// detail is placed inside the JSON string.
								notices = notices + "{\"id\":" + (n + 1) + ",\"brief1\":\"" + noticeItem.brief.substring(0, 12) + "\",\"brief2\":\"" + noticeItem.brief.substring(12, noticeItem.brief.length()) + "\",\"detail\":\"" + noticeItem.detail.replace("\r\n", "&-&") + "\",\"jump\":\"" + noticeItem.jump + "\"},";
							}
							else {
								notices = notices + "{\"id\":" + (n + 1) + ",\"brief1\":\"" + noticeItem.brief + "\",\"brief2\":\"\",\"detail\":\"" + noticeItem.detail.replace("\r\n", "&-&") + "\",\"jump\":\"" + noticeItem.jump + "\"},";
							}
						}
						// The trailing comma is trimmed only when items exist, so a null or empty
						// item array gives {"notice":[]}.
						notices = notices.substring(0, notices.lastIndexOf(","));
					}
					final String noticeJson = String.valueOf(notices) + "]}";
					if ("activity".equals(notice.type)) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$38(this, noticeJson, noticeItems));
					}
					else if ("game".equals(notice.type)) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$39(this, noticeJson, noticeItems));
					}
				}
				else {
					String noticeJson = "{\"notice\":[";
					noticeJson = String.valueOf(noticeJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$40(this, noticeJson));
				}
			}
			else if ("mygroup".equals(protocol)) {
				// Group data is forwarded through IGFBase first and then parsed here for the
				// engine.
				final ProtocolEntry protocolEntry = new ProtocolEntry();
				protocolEntry.protocol = protocol;
				protocolEntry.obj = message;
				IGFBase.DEFAULT.sendTCPProtocolMsg(this.activity, protocolEntry);
				final PkgInfo[] pkgInfos = SocialProtocol.parsePkgInfos(message);
				if (pkgInfos != null && pkgInfos.length > 0) {
					String groups = "{\"group\":[";
					for (int n = 0; n < pkgInfos.length; ++n) {
						final PkgInfo pkgInfo = pkgInfos[n];
						final MateInfo[] mates = pkgInfo.mates;
						if (mates != null && mates.length > 0) {
							// With one mate, slot 2 is filled with empty userId and name and level
							// "-1"; num tells how many slots are real.
							if (mates.length == 1) {
								groups = groups + "{\"id\":" + pkgInfo.id + ",\"round\":" + pkgInfo.round + ",\"num\":1,\"result\":\"" + pkgInfo.result + "\",\"level1\":\"" + mates[0].level + "\",\"name1\":" + JSONObject.quote((GameBaseCommunicateService.getStringByteLength(mates[0].name) > 12) ? GameBaseCommunicateService.getSubStringByByte(mates[0].name, 12) : mates[0].name) + ",\"userId1\":\"" + mates[0].userId + "\",\"userId2\":\"\",\"level2\":\"-1\",\"name2\":\"\"},";
							}
							else if (mates.length == 2) {
								groups = groups + "{\"id\":" + pkgInfo.id + ",\"round\":" + pkgInfo.round + ",\"num\":2,\"result\":\"" + pkgInfo.result + "\",\"level1\":\"" + mates[0].level + "\",\"name1\":" + JSONObject.quote((GameBaseCommunicateService.getStringByteLength(mates[0].name) > 12) ? GameBaseCommunicateService.getSubStringByByte(mates[0].name, 12) : mates[0].name) + ",\"userId1\":\"" + mates[0].userId + "\",\"userId2\":\"" + mates[1].userId + "\",\"level2\":\"" + mates[1].level + "\",\"name2\":" + JSONObject.quote((GameBaseCommunicateService.getStringByteLength(mates[1].name) > 12) ? GameBaseCommunicateService.getSubStringByByte(mates[1].name, 12) : mates[1].name) + "},";
							}
						}
						else {
							// A package with no mates gets placeholders in both slots and num 0.
							groups = groups + "{\"id\":" + pkgInfo.id + ",\"round\":" + pkgInfo.round + ",\"num\":0,\"result\":\"" + pkgInfo.result + "\",\"level1\":\"-1\",\"name1\":\"\",\"userId1\":\"\",\"userId2\":\"\",\"level2\":\"-1\",\"name2\":\"\"},";
						}
					}
					final String trimmedGroups = groups.substring(0, groups.lastIndexOf(","));
					final String groupJson = String.valueOf(trimmedGroups) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$41(this, groupJson));
					// Head icons are requested after the group event is queued; slots 1 and 2 are
					// keyed by package id to match userId1 and userId2.
					for (int n = 0; n < pkgInfos.length; ++n) {
						final PkgInfo pkgInfo = pkgInfos[n];
						final MateInfo[] mates = pkgInfo.mates;
						if (mates != null && mates.length > 0) {
							if (mates.length == 1) {
								DownLoadUtil.loadMeetsHeadIcon(pkgInfo.id, 1, mates[0].headUrl);
							}
							else if (mates.length == 2) {
								DownLoadUtil.loadMeetsHeadIcon(pkgInfo.id, 1, mates[0].headUrl);
								DownLoadUtil.loadMeetsHeadIcon(pkgInfo.id, 2, mates[1].headUrl);
							}
						}
					}
				}
				else {
					// A null or empty group list sends an empty array.
					String groupJson = "{\"group\":[";
					groupJson = String.valueOf(groupJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$42(this, groupJson));
				}
			}
			else if ("leftgroup".equals(protocol)) {
				// Leaving a group; a null parse queues an event without a result.
				final ActionResult actionResult = SocialProtocol.parseActionResult(message);
				if (actionResult == null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$43(this));
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$44(this, actionResult));
				}
			}
			else if ("makegroup".equals(protocol)) {
				// Forming a group: a toast reports the outcome before the engine event is queued.
				final ActionResult actionResult = SocialProtocol.parseActionResult(message);
				if (actionResult == null) {
					// A parse failure shows an error toast and queues an event that carries no
					// result.
					IPassPort.DEFAULT.showToast(this.activity, "组建战队失败:服务端数据异常", -65536);
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$46(this));
				}
				else {
					if (actionResult.success) {
						IPassPort.DEFAULT.showToast(this.activity, "成功组建战队", -16711936);
					}
					else {
						IPassPort.DEFAULT.showToast(this.activity, "组建战队失败:" + actionResult.desc, -65536);
					}
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$47(this, actionResult));
				}
			}
			else if ("checksign".equals(protocol)) {
				// Daily sign-in status: reward entries plus the whole SignInInfo.
				final SignInInfo signInInfo = SignInCodec.parseSignInInfo(message);
				if (signInInfo != null) {
					final SignInReward[] rewards = signInInfo.list;
					String signs = "{\"sign\":[";
					if (rewards != null && rewards.length > 0) {
						for (int n = 0; n < rewards.length; ++n) {
							final SignInReward signInReward = rewards[n];
							// index is the number after the last "-" in the id; for example, id
							// "day-3" gives 3. If the id has no "-", lastIndexOf returns -1, so
							// the whole id is parsed.
							signs = signs + "{\"index\":" + Integer.valueOf(signInReward.id.substring(signInReward.id.lastIndexOf("-") + 1, signInReward.id.length())) + ",\"id\":\"" + signInReward.id + "\",\"desc\":\"" + signInReward.desc + "\",\"bonus\":" + signInReward.bonus + ",\"status\":" + signInReward.status + "},";
						}
						// The comma is trimmed only when rewards exist, so no rewards gives
						// {"sign":[]}.
						signs = signs.substring(0, signs.lastIndexOf(","));
					}
					final String signJson = String.valueOf(signs) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$48(this, signInInfo, signJson));
				}
				else {
					String signJson = "{\"sign\":[";
					signJson = String.valueOf(signJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$49(this, signJson));
				}
			}
			else if ("signin".equals(protocol)) {
				// Sign-in action result; a null parse queues an event with no data.
				final SignInResult signInResult = SignInCodec.parseSignInResult(message);
				if (signInResult == null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$50(this));
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$51(this, signInResult));
				}
			}
			else if ("mission".equals(protocol)) {
				// Mission list; the "new" and "normal" types use the same JSON and differ only in
				// the event class.
				final MissionList missionList = MissionProtocol.parseMissionList(message);
				if (missionList != null) {
					if ("new".equals(missionList.type)) {
						final MissionEntry[] missions = missionList.missions;
						String missionStr = "{\"mission\":[";
						if (missions != null && missions.length > 0) {
							for (int n = 0; n < missions.length; ++n) {
								final MissionEntry missionEntry = missions[n];
								// Every field except id is written as a quoted string, including
								// progress and count.
								missionStr = missionStr + "{\"index\":" + (n + 1) + ",\"id\":" + missionEntry.id + ",\"title\":\"" + missionEntry.title + "\",\"desc\":\"" + missionEntry.desc + "\",\"progress\":\"" + missionEntry.progress + "\",\"bonus\":\"" + missionEntry.bonus + "\",\"jump\":\"" + missionEntry.jump + "\",\"count\":\"" + missionEntry.count + "\"},";
							}
							missionStr = missionStr.substring(0, missionStr.lastIndexOf(","));
						}
						final String missionJson = String.valueOf(missionStr) + "]}";
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$52(this, missionList, missionJson, missions));
					}
					else if ("normal".equals(missionList.type)) {
						final MissionEntry[] missions = missionList.missions;
						String missionStr = "{\"mission\":[";
						if (missions != null && missions.length > 0) {
							for (int n = 0; n < missions.length; ++n) {
								final MissionEntry missionEntry = missions[n];
								missionStr = missionStr + "{\"index\":" + (n + 1) + ",\"id\":" + missionEntry.id + ",\"title\":\"" + missionEntry.title + "\",\"desc\":\"" + missionEntry.desc + "\",\"progress\":\"" + missionEntry.progress + "\",\"bonus\":\"" + missionEntry.bonus + "\",\"jump\":\"" + missionEntry.jump + "\",\"count\":\"" + missionEntry.count + "\"},";
							}
							missionStr = missionStr.substring(0, missionStr.lastIndexOf(","));
						}
						final String missionJson = String.valueOf(missionStr) + "]}";
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$53(this, missionList, missionJson, missions));
					}
				}
				else {
					// A parse failure sends an empty mission list.
					String missionJson = "{\"mission\":[";
					missionJson = String.valueOf(missionJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$54(this, missionJson));
				}
			}
			else if ("receive".equals(protocol)) {
				// Result of claiming a mission reward.
				final ReceiveResult receiveResult = MissionProtocol.parseReceiveResult(message);
				if (receiveResult != null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$55(this, receiveResult));
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$57(this));
				}
			}
			else if ("config".equals(protocol)) {
				// Server configuration is flattened into one record.
				final JSONObject config = ConfigCodec.parseConfig(message);
				// Every key is required: a missing one makes getInt or getBoolean throw
				// JSONException, dropping the whole config. exp3v3 and gold3v3 are fixed at 300
				// and 1000 here, and showFirstPay is 0 when firstCharge is true.
				final String configStr = "{\"config\":[" + "{\"exp1v1\":" + config.getInt("v1AddJifen") + ",\"gold1v1\":" + config.getInt("v1LoseGold") + ",\"exp2v2\":" + config.getInt("v2AddJifen") + ",\"gold2v2\":" + config.getInt("v2LoseGold") + ",\"exp3v3\":300,\"gold3v3\":1000,\"goldMatch1v1\":" + config.getInt("fuzionLoseGold") + ",\"expMatch1v1\":" + config.getInt("fuzionAddJifen") + ",\"bonumsTime\":" + config.getInt("onlineBonusTime") + ",\"waitTime\":" + config.getInt("gameMatchTime") + ",\"showFirstPay\":" + (config.getBoolean("firstCharge") ? 0 : 1) + "}";
				final String configJson = String.valueOf(configStr) + "]}";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$58(this, configJson));
			}
			else if ("onlinebonus".equals(protocol)) {
				// A null online-bonus parse is ignored.
				final OnlineBonusInfo onlineBonus = OnlineBonusCodec.parseOnlineBonus(message);
				if (onlineBonus != null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$59(this, onlineBonus));
				}
			}
			else if ("getexchange".equals(protocol)) {
				// Exchange catalogue; an empty or failed parse sends an empty list.
				final ExchangeItem[] exchangeItems = ExchangeCodec.parseExchangeItems(message);
				if (exchangeItems != null && exchangeItems.length > 0) {
					String exchange = "{\"exchange\":[";
					for (int n = 0; n < exchangeItems.length; ++n) {
						final ExchangeItem exchangeItem = exchangeItems[n];
						// id is quoted as a string; open is 0 when true.
						exchange = exchange + "{\"index\":" + (n + 1) + ",\"id\":\"" + exchangeItem.id + "\",\"price\":" + exchangeItem.price + ",\"coin\":" + exchangeItem.coin + ",\"tag\":" + exchangeItem.tag + ",\"open\":" + (exchangeItem.open ? 0 : 1) + ",\"num\":" + exchangeItem.num + "},";
					}
					final String trimmedExchange = exchange.substring(0, exchange.lastIndexOf(","));
					final String exchangeJson = String.valueOf(trimmedExchange) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$60(this, exchangeJson));
					for (int n = 0; n < exchangeItems.length; ++n) {
						final ExchangeItem exchangeItem = exchangeItems[n];
						// Icons are fetched only for non-empty URLs. Each uses the item's 1-based
						// position, which matches its "index" field, and passes 4 as the first
						// argument, where the adv branch passes 6.
						if (exchangeItem.iconUrl != null && !exchangeItem.iconUrl.equals("")) {
							DownLoadUtil.loadPng(4, n + 1, exchangeItem.iconUrl);
						}
					}
				}
				else {
					String exchangeJson = "{\"exchange\":[";
					exchangeJson = String.valueOf(exchangeJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$61(this, exchangeJson));
				}
			}
			else if ("exchange".equals(protocol)) {
				// Exchange result; the event is queued before the toast, whatever the result.
				final ExchangeResult exchangeResult = ExchangeCodec.parseExchangeResult(message);
				if (exchangeResult == null) {
					IPassPort.DEFAULT.showToast(this.activity, "兑换失败:服务端数据异常", -65536);
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$62(this, exchangeResult));
					if (exchangeResult.result) {
						IPassPort.DEFAULT.showToast(this.activity, "兑换成功,话费可能延时到账", -16711936);
					}
					else {
						IPassPort.DEFAULT.showToast(this.activity, "兑换失败：" + exchangeResult.desc, -65536);
					}
				}
			}
			else if ("getcharge".equals(protocol)) {
				// Charge catalogue, with the same 1-based indexing and empty-list fallback as the
				// exchange catalogue.
				final ChargeItem[] chargeItems = ChargeCodec.parseChargeItems(message);
				if (chargeItems != null && chargeItems.length > 0) {
					String charge = "{\"charge\":[";
					for (int n = 0; n < chargeItems.length; ++n) {
						final ChargeItem chargeItem = chargeItems[n];
						charge = charge + "{\"index\":" + (n + 1) + ",\"id\":\"" + chargeItem.id + "\",\"price\":" + chargeItem.price + ",\"count\":" + chargeItem.count + "},";
					}
					final String trimmedCharge = charge.substring(0, charge.lastIndexOf(","));
					final String chargeJson = String.valueOf(trimmedCharge) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$63(this, chargeJson));
				}
				else {
					String chargeJson = "{\"charge\":[";
					chargeJson = String.valueOf(chargeJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$64(this, chargeJson));
				}
			}
			else if ("charge".equals(protocol)) {
				// Charge result; the event is queued before any toast.
				final ChargeResult chargeResult = ChargeCodec.parseChargeResult(message);
				if (chargeResult == null) {
					IPassPort.DEFAULT.showToast(this.activity, "购买失败:服务端数据异常", -65536);
				}
				else {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$65(this, chargeResult));
					if (chargeResult.result) {
						IPassPort.DEFAULT.showToast(this.activity, "购买成功", -16711936);
						// The Android Toast is created once, lazily, with empty text and duration
						// 1 (Toast.LENGTH_LONG), stored in NetCommunicateUtil, and reused on later
						// successes.
						if (NetCommunicateUtil.mToast == null) {
							NetCommunicateUtil.mToast = Toast.makeText(this.activity, "", 1);
						}
						NetCommunicateUtil.mToast.setText("购买成功");
						NetCommunicateUtil.mToast.show();
					}
					else {
						IPassPort.DEFAULT.showToast(this.activity, "购买失败:" + chargeResult.desc, -65536);
					}
				}
			}
			else if ("singlevent".equals(protocol)) {
				// Single-player event replies; types other than start, pause and guide are
				// ignored.
				final EventResult eventResult = SingleGameCodec.parseEventResult(message);
				if (eventResult != null) {
					if ("start".equals(eventResult.type)) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$66(this, eventResult));
					}
					else if ("pause".equals(eventResult.type)) {
						if (eventResult.result) {
							// The pause report counter is reset only on a successful reply; a
							// failed one keeps the count.
							GameCoreCommunicateService.reportPauseTimes = 0;
						}
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$68(this, eventResult));
					}
					else if ("guide".equals(eventResult.type)) {
						if (eventResult.result) {
							// A successful guide reply resets the same pause counter.
							GameCoreCommunicateService.reportPauseTimes = 0;
						}
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$69(this, eventResult));
					}
				}
			}
			else if ("exitgame".equals(protocol)) {
				// Prop info sent on leaving a game; a null parse is ignored.
				final PropInfo propResult = MatchCodec.parsePropInfo(message);
				if (propResult != null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$70(this, propResult));
				}
			}
			else if ("connected".equals(protocol)) {
				// Sent after connecting; tells whether a match is running, so the client can
				// resume it.
				final MatchState matchState = MatchCodec.parseMatchState(message);
				if (matchState != null) {
					// game mode reported by the server; 0 means no running match
					int mode;
					// The codes do not follow the order of the strings: "m1v1" gives 3 and "g3v3"
					// gives 4.
					if ("g1v1".equals(matchState.action)) {
						mode = 1;
					}
					else if ("g2v2".equals(matchState.action)) {
						mode = 2;
					}
					else if ("g3v3".equals(matchState.action)) {
						mode = 4;
					}
					else if ("m1v1".equals(matchState.action)) {
						mode = 3;
					}
					else if ("m2v2".equals(matchState.action)) {
						mode = 6;
					}
					else if ("m3v3".equals(matchState.action)) {
						mode = 7;
					}
					else if ("normal".equals(matchState.action)) {
						mode = 0;
					}
					else {
						mode = 0;
					}
					// Mode 0 covers both "normal" and any unknown action.
					if (mode == 0) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$71(this));
					}
					else {
						// Resuming a match counts as a play and clears the previous game-over
						// result, as the start branches do.
						++GameCoreCommunicateService.playTimes;
						NetCommunicateUtil.gameOverResp = null;
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$72(this, matchState, mode));
					}
				}
				else {
					// A failed parse queues an event with no data.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$73(this));
				}
			}
			else if ("adv".equals(protocol)) {
				// Ad list; each entry's second field is not put into the JSON but used as the
				// image URL below.
				final TextTriple[] advList = AdvProtocol.parseAdvList(message);
				if (advList != null && advList.length > 0) {
					String advice = "{\"advice\":[";
					for (int n = 0; n < advList.length; ++n) {
						final TextTriple textTriple = advList[n];
						// id is the 1-based position; jump comes from first and link from third.
						advice = advice + "{\"id\":" + (n + 1) + ",\"jump\":\"" + textTriple.first + "\",\"link\":\"" + textTriple.third + "\"},";
					}
					final String trimmedAdvice = advice.substring(0, advice.lastIndexOf(","));
					final String adviceJson = String.valueOf(trimmedAdvice) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$74(this, adviceJson));
					for (int n = 0; n < advList.length; ++n) {
						// Every entry triggers a download, with ids matching the JSON ids; unlike
						// exchange icons, the URL is not checked for emptiness.
						DownLoadUtil.loadPng(6, n + 1, advList[n].second);
					}
				}
				else {
					String adviceJson = "{\"advice\":[";
					adviceJson = String.valueOf(adviceJson) + "]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$75(this, adviceJson));
				}
			}
			else if ("start2v2".equals(protocol)) {
				// Start of a 2v2 game with user info; a null parse is ignored.
				final UserInfo2 userInfo = SocialProtocol.parseUserInfo(message);
				if (userInfo != null) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$76(this, userInfo));
				}
			}
			else {
				// Any other protocol name is forwarded unchanged, with the raw message, for
				// handling elsewhere.
				final ProtocolEntry protocolEntry = new ProtocolEntry();
				protocolEntry.protocol = protocol;
				protocolEntry.obj = message;
				IGFBase.DEFAULT.sendTCPProtocolMsg(this.activity, protocolEntry);
			}
		}
		catch (JSONException ex) {
			// Only JSONException is caught and printed; events queued before the failure stay
			// queued.
			ex.printStackTrace();
		}
	}

	@Override
	public void onClosed() {
		// The disconnect is forwarded as an "onDisconnected" entry with empty obj, then announced
		// on the GL thread and the UI thread.
		final ProtocolEntry protocolEntry = new ProtocolEntry();
		protocolEntry.protocol = "onDisconnected";
		protocolEntry.obj = "";
		IGFBase.DEFAULT.sendTCPProtocolMsg(this.activity, protocolEntry);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new NetCommunicateUtil$1$79(this));
		this.activity.runOnUiThread(new NetCommunicateUtil$1$80(this));
	}
}
