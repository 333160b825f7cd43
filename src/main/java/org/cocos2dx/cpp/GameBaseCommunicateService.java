/*
 * Connects the cocos2d-x game to the Android login, chat, profile, payment and update SDKs through
 * static entry points. Most entry points switch to the UI thread with activity.runOnUiThread, then
 * either call an SDK or send a codec-built request through SocketClient. Results go back to native
 * code on the GL thread through Cocos2dxGLSurfaceView.queueEvent into JniGameCallback or
 * JniLoginCallback. init must run first, since most methods read the static activity it stores.
 * Login results fill the shared static fields username, imageDownloadUrl, loginType and
 * firstInstallLogin, which the getters and share read later; nicknames are cut to MAX_NAME_LENGTH
 * by the byte helpers at the end.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;

import com.android.a.b.AppStartInfo;
import com.ixtanix.base.entry.IApkUpdateInfo;
import com.ixtanix.base.entry.ICheckApkUpdateListener;
import com.ixtanix.base.logic.ApkCheckUpdate;
import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.chatsys.IChatBase.OnMusicClickListener;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.IGFBase.OnGFMsgCallBackListener;
import com.ixtanix.gfsys.entry.AccountInfo;
import com.ixtanix.gfsys.entry.GameInfo;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.AdvProtocol;
import com.ixtanix.protocol.ChargeCodec;
import com.ixtanix.protocol.ConfigCodec;
import com.ixtanix.protocol.ExchangeCodec;
import com.ixtanix.protocol.OnlineBonusCodec;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.IPassPort.OnLoginStatusCallBackListener;
import com.ixtanix.passport.sdk.IPassPort.OnYYBPayCallBackListener;
import com.ixtanix.passport.sdk.IPassPort.onLoginListener;
import com.ixtanix.passport.sdk.IPassPort.onPlatFromShareListener;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.entity.Prop;
import com.tencent.tmgp.chyy.findsthonline.R;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java调用c++ 方法接口
 */
public class GameBaseCommunicateService {

	/**
	 * Created on first use by vibrate or vibrateWithPattern and then reused, so cancelVibrate
	 * stops the same service instance; it stays null until one of those runs.
	 */
	private static Vibrator vibrator = null;

	// 应用下载地址
	private static String apkDownloadUrl="";
	
	/**
	 * Stays null until init runs; the runOnUiThread calls, showDialog, SDK calls and the version
	 * lookup all go through it.
	 */
	static Activity activity;
	
	/**
	 * Overwritten by every successful login in login and realLogin; a failed login leaves the
	 * previous value, which the failure callback in login passes back to native code.
	 */
	static String username="";
	/**
	 * Holds the head icon URL from the last login until setIconPath replaces it; getIconPath and
	 * getHeadIconUrl both return it.
	 */
	static String imageDownloadUrl="";
	/**
	 * Platform string from the last LoginMsg; the value "auto" chooses the login branch that sends
	 * the description to native code, and share passes it to the platform share call.
	 */
	static String loginType="";
	static boolean firstInstallLogin=false;
	/**
	 * Budget for nicknames, measured by getStringByteLength and cut by getSubStringByByte before a
	 * name reaches native code or the player JSON.
	 */
	public static final int MAX_NAME_LENGTH=12;

	/**
	 * Starts at 1 so that any failure in the package lookup, including a null activity, still
	 * yields a usable number; hasNewVersion compares the server version against this.
	 */
	static int getVersionCode(){
		int versionCode=1;
		try{
			versionCode=activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionCode;
		}
		catch(Exception e){
		}
		return versionCode;
	}
	
