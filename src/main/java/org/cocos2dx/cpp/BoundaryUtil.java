/*
 * Connects the chat, profile-page and login SDK singletons to the Cocos2d-x native layer, reaching
 * native code only through Runnables queued on the GL surface view's thread. init stores the
 * Activity and registers a world-chat listener. Every other method first asks AppActivity to
 * reinit when the stored Activity is null or finishing, then works only if a live Activity is
 * present. getPropMsg is the hub: the self-message page and updatePropMsg both end by calling it.
 * It turns the current login message into login, player-info and prop callbacks, and uses the
 * shared updateIndex counter to number head-icon downloads.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.chatsys.entry.ChatEntry;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.GameInfo;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.Prop;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class BoundaryUtil {

	/**
	 * Set only by init and read by every method, so init must have run before any of them can do
	 * work.
	 */
	static Activity activity;

	static public void init(Activity activity){
		BoundaryUtil.activity = activity;
		// Each world-chat message is forwarded from the SDK callback to native code on the GL
		// thread, not on the callback's thread.
		IChatBase.DEFAULT.registWorldMsgCallBackListener(activity, new IChatBase.OnWorldMsgCallBackListener() {
			@Override
			public void onCallBackMsg(final ChatEntry entry) {
				new StringBuilder("===>>>chat>>>>channel=").append(entry.channel)
				.append(",fromId=").append(entry.fromId)
				.append(",name=").append(entry.name)
				.append(",msg=").append(entry.msg);
				
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						// Messages longer than 14 characters are cut, so a 20-character message
						// sends only its first 14; entry.msg must be non-null.
						JniGameCallback.chatInfoCallback(entry.channel, entry.fromId, entry.name,
								entry.msg.length()>14?entry.msg.substring(0, 14):entry.msg);
					}
				});
			}
		});
	}
	
	/**
	 * 显示加群页面
	 */
	static public void showMainMenu() {
		// After asking for a reinit the Activity is checked again below; if it is still null or
		// finishing, the method does nothing.
		if (activity == null || activity.isFinishing()) {
			AppActivity.getInstance().reinitBoundary();
		}
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A team click on the page is passed to native code through showMeetsCallback
					// on the GL thread.
					IGFBase.DEFAULT.showGFPage(activity, new IGFBase.OnTeamClickListener() {
						@Override
						public void onClick() {
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								@Override
								public void run() {
									JniGameCallback.showMeetsCallback();
								}
							});
						}
					});
				}
			});
		}
	}
	
	/**
	 * 显示个人信息页面
	 */
	static public void showSelfMsg() {
		if (activity == null || activity.isFinishing()) {
			AppActivity.getInstance().reinitBoundary();
		}
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The prop list passed to the callback is not used; getPropMsg reads props
					// again from the login message.
					IGFBase.DEFAULT.showSelfMsg(activity, new IGFBase.OnPropMsgCallBackListener() {
						
						@Override
						public void onCallBack(List<Prop> props) {
							getPropMsg();
						}
					});
				}
			});
		}
	}
	
	static public void closeMainMenu() {
		if (activity == null || activity.isFinishing()) {
			AppActivity.getInstance().reinitBoundary();
		}
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {}
			});
		}
	}

	static public void getPropMsg() {
		if (activity == null || activity.isFinishing()) {
			AppActivity.getInstance().reinitBoundary();
		}
		if (activity != null && !activity.isFinishing()) {
			new StringBuilder("===>>>getPropMsg==========")
			.append(",userId=").append(GameApplication.getInstance().getGameUserId());
			// Read on the calling thread before the UI-thread hop, so it holds the previous id
			// even though setUserId below replaces it later in the same pass.
			final String currentUserId = GameApplication.getInstance().getGameUserId();
			
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final LoginMsg loginMsg = IPassPort.DEFAULT.getLoginMsg(activity);
					if (loginMsg != null) {
						GameInfo info = loginMsg.gameInfo;
						new StringBuilder("===>>>info=").append(info);
						if(info == null)
						{
							// Without game info, the player JSON gets the defaults gameNum 1,
							// winNum 1, pass 1 and matchPoints 200.
							info = new GameInfo();
							info.gameNum = "1";
							info.winNum = "1";
							info.curId = "1";
							info.matchPoints = "200";
						}
						new StringBuilder("-------===>>>gameNum=").append(info.gameNum)
								.append(",winNum=").append(info.winNum)
								.append(",pass=").append(info.curId)
								.append(",matchPoints=").append(info.matchPoints);
						
						// A login callback is sent only when platform or nick differ from the
						// stored values. It carries 3 for a different user, and updateIndex+4 for
						// the same user, for example 4 when updateIndex is 0. Nicks longer than 12
						// by getStringByteLength are cut with getSubStringByByte.
						if(!currentUserId.equals(loginMsg.id)) {
							if (!GameBaseCommunicateService.getLoginType().equals(loginMsg.platform)
									|| !GameBaseCommunicateService.getUsername().equals(loginMsg.nick)) {
								
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									@Override
									public void run() {
										JniLoginCallback.loginCallback(0, 
												GameBaseCommunicateService.getStringByteLength(loginMsg.nick) > 12 ? (
													GameBaseCommunicateService.getSubStringByByte(loginMsg.nick, 12)
												) : loginMsg.nick,
												loginMsg.platform,
												3,
												"","");
									}
								});
							}
						} else {
							if (!GameBaseCommunicateService.getLoginType().equals(loginMsg.platform)
									|| !GameBaseCommunicateService.getUsername().equals(loginMsg.nick)) {
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									@Override
									public void run() {
										JniLoginCallback.loginCallback(0,
												GameBaseCommunicateService.getStringByteLength(loginMsg.nick) > 12 ? (
													GameBaseCommunicateService.getSubStringByByte(loginMsg.nick, 12)
												) : loginMsg.nick,
												loginMsg.platform,
												updateIndex+4,
												"","");
									}
								});
							}
						}
						GameApplication.getInstance().setUserId(loginMsg.id);
						
						new StringBuilder("===>>>headicon1=").append(GameBaseCommunicateService.getHeadIconUrl())
								.append(",headicon2=").append(loginMsg.headIcon);
						// A changed head-icon URL bumps the counter and downloads with id
						// 1001+updateIndex, so the first change uses 1002.
						if (!GameBaseCommunicateService.getHeadIconUrl().equals(loginMsg.headIcon)) {
							updateIndex++;
							DownLoadUtil.loadHeadIcon(1001 + updateIndex, loginMsg.nick, loginMsg.headIcon, 6);
						}
						// The URL is stored so a later call downloads again only if the URL
						// changes.
						GameBaseCommunicateService.setIconPath(loginMsg.headIcon);
						
						/******* 要发给cocos player info *********/
						String sPlayerInfo = "{\"playerInfo\":[";
						// Numeric fields are concatenated raw, while username and vsDesc go
						// through JSONObject.quote for escaping. isNew is inverted, so firstLogin
						// true sends 0.
						sPlayerInfo += "{\"userId\":\"" + loginMsg.id + "\"" //id
										+ ",\"level\":" + loginMsg.level //等级
										+ ",\"diamond\":" + loginMsg.diamond //钻石
										+ ",\"left\":" + loginMsg.left //剩余次数
										+ ",\"isNew\":" + (loginMsg.firstLogin ? 0 : 1) //是否第一次登录游戏
										+ ",\"money\":" + loginMsg.gold //金币
										+ ",\"heart\":" + loginMsg.strength //体力
										+ ",\"fee\":" + loginMsg.ticket //点数
										+ ",\"gameNum\":" + info.gameNum //总闯关关数
										+ ",\"winNum\":" + info.winNum //成功闯关关数
										+ ",\"pass\":" + info.curId //当前关卡
										+ ",\"matchPoints\":" + info.matchPoints //闯关积分
										+ ",\"username\":" //用户名
										+ JSONObject.quote(GameBaseCommunicateService.getStringByteLength(loginMsg.nick) > 12 ? (
												GameBaseCommunicateService.getSubStringByByte(loginMsg.nick, 12)
										) : loginMsg.nick)
										+ ",\"vsDesc\":" + JSONObject.quote(String.valueOf(loginMsg.vsdesc)) + "}";
						sPlayerInfo += "]}";
						final String gPlayerInfo = sPlayerInfo;
						
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							@Override
							public void run() {
								JniGameCallback.playerInfoCallback(gPlayerInfo);
							}
						});
						
						/******* 要发给cocos propList info *********/
						new StringBuilder("===>>>------------id=").append(loginMsg.id);
						List<Prop> props = loginMsg.propList;
						// A null or empty list sends no prop callback at all.
						if (props != null && props.size() > 0) {
							new StringBuilder("===>>>props.size=").append(props.size());
							String sProps = "{\"propInfo\":[";
							for (int i = 0; i < props.size(); i++) {
								Prop prop = props.get(i);
								new StringBuilder("===>>>propId=").append(props.get(i).id).append(",propNum=").append(props.get(i).num)
										.append(",equip=").append(prop.equipment);
								
								// equip is inverted, so an equipped prop sends 0.
								sProps += "{\"id\":" + prop.id //id
												+ ",\"num\":" + prop.num //数量
												+ ",\"equip\":" + (prop.equipment ? 0 : 1) //是否装备
												+ "},";
							}
							// Drops the trailing comma left by the loop, so "{a},{b}," becomes
							// "{a},{b}". The size check above guarantees a comma exists.
							sProps = sProps.substring(0, sProps.lastIndexOf(","));
							sProps += "]}";
							
							String props_info = sProps;
							final String equipPropsInfo = props_info;
							
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								@Override
								public void run() {
									JniGameCallback.equipPropInfoCallback(equipPropsInfo);
								}
							});

						}
					}
				}
			});
		}
	}
	
	static public void updatePropMsg() {
		if (activity == null || activity.isFinishing()) {
			AppActivity.getInstance().reinitBoundary();
		}
		if (activity != null && !activity.isFinishing()) {
			// An invalid token triggers realLogin(5). A valid one refreshes the self message on
			// the UI thread and then rereads everything through getPropMsg.
			IPassPort.DEFAULT.invaildToken(new IPassPort.OnLoginTokenInvaildListener() {
				
				@Override
				public void onTokenInvaild(boolean isValid) {
					if(!isValid) {
						GameBaseCommunicateService.realLogin(5);
					} else {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								IGFBase.DEFAULT.updateSelfMsg(activity, new IGFBase.OnSelfMsgUpdateCallBackListener() {
									@Override
									public void onCallBack(LoginMsg loginMsg) {
										getPropMsg();
									}
								});
							}
						});
					}
				}
			});
		}
	}

	/**
	 * Shared across calls and threads; it only grows, via head-icon changes in getPropMsg.
	 */
	public static int updateIndex = 0;
	

}