	// 初始化操作
	public static void init(Activity act) {
		// Stores the activity, then registers two listeners: a login-status change refreshes prop
		// data through BoundaryUtil, and a music click from the chat SDK plays the sound in native
		// code.
		activity = act;

		IPassPort.DEFAULT.registLoginStatusListener(activity,new OnLoginStatusCallBackListener() {
			@Override
			public void onStatusCallBack() {
				BoundaryUtil.updatePropMsg();
			}
		});
		
		IChatBase.DEFAULT.registMusicClickListener(new OnMusicClickListener() {
			@Override
			public void onClick(final int soundId) {
				// The click arrives on the SDK's thread, so the playSound call is queued onto the
				// GL thread instead of being made directly.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						JniGameCallback.playSound(soundId);
					}
				});
			}
		});
	}

	public static void test(String str) {
	}

	// 登陆接口
	public static void login() {
		// Branches on isSessionInvaild: when it returns true the stored LoginMsg is reused without
		// showing the login UI, otherwise IPassPort.login runs and its callback does the same
		// reporting.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(IPassPort.DEFAULT.isSessionInvaild(activity)){
					final LoginMsg loginMsg=IPassPort.DEFAULT.getLoginMsg(activity);
					// If no stored LoginMsg exists, this branch reports nothing to native code at
					// all.
					if(loginMsg!=null){
						IPassPort.DEFAULT.showToast(activity,"登陆成功",Color.GREEN);
						
						GameApplication.getInstance().setUserId(loginMsg.id);
						
						// Only this stored-session branch sends the socket login, tagged with the
						// channel id.
						SocketClient.sendLogin(loginMsg.id,AppStartInfo.channelId);
						
						username=loginMsg.nick;
						imageDownloadUrl=loginMsg.headIcon;
						loginType=loginMsg.platform;				

						GameInfo info=loginMsg.gameInfo;
						System.out.println("===>>>info="+info);//
						// Missing game stats are replaced with defaults: gameNum 1, winNum 1,
						// curId 1, matchPoints 200 (the fresh-login path uses curId 2).
						if(info==null){
							info=new GameInfo();
							info.gameNum="1";
							info.winNum="1";
							info.curId="1";
							info.matchPoints="200";
						}
						System.out.println("-------===>>>gameNum="+info.gameNum+",winNum="+info.winNum+",pass="+info.curId+",matchPoints="+info.matchPoints);//
						System.out.println("-------===>>>loginType="+loginType);
						System.out.println("-------===>>>username="+username);
						System.out.println("-------===>>>imageDownloadUrl="+imageDownloadUrl);
						System.out.println("-------===>>>desc="+loginMsg.desc);
						
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								String desc=loginMsg.desc;
								if(desc==null){
									desc="";
								}
								String desc1;
								// Keeps only the text before the first "道具" marker; for example
								// "ab道具cd" gives "ab", and a description without the marker is
								// kept whole.
								if(desc.contains("道具")){
									desc1=desc.substring(0, desc.indexOf("道具"));
								}
								else{
									desc1=desc;
								}
								System.out.println("===>>>desc1="+desc1+",desc="+desc);//
								
								// For "auto" logins the trimmed description and its char count as
								// a string go to native code; other platforms get two empty
								// strings. The fourth argument is 1 on this path and 0 on the
								// fresh-login path.
								if("auto".equals(loginType)){
									JniLoginCallback.loginCallback(0,getStringByteLength(loginMsg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(loginMsg.nick,
											MAX_NAME_LENGTH) : loginMsg.nick,loginType,1,desc1,desc1.length()+"");
								}
								else{
									JniLoginCallback.loginCallback(0,getStringByteLength(loginMsg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(loginMsg.nick,
											MAX_NAME_LENGTH) : loginMsg.nick,loginType,1,"","");
								}
							}
						});
						
						// Built by string concatenation, so numeric and GameInfo fields go in
						// unquoted and must already be numeric text. Only username and vsDesc are
						// escaped with JSONObject.quote. isNew is 0 when firstLogin is true and 1
						// otherwise.
						final String json="{\"playerInfo\":["
								+"{\"userId\":\""+loginMsg.id+"\""+",\"level\":"+loginMsg.level+",\"diamond\":"+loginMsg.diamond+",\"left\":"+loginMsg.left+",\"isNew\":"+(loginMsg.firstLogin?0:1)
								+",\"money\":"+loginMsg.gold+",\"heart\":"+loginMsg.strength+",\"fee\":"+loginMsg.ticket+",\"gameNum\":"+info.gameNum+",\"winNum\":"+info.winNum+",\"pass\":"+info.curId+",\"matchPoints\":"+info.matchPoints+",\"username\":"+JSONObject.quote(getStringByteLength(loginMsg.nick)>MAX_NAME_LENGTH?getSubStringByByte(loginMsg.nick, MAX_NAME_LENGTH):loginMsg.nick)+",\"vsDesc\":"+JSONObject.quote(String.valueOf(loginMsg.vsdesc))+"}"+"]"+"}";
						firstInstallLogin=loginMsg.firstLogin;						
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								JniGameCallback.playerInfoCallback(json);
							}
						});
					
						System.out.println("===>>>------------id="+loginMsg.id);//
						List<Prop> props=loginMsg.propList;
						// A null or empty prop list skips the propInfo callback. The head icon
						// download sits inside this check too, so on this path it runs only when
						// props exist.
						if (props!=null && props.size()>0) {
							System.out.println("===>>>-----------props.size="+props.size());//
							String msg = "{\"propInfo\":[";
							for (int i = 0; i < props.size(); i++) {
								Prop prop=props.get(i);
								System.out.println("===>>>---------propId="+props.get(i).id+",propNum="+props.get(i).num+",equip="+prop.equipment);//
								// equip is written as 0 when equipment is true and 1 when false,
								// the same inversion used for isNew.
								msg += "{\"id\":" + prop.id + ",\"num\":"
										+ prop.num + ",\"equip\":" + (prop.equipment?0:1) + "},";
							}
							// Cuts the trailing comma left by the loop: "[{a},{b}," becomes
							// "[{a},{b}" before "]}" is appended. This is sound only because the
							// list is non-empty here.
							msg = msg.substring(0, msg.lastIndexOf(","));
							msg += "]}";

							final String aMsg = msg;
							Cocos2dxGLSurfaceView.getInstance().queueEvent(
									new Runnable() {
										public void run() {
											JniGameCallback.equipPropInfoCallback(aMsg);
										}
									});
							
							// 下载头像
							DownLoadUtil.loadHeadIcon(0,username,imageDownloadUrl,0);
						}
					}	
				}
				else{
					// The false argument here differs from the true passed by the non-5 branch of
					// realLogin; the callback's showError flag controls the error dialog below.
					IPassPort.DEFAULT.login(activity,new onLoginListener() {
						@Override
						public void onLogin(final LoginMsg msg,boolean showError) {
							// A null message reports failure code 1 with the previous username. If
							// showError is set, WeakNetService flags are set on the GL thread and
							// then dialog 1 is shown back on the UI thread.
							if(msg==null){
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									@Override
									public void run() {
										JniLoginCallback.loginCallback(1, username, "", 0,"","");
									}
								});
								
								if(showError){
									Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
										@Override
										public void run() {
											// switchAccount is set false on this first-login path,
											// while realLogin sets it true.
											WeakNetService.needCancelLogin=true;
											WeakNetService.switchAccount=false;
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													activity.showDialog(1);
												}
											});
										}
									});
									
								}
							}
							else{
								GameApplication.getInstance().setUserId(msg.id);
								username=msg.nick;
								imageDownloadUrl=msg.headIcon;
								loginType=msg.platform;

								GameInfo info=msg.gameInfo;
								System.out.println("===>>>info="+info);//
								if(info==null){
									info=new GameInfo();
									info.gameNum="1";
									info.winNum="1";
									info.curId="2";
									info.matchPoints="200";
								}
								final String desc=msg.desc;//
								System.out.println("-------===>>>gameNum="+info.gameNum+",winNum="+info.winNum+",pass="+info.curId+",matchPoints="+info.matchPoints);//
								System.out.println("-------===>>>loginType="+loginType);
								System.out.println("===>>>username="+username);
								System.out.println("===>>>imageDownloadUrl="+imageDownloadUrl);
								Cocos2dxGLSurfaceView.getInstance().queueEvent(
										new Runnable() {
											public void run() {
												System.out.println("===>>>loginType="+loginType+",desc="+desc);//
												
												String desc1="";
												// A null description leaves desc1 empty, so native
												// code receives "" and "0" for an "auto" login.
												if(desc!=null&&desc.contains("道具")){
													desc1 = desc.substring(0, desc.indexOf("道具"));
												}
												else{
													if(desc!=null){
														desc1=desc;
													}
												}
												
												if("auto".equals(loginType)){//记录游戏版本最新登陆的状态
													JniLoginCallback.loginCallback(0,getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,
															MAX_NAME_LENGTH) : msg.nick,loginType,0,desc1,desc1.length()+"");
												}
												else{
													JniLoginCallback.loginCallback(0,getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,
															MAX_NAME_LENGTH) : msg.nick,loginType,0,"","");
												}
											}
										});
								
								// On this path the propInfo callback is queued before playerInfo,
								// the reverse of the stored-session path.
								List<Prop> props=msg.propList;
								if (props!=null && props.size()>0) {
									System.out.println("===>>>props.size="+props.size());//
									String propJson = "{\"propInfo\":[";
									for (int i = 0; i < props.size(); i++) {
										Prop prop=props.get(i);
										System.out.println("===>>>propId="+props.get(i).id+",propNum="+props.get(i).num+",equip="+prop.equipment);//
										propJson += "{\"id\":" + prop.id + ",\"num\":"
												+ prop.num + ",\"equip\":" + (prop.equipment?0:1) + "},";
									}
									propJson = propJson.substring(0, propJson.lastIndexOf(","));
									propJson += "]}";

									final String aMsg = propJson;
									Cocos2dxGLSurfaceView.getInstance().queueEvent(
											new Runnable() {
												public void run() {
													JniGameCallback.equipPropInfoCallback(aMsg);
												}
											});
								}
							
								final String json="{\"playerInfo\":["
										+"{\"userId\":\""+msg.id+"\""+",\"level\":"+msg.level+",\"diamond\":"+msg.diamond+",\"left\":"+msg.left+",\"isNew\":"+(msg.firstLogin?0:1)
										+",\"money\":"+msg.gold+",\"heart\":"+msg.strength+",\"fee\":"+msg.ticket+",\"gameNum\":"+info.gameNum+",\"winNum\":"+info.winNum+",\"pass\":"+info.curId+",\"matchPoints\":"+info.matchPoints+",\"username\":"+JSONObject.quote(getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,MAX_NAME_LENGTH) : msg.nick)+",\"vsDesc\":"+JSONObject.quote(String.valueOf(msg.vsdesc))+"}"+"]"+"}";
								firstInstallLogin=msg.firstLogin;
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									public void run() {
										JniGameCallback.playerInfoCallback(json);
									}
								});
								
								// 下载头像
								DownLoadUtil.loadHeadIcon(0,username,imageDownloadUrl,0);
							}
						}
					},false);
				}
			}
		});
	}
	
	// 展示某个用户的信息
	public static void getUserInfoById(String userId) {
		// The profile lookup result goes to native code as level and name on the GL thread, and
		// the same runnable starts the head icon download for that account.
		IGFBase.DEFAULT.getGFMsg(activity, userId,
				new OnGFMsgCallBackListener() {
					@Override
					public void onCallBack(final AccountInfo info) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(
								new Runnable() {
									@Override
									public void run() {
										JniGameCallback.userInfoCallback(
												info.level, info.name);
										// 加载头像
										DownLoadUtil.loadHeadIcon(1,info.name,
												info.icon, 1000);
									}
								});
					}
				});
	}

	// 购买道具
	public static void buyProp() {
		// Sends native code only an empty string; no purchase request is made here.
		Cocos2dxGLSurfaceView.getInstance()
				.queueEvent(new Runnable() {
					@Override
					public void run() {
						JniGameCallback.buyPropCallback("");
					}
				});
	}

	// 道具兑换
	public static void exchange(final String name, final String exchangeNum,
			final int exchangeId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The user id is read when the runnable runs on the UI thread, not when exchange
				// is called.
				SocketClient.send(ExchangeCodec.buildExchange(
						GameApplication.getInstance().getGameUserId(), name,
						exchangeNum, exchangeId));
			}
		});
	}

	// 获取兑换物品
	public static void getExchangeList() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SocketClient.send(ExchangeCodec.buildGetExchange(GameApplication
						.getInstance().getGameUserId()));
			}
		});
	}

	// 获取充值活动数据
	public static void getChargeList() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SocketClient.send(ChargeCodec.buildGetCharge(GameApplication
						.getInstance().getGameUserId()));
			}
		});
	}

	// 广告资源
	public static void getResource() {
		// Sent from the calling thread, without the runOnUiThread hop the other request senders
		// use.
		SocketClient.send(AdvProtocol.buildAdvRequest(GameApplication.getInstance().getGameUserId()));
	}

	// 商店道具
	public static void getStoreInfo() {

	}

	// 提交游戏配置的修改
	public static void getConfigInfo(String configInfo) {
		// Parses "name:value&name:value" into booleans, value 0 meaning false and any other
		// integer true; for example "music:1&sound:0" gives {"music":true,"sound":false}. Null or
		// empty input still sends an empty object.
		final JSONObject json = new JSONObject();
		if (configInfo == null) {
			configInfo = "";
		}
		if (!configInfo.equals("")) {
			String[] infos = configInfo.split("&");
			System.out.println("===>>>length=" + infos.length);//
			if (infos != null && infos.length > 0) {
				for (int i = 0; i < infos.length; i++) {
					// A pair without ':' or with a non-integer value throws here, before the try,
					// and leaves the method without sending anything, since only JSONException is
					// caught.
					System.out.println("===>>>name=" + infos[i].split(":")[0]
							+ ",value=" + Integer.valueOf(infos[i].split(":")[1]));//
					try {
						json.put(infos[i].split(":")[0],
								Integer.valueOf(infos[i].split(":")[1]) == 0 ? false
										: true);
					} catch (JSONException e) {
						System.out.println("===>>>" + e.toString());//
						e.printStackTrace();
					}
				}
			}
		}

		System.out.println("===>>>objStr=" + json.toString());//

		// The JSON is finished on the caller thread and only the send moves to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SocketClient.send(ConfigCodec.buildConfig(GameApplication
						.getInstance().getGameUserId(), json));
			}
		});
	}

	// 平台分享
	public static void share(final String name) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shares through whichever platform the last login recorded; the result reaches
				// native code as 0 for success and 1 for failure.
				IPassPort.DEFAULT.SharePlatFrom(activity, loginType, name,new onPlatFromShareListener() {
					@Override
					public void onPlatFromShare(final boolean success) {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								JniGameCallback.shareCallback(success?0:1);
							}
						});
					}
				});
			}
		});
	}

	// 充值
	public static void charge(String name, final int money) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The amount is passed to the SDK as a decimal string; the name parameter is not
				// used.
				IPassPort.DEFAULT.gameCoin(""+money,R.drawable.exit,new OnYYBPayCallBackListener() {
					@Override
					public void onPayCallBack(int status, String msg) {
						// Status 0 notifies native code, shows a green toast and refreshes props;
						// status 2 shows a green cancel toast; any other status falls through to
						// the red failure toast.
						if (status == 0) {
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								public void run() {
									JniGameCallback.paySuccessBack();
								}
							});
							IPassPort.DEFAULT.showToast(activity,"充值成功",Color.GREEN);
							BoundaryUtil.updatePropMsg();
							return;
						}
						else if(status==2){
							IPassPort.DEFAULT.showToast(activity,"取消充值",Color.GREEN);
							return;
						}
						IPassPort.DEFAULT.showToast(activity,"充值失败",Color.RED);
					}
				});
			}
		});
	}

	// 版本更新
	public static void hasNewVersion() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both callbacks report to native code through checkUpdateCallback: (0,0) when the
				// check fails or there is nothing newer, and (1, 1 or 0 for a forced restart) when
				// an update exists.
				ApkCheckUpdate.checkApkUpdate(new ICheckApkUpdateListener() {
					// 版本检测回调接口
					@Override
					public void onCheckApkUpdateFaild(int errCode,
							final String errMsg) {
						System.out.println("===>>>code=" + errCode + ",msg="
								+ errMsg);//
						Cocos2dxGLSurfaceView.getInstance().queueEvent(
								new Runnable() {
									@Override
									public void run() {
										JniLoginCallback.checkUpdateCallback(
												0, 0);
									}
								});
					}

					// 是否有版本更新
					@Override
					public void onCheckApkUpdateSuccess(
							final IApkUpdateInfo info) {
						System.out.println("===>>>ver=" + info.getVer()
								+ ",note=" + info.getNote() + ",url="
								+ info.getURL() + ",size=" + info.getSize()
								+ ",md5=" + info.getMd5() + ",force="
								+ info.isRestart());

						final int curVer = getVersionCode();// 当前游戏版本号
						// Strictly newer only: server version 12 against local 11 offers an
						// update, while 11 against 11 does not.
						if (info.getVer() > curVer) {
							Cocos2dxGLSurfaceView.getInstance().queueEvent(
									new Runnable() {
										@Override
										public void run() {
											JniLoginCallback
													.checkUpdateCallback(1,
															info.isRestart() ? 1
																	: 0);
										}
									});
							// Stores the URL, note, MD5 and size that upgradeNewVersion later uses
							// through DownLoadUtil.
							DownLoadUtil.setApkDownloadInfo(info.getURL(),
									info.getNote(), info.getMd5(),
									info.getSize());
						} else {
							Cocos2dxGLSurfaceView.getInstance().queueEvent(
									new Runnable() {
										@Override
										public void run() {
											JniLoginCallback
													.checkUpdateCallback(0, 0);
										}
									});
						}
					}
				});
			}
		});
	}

	public static void upgradeNewVersion() {
		// Downloads with whatever info DownLoadUtil currently holds; in this class that info is
		// stored only by hasNewVersion.
		DownLoadUtil.loadApk();
	}

	public static void vibrate() {
		if (vibrator == null)
			vibrator = (Vibrator) activity
					.getSystemService(Context.VIBRATOR_SERVICE);
		// Fixed 500 ms vibration through Android's Vibrator.vibrate(long).
		vibrator.vibrate(500);
	}

	/**
	 * Does nothing if no vibration has created the service yet.
	 */
	public void cancelVibrate() {
		if (vibrator != null)
			vibrator.cancel();
	}

	public void vibrateWithPattern(long[] pattern, int repeat) {
		if (vibrator == null)
			vibrator = (Vibrator) activity
					.getSystemService(Context.VIBRATOR_SERVICE);

		// Follows Android's pattern rules: repeat -1 plays the pattern once, otherwise it is the
		// index in the pattern to loop from.
		vibrator.vibrate(pattern, repeat);
	}

	// 得到游戏提示
	public static String getGameTip() {
		String tip = "";
		// nextInt(3) returns 0 to 2, so one of the three tips is always chosen and the empty start
		// value is never returned.
		int id = new Random().nextInt(3);
		if (id == 0) {
			tip = "强烈推荐在WIFI环境下进行游戏，即可保证游戏的流畅性，还能最大限度的节省流量";
		} else if (id == 1) {
			tip = "适当的屏幕亮度调节，既能保护眼睛，又能降低手机的电量损耗";
		} else if (id == 2) {
			tip = "搭配合适的技能与队友协同作战";
		}
		return tip;
	}

	/**
	 * 校验手机号是否合法
	 */
	public static boolean isValidPhoneNum(String phoneNumStr) {
		return IPassPort.DEFAULT.isMobileNO(phoneNumStr);
	}

	// 领取在线奖励
	public static void onlineBonus(final int bonusType) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only bonusType 1 sends "user"; every other value, including 0 or negatives,
				// sends "sys".
				if (bonusType == 1) {
					SocketClient.send(OnlineBonusCodec.buildOnlineBonusRequest(
							GameApplication.getInstance().getGameUserId(), "user"));
				} else {
					SocketClient.send(OnlineBonusCodec.buildOnlineBonusRequest(
							GameApplication.getInstance().getGameUserId(), "sys"));
				}
			}
		});
	}

	// openUrl
	public static void openUrl(final String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Parse errors and a missing handling activity are caught and dropped; the string
				// from e.toString is discarded.
				try {
					Uri uri = Uri.parse(url);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					activity.startActivity(it);
				} catch (Exception e) {
					e.toString();
				}
			}
		});
	}
	
	public static String getLoginType(){
		return loginType;
	}
	
	public static String getUsername(){
		return username;
	}
	
	/**
	 * getIconPath and getHeadIconUrl read the same field, so after setIconPath both return the new
	 * path.
	 */
	public static String getIconPath(){
		return imageDownloadUrl;
	}
	
	public static String getHeadIconUrl(){
		return imageDownloadUrl;
	}
	
	public static void setIconPath(String path){
		imageDownloadUrl=path;
	}
	
	public static boolean isFirstInstallLogin(){
		return firstInstallLogin;
	}
	public static void setFirstInstallLogin(boolean value){
		firstInstallLogin=value;
	}
	//切服登录接口
	public static void realLogin(final int dialogType){
		System.out.println("===>>>realLogin,userId="+GameApplication.getInstance().getGameUserId());
		// Captured before the login starts, so the later comparison still sees the old id even
		// though setUserId replaces it during the callback.
		final String lastUserId=GameApplication.getInstance().getGameUserId();
		
		// Both branches call IPassPort.login. Dialog type 5 passes false to the SDK and sets
		// tokenInvalid true on error; other types pass true and set it false.
		if(dialogType==5){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					IPassPort.DEFAULT.login(activity,new onLoginListener() {
						@Override
						public void onLogin(final LoginMsg msg,final boolean showError) {
							if(msg==null){
								if(showError){
									Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
										@Override
										public void run() {
											WeakNetService.needCancelLogin=true;
											WeakNetService.switchAccount=true;
											WeakNetService.tokenInvalid=true;
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													activity.showDialog(1);
												}
											});
										}
									});
									
								}
							}
							else{
								
								username=msg.nick;
								imageDownloadUrl=msg.headIcon;
								loginType=msg.platform;				

								// Unlike login, no default GameInfo is supplied on this path, so
								// the SDK must return one.
								GameInfo info=msg.gameInfo;
								System.out.println("-------===>>>gameNum="+info.gameNum+",winNum="+info.winNum+",pass="+info.curId+",matchPoints="+info.matchPoints);//
								System.out.println("===>>>loginType="+loginType);
								System.out.println("===>>>username="+username);
								System.out.println("===>>>imageDownloadUrl="+imageDownloadUrl);
								
								Cocos2dxGLSurfaceView.getInstance().queueEvent(
										new Runnable() {
											public void run() {
												// "auto" logins get no loginCallback here. Others
												// get code 3 when the user id changed and code 2
												// when it did not.
												if(!"auto".equals(loginType)){//记录游戏版本最新登陆的状态
													System.out.println("===>>>lastUserId="+GameApplication.getInstance().getGameUserId()+",loginMsg.id="+msg.id);//
													
													if(!lastUserId.equals(msg.id)){//切到新服
														JniLoginCallback.loginCallback(0,getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,
																MAX_NAME_LENGTH) : msg.nick,loginType,3,"","");
													}
													else{
														JniLoginCallback.loginCallback(0,getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,
																MAX_NAME_LENGTH) : msg.nick,loginType,2,"","");
													}
												}
											}
										});
								
								//重新加载缓存中的玩家头像
								BoundaryUtil.updateIndex++;
								// The icon index is updateIndex plus 1001 after the increment, for
								// example 0 becomes 1 and gives 1002, so each switch downloads
								// under a new index.
								GameApplication.getInstance().setUserId(msg.id);
								DownLoadUtil.loadHeadIcon(BoundaryUtil.updateIndex+1001,username,imageDownloadUrl,6);
								
								//道具信息
								List<Prop> props=msg.propList;
								if (props!=null && props.size()>0) {
									System.out.println("===>>>props.size="+props.size());//
									String propJson = "{\"propInfo\":[";
									for (int i = 0; i < props.size(); i++) {
										Prop prop=props.get(i);
										System.out.println("===>>>propId="+props.get(i).id+",propNum="+props.get(i).num+",equip="+prop.equipment);//
										propJson += "{\"id\":" + prop.id + ",\"num\":"
												+ prop.num + ",\"equip\":" + (prop.equipment?0:1) + "},";
									}
									propJson = propJson.substring(0, propJson.lastIndexOf(","));
									propJson += "]}";

									final String aMsg = propJson;
									Cocos2dxGLSurfaceView.getInstance().queueEvent(
											new Runnable() {
												public void run() {
													JniGameCallback.equipPropInfoCallback(aMsg);
												}
											});
								}

								String json="{\"playerInfo\":["
										+"{\"userId\":\""+msg.id+"\""+",\"level\":"+msg.level+",\"diamond\":"+msg.diamond+",\"left\":"+msg.left+",\"isNew\":"+(msg.firstLogin?0:1)
										+",\"money\":"+msg.gold+",\"heart\":"+msg.strength+",\"fee\":"+msg.ticket+",\"gameNum\":"+info.gameNum+",\"winNum\":"+info.winNum+",\"pass\":"+info.curId+",\"matchPoints\":"+info.matchPoints+",\"username\":"+JSONObject.quote(getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,MAX_NAME_LENGTH) : msg.nick)+",\"vsDesc\":"+JSONObject.quote(String.valueOf(msg.vsdesc))+"}"+"]"+"}";
								
								final String finalJson=json;
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									@Override
									public void run() {
										JniGameCallback.playerInfoCallback(finalJson);
									}
								});	
							}
						}
					},false);
				}
			});
		}
		else{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					IPassPort.DEFAULT.login(activity,new onLoginListener() {
						@Override
						public void onLogin(final LoginMsg msg,final boolean showError) {
							if(msg==null){
								if(showError){
									Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
										@Override
										public void run() {
											WeakNetService.needCancelLogin=true;
											WeakNetService.switchAccount=true;
											WeakNetService.tokenInvalid=false;
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													activity.showDialog(1);
												}
											});
										}
									});
									
								}
							}
							else{
								
								username=msg.nick;
								imageDownloadUrl=msg.headIcon;
								loginType=msg.platform;				

								GameInfo info=msg.gameInfo;
								System.out.println("-------===>>>gameNum="+info.gameNum+",winNum="+info.winNum+",pass="+info.curId+",matchPoints="+info.matchPoints);//
								System.out.println("===>>>loginType="+loginType);
								System.out.println("===>>>username="+username);
								System.out.println("===>>>imageDownloadUrl="+imageDownloadUrl);
								
								if(dialogType!=5){
									Cocos2dxGLSurfaceView.getInstance().queueEvent(
											new Runnable() {
												public void run() {
													if(!"auto".equals(loginType)){//记录游戏版本最新登陆的状态
														System.out.println("===>>>lastUserId="+GameApplication.getInstance().getGameUserId()+",loginMsg.id="+msg.id);//
														
														// Outside dialog type 5, code 3 also requires
														// dialogType 3; a changed id under any other type
														// still gets code 2.
														if(dialogType==3&&!lastUserId.equals(msg.id)){//切到新服
															JniLoginCallback.loginCallback(0,getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,
																	MAX_NAME_LENGTH) : msg.nick,loginType,3,"","");
														}
														else{
															JniLoginCallback.loginCallback(0,getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,
																	MAX_NAME_LENGTH) : msg.nick,loginType,2,"","");
														}
													}
												}
											});
									//重新加载缓存中的玩家头像
									BoundaryUtil.updateIndex++;
									DownLoadUtil.loadHeadIcon(BoundaryUtil.updateIndex+1001,username,imageDownloadUrl,6);
								}
								
								// Set after the GL-thread event is queued; the comparison there
								// uses lastUserId, so this order does not change the code it
								// sends.
								GameApplication.getInstance().setUserId(msg.id);
								
								//道具信息
								List<Prop> props=msg.propList;
								if (props!=null && props.size()>0) {
									System.out.println("===>>>props.size="+props.size());//
									String propJson = "{\"propInfo\":[";
									for (int i = 0; i < props.size(); i++) {
										Prop prop=props.get(i);
										System.out.println("===>>>propId="+props.get(i).id+",propNum="+props.get(i).num+",equip="+prop.equipment);//
										propJson += "{\"id\":" + prop.id + ",\"num\":"
												+ prop.num + ",\"equip\":" + (prop.equipment?0:1) + "},";
									}
									propJson = propJson.substring(0, propJson.lastIndexOf(","));
									propJson += "]}";

									final String aMsg = propJson;
									Cocos2dxGLSurfaceView.getInstance().queueEvent(
											new Runnable() {
												public void run() {
													JniGameCallback.equipPropInfoCallback(aMsg);
												}
											});
								}

								String json="{\"playerInfo\":["
										+"{\"userId\":\""+msg.id+"\""+",\"level\":"+msg.level+",\"diamond\":"+msg.diamond+",\"left\":"+msg.left+",\"isNew\":"+(msg.firstLogin?0:1)
										+",\"money\":"+msg.gold+",\"heart\":"+msg.strength+",\"fee\":"+msg.ticket+",\"gameNum\":"+info.gameNum+",\"winNum\":"+info.winNum+",\"pass\":"+info.curId+",\"matchPoints\":"+info.matchPoints+",\"username\":"+JSONObject.quote(getStringByteLength(msg.nick) > MAX_NAME_LENGTH ? getSubStringByByte(msg.nick,MAX_NAME_LENGTH) : msg.nick)+",\"vsDesc\":"+JSONObject.quote(String.valueOf(msg.vsdesc))+"}"+"]"+"}";
								
								final String finalJson=json;
								Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
									@Override
									public void run() {
										JniGameCallback.playerInfoCallback(finalJson);
									}
								});	
							}
						}
					},true);
				}
			});
		}
		
	}

	/**
	 * Counts chars up to 255 as 1 and others as 2, then returns the prefix before the first char
	 * that pushes the count past byteLength. With 12, "abcdefghij中文" reaches 12 at '中' and 14 at
	 * '文', so it returns "abcdefghij中". Strings within the limit come back unchanged, and null
	 * input throws.
	 */
	public static String getSubStringByByte(String string,int byteLength){
		int len=0,index=0;
		char[] chs = string.toCharArray();
		for(int i=0; i<string.length(); i++){
			if(chs[i]<=255){
				len++;
			}else{
				len=len+2;
			}
			if(len>byteLength){
				index = i;
				string = string.substring(0, index);
				break;
			}
		}
		return string;
	}
	
	/**
	 * Round-trips the string through UTF-8, the default charset and GBK, then cuts its GBK bytes
	 * at byteLength. Characters GBK cannot encode become '?' along the way.
	 */
	public static String getSubStringByByte2(String string,int byteLength){
		String target=string;
    	try {
    		target = new String(string.getBytes("UTF-8"));
    		
    		target = new String(target.getBytes(), "UTF-8");
    		target=new String(target.getBytes("GBK"), "GBK");			

    		byte[] targetBytes=target.getBytes("gbk");
    		
    		// Counts the run of high-bit bytes just before the cut. An odd run means the cut would
    		// split a two-byte character, so one byte fewer is kept. For "ab中" with 3, only the
    		// '中' lead byte is in the run, so the result is "ab".
    		int m=0;
    		for(int t=byteLength-1; t>=0;t--)
    		{
    			if(targetBytes[t]<0)
    				m++;
    			else
    				break;
    		}
 			
    		if(m%2==0)
    		{
    			target=gbk2utf8(new String(targetBytes,0,byteLength,"gbk"));
    			// An empty cut result falls back to the whole input; a byteLength beyond the byte
    			// count throws and is caught, also returning the input.
    			if(target.equals("")){
    				target=string;
    			}
    		}
    		else
    		{
    			target=gbk2utf8(new String(targetBytes,0,byteLength-1,"gbk"));
    			if(target.equals("")){
    				target=string;
    			}
    		}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    		target=string;
    	}
    	return target;
    }
	
	/**
	 * Writes each UTF-16 char as one byte if it is ASCII, otherwise as a three-byte UTF-8
	 * sequence. The 3n buffer covers the worst case and is then trimmed, so "a中" gives 4 bytes out
	 * of 6.
	 */
	private static byte[] getUTF8BytesFromGBKString(String gbkStr) {  
		  int n = gbkStr.length();  
		  byte[] utfBytes = new byte[3 * n];  
		  int k = 0;  
		  for (int i = 0; i < n; i++) {  
		   int m = gbkStr.charAt(i);  
		   if (m < 128 && m >= 0) {  
		    utfBytes[k++] = (byte) m; 
		    continue;  
		   }  
		   utfBytes[k++] = (byte) (0xe0 | (m >> 12));  
		   utfBytes[k++] = (byte) (0x80 | ((m >> 6) & 0x3f));  
		   utfBytes[k++] = (byte) (0x80 | (m & 0x3f));  
		  }  
		  if (k < utfBytes.length) {  
		   byte[] tmp = new byte[k];  
		   System.arraycopy(utfBytes, 0, tmp, 0, k);  
		   return tmp;  
		  }  
		  return utfBytes;  
	 }
	
	/**
	 * Decodes those bytes as UTF-8, so ASCII and other single-char BMP text comes back as the same
	 * string. UTF-8 support is required of every Java platform, so the InternalError path is not
	 * expected to run.
	 */
	private static String gbk2utf8(String chenese) {
		try{
			return new String(getUTF8BytesFromGBKString(chenese),"UTF-8");
		}catch (UnsupportedEncodingException e) {
			throw new InternalError();
		}
	}


	/**
	 * Returns the byte count of the GBK-normalised string in the platform default charset, which
	 * is UTF-8 on Android, so each CJK char counts 3. For example, "abcdefghijk中" gives 11+3=14,
	 * over 12. The gbk2utf8 result is discarded.
	 */
	public static int getStringByteLength(String chinese) {
		int byteLength=0;
		try {
			String temp=new String(chinese.getBytes("UTF-8"));
			temp=new String(temp.getBytes(),"UTF-8");
			temp=new String(temp.getBytes("GBK"),"GBK");
			gbk2utf8(temp);
			byteLength=temp.getBytes().length;
		} catch (Exception e) {
			e.printStackTrace();
			// Falls back to the default-charset length of the raw input; null input throws again
			// here.
			byteLength=chinese.getBytes().length;
		}
		
		return byteLength;
	}
}
