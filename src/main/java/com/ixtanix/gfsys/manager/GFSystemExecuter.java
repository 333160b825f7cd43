/*
 * Routes social-feature requests to a TCP socket and dispatches the replies for the friend,
 * profile, chat, mail and login features. Each request method stores a listener, raises the
 * matching "out...Inter" flag and sends a SocialProtocol request through SocketClient. When a
 * reply reaches sendTCPProtocolMsg with that flag set, the raw reply is stored in a field and
 * posted to the handler, which parses it and calls the stored listener. With the flag clear, the
 * reply goes to PopWindowManager, GFManager, ChatManager, MailManager or the passport executers
 * instead. Each kind of request has one listener field and one flag, so only the latest caller per
 * kind is tracked.
 */
package com.ixtanix.gfsys.manager;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ixtanix.protocol.GiftInfo;
import com.ixtanix.protocol.SocialProtocol;
import com.ixtanix.protocol.UserActionResult;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.base.entry.IBase;
import com.ixtanix.chatsys.manger.ChatManager;
import com.ixtanix.chatsys.manger.MailManager;
import com.ixtanix.gfsys.IGFBase;
import com.ixtanix.gfsys.entry.AccountInfo;
import com.ixtanix.gfsys.entry.FriendEntry;
import com.ixtanix.gfsys.entry.FriendList;
import com.ixtanix.gfsys.entry.ProtocolEntry;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.SharePreferenceUtil;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.manager.PassPortExecuter;
import com.ixtanix.passport.sdk.manager.PassPortYYBExecuter;
import com.ixtanix.passport.sdk.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GFSystemExecuter {

	SharedPreferences sp = null;
	IGFBase.OnPropMsgCallBackListener onPropMsgCallBackListener = null;
	Activity mActivity = null;
	private static GFSystemExecuter instance;
	LoginMsg loginMsg = null;
	IGFBase.OnSelfMsgUpdateCallBackListener onSelfMsgUpdateCallBackListener = null;

	/**
	 * Runs once, for the first Activity handed to getInstance, and initialises IBase and the image
	 * loader with it.
	 */
	private GFSystemExecuter(Activity context) {
		this.mActivity = context;
		IBase.DEFAULT.init(mActivity);
		ImageUtil.initImageLoader(mActivity);
	}

	/**
	 * Lazy singleton with no synchronisation. Once the instance exists, later calls return it and
	 * ignore their context argument.
	 */
	public static GFSystemExecuter getInstance(Activity context) {
		if (instance == null) {
			instance = new GFSystemExecuter(context);
		}
		return instance;
	}

	public void showGFPage(final Activity activity, IGFBase.OnTeamClickListener onTeamClickListener){
		ScreenUtils.init(activity);
		PopWindowManager.getInstance().showGFPage(activity,onTeamClickListener);
	}
	
	/**
	 * 显示自己的信息
	 * @param onPropMsgCallBackListener 道具信息回调
	 */
	public void showSelfMsg(Activity activity,IGFBase.OnPropMsgCallBackListener onPropMsgCallBackListener){
		ScreenUtils.init(activity);
		GFManager.getInstances().ShowSelfMsgDialog(activity, onPropMsgCallBackListener);
	}
	
	
	/**
	 * 分享接口
	 * @param platformName 社交平台名称
	 */
	public void SharePlatForm(Activity mActivity,String platformName){
		PopWindowManager.getInstance().sharePlatForm(mActivity, platformName);
	}

	String playerMsg = null;
	String SearchMsg = null;

	/**
	 * Bound to the main Looper, so listener callbacks run on the UI thread. Each branch reads a
	 * response field set just before the message was posted. A newer response that arrives before
	 * handling overwrites it.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		// The list branches and the FRIEND_ACTION branch call their listeners without a null
		// check. Those messages are only posted after getGFList, searchGFList or friendAction has
		// stored a listener.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == FRIENDBYPLAYER) {
				if (playerMsg != null) {
					FriendList list = JsonUtil.parseObject(playerMsg,
								FriendList.class);
					// An empty or unparseable friend list is reported to the listener as null, the
					// same as a missing reply.
					if (list != null && list.friends != null && list.friends.size() > 0){
						onGFListCallBackListener.onCallBack(list.friends);
					}else{
						onGFListCallBackListener.onCallBack(null);
					}
				}else{
					onGFListCallBackListener.onCallBack(null);
				}
			} else if (msg.what == FRIENDSEARCHBYPLAYER) {
				if (SearchMsg != null) {
					FriendList list = JsonUtil.parseObject(SearchMsg,
								FriendList.class);
					if (list != null && list.friends != null && list.friends.size() > 0){
						onGFListCallBackListener.onCallBack(list.friends);
					}else{
						onGFListCallBackListener.onCallBack(null);
					}
					
				}else{
					onGFListCallBackListener.onCallBack(null);
				}
			} else if (msg.what == GETUSER) {
				if (strResponse != null) {
				new StringBuilder("用户信息")
						.append(strResponse);
					AccountInfo mAccountInfo = JsonUtil.parseObject(
							strResponse, AccountInfo.class);
					if (mAccountInfo != null){
						// A reply for the logged-in user (loginMsg.id equals userId) updates the
						// stored props and game info and goes to the self-update listener. Any
						// other user's info goes to onGFMsgCallBackListener.
						if(loginMsg != null && loginMsg.id.equals(mAccountInfo.userId)){
							new StringBuilder("更新的用户信息")
							.append(mAccountInfo.toString());
							LoginMsg mLoginMsg = SharePreferenceUtil.updatePropMsg(
									mActivity, mAccountInfo.props,mAccountInfo.gameInfo, mAccountInfo);
							if(onSelfMsgUpdateCallBackListener != null){
								onSelfMsgUpdateCallBackListener.onCallBack(mLoginMsg);
							}
							
						}else if(onGFMsgCallBackListener != null){
							onGFMsgCallBackListener.onCallBack(mAccountInfo);
						}
					}else if(onGFMsgCallBackListener != null){
						onGFMsgCallBackListener.onCallBack(null);
					}

				}else if(onGFMsgCallBackListener != null){
					onGFMsgCallBackListener.onCallBack(null);
				}
			} else if(msg.what == FRIEND_ACTION){
				if(result != null){
					onGfStatusCallBackListener.onCallBack(result.result);
				}else{
					onGfStatusCallBackListener.onCallBack(false);
				}
			}
		};
	};

	/**
	 * The what-codes posted to handler, one for each kind of reply that is answered through a
	 * listener.
	 */
	private static final int FRIENDBYPLAYER = 1;
	private static final int FRIENDSEARCHBYPLAYER = 2;
	private static final int GETUSER = 3;
	private static final int FRIEND_ACTION = 4;
	IGFBase.OnGFListCallBackListener onGFListCallBackListener = null;
	IGFBase.OnGFMsgCallBackListener onGFMsgCallBackListener = null;
	String strResponse = null;
	UserActionResult result = null;
	IGFBase.OnGfStatusCallBackListener onGfStatusCallBackListener = null;

	/**
	 * Set by friendAction and cleared by the next useraction reply, which is then routed to
	 * onGfStatusCallBackListener.
	 */
	boolean outUseractionInter = false;

	public void deleteGF(Activity activity, final String gf_id, String userId,
			IGFBase.OnGfStatusCallBackListener onGfStatusCallBackListener) {
		friendAction(onGfStatusCallBackListener, "del", activity, gf_id, userId);
	}
	
	
	/**
	 * When set, the next passive "add" reply shows a chat toast instead of updating the add-friend
	 * adapter. The flag is then cleared, so it covers a single reply.
	 */
	boolean isChatAddGf = false;
	public void setChatAddGf(boolean isUseractionInter){
		this.isChatAddGf = isUseractionInter;
	}

	public void addGF(final Activity activity, final String gf_id, String userId,
			IGFBase.OnGfStatusCallBackListener onGfStatusCallBackListener2) {
			friendAction(onGfStatusCallBackListener2,  "add", activity, gf_id, userId);
	}

	/**
	 * The flag and listener are set before the send so that the reply is routed to this listener.
	 * gf_id goes out both as a string and as an int, and Integer.parseInt throws
	 * NumberFormatException unless gf_id is a decimal int.
	 */
	private void friendAction(IGFBase.OnGfStatusCallBackListener  onGfStatusCallBackListener2,String action,Activity mActivity,String gf_id,String userId){
		outUseractionInter = true;
		onGfStatusCallBackListener = onGfStatusCallBackListener2;
		SocketClient.send(SocialProtocol.userActionRequest(action, userId, gf_id,
				Integer.parseInt(gf_id)));
	}
	
	/**
	 * The userinfo branch never clears outUserinfoInter. Once set, every userinfo reply goes to
	 * the handler until this is called with false.
	 */
	public void setUserStatus(boolean isUserinfo){
		outUserinfoInter  = isUserinfo;
	}
	
	public void showGFMsgDialog(final Activity activity, final boolean isSelf,
			 FriendEntry mFriendEntry,
			IGFBase.OnGFDialogDismissCallBackListener onGFDialogDismissCallBackListener) {
		ScreenUtils.init(activity);
		GFManager.getInstances().ShowGFDialog(activity, isSelf, mFriendEntry,
				onGFDialogDismissCallBackListener);
	}

	/**
	 * With no stored login message, nothing is sent and the listener is never called. Otherwise
	 * the reply for this user's id takes the self-update path in the handler.
	 */
	public void updateSelfMsg(Activity activity,
			IGFBase.OnSelfMsgUpdateCallBackListener onSelfMsgUpdateCallBackListener2){
		this.onSelfMsgUpdateCallBackListener = onSelfMsgUpdateCallBackListener2;
		this.loginMsg = IPassPort.DEFAULT.getLoginMsg(activity);
		if(loginMsg != null){
			outUserinfoInter = true;
			SocketClient.send(SocialProtocol.userInfoRequest(loginMsg.id));
		}
	}

	/**
	 * Shares strResponse and the GETUSER path with updateSelfMsg. A reply about the logged-in user
	 * is sent to the self-update listener rather than to this one.
	 */
	public void getGFMsg(Activity activity,String userId,
			IGFBase.OnGFMsgCallBackListener onGFMsgCallBackListener2) {
		outUserinfoInter = true;
		onGFMsgCallBackListener = onGFMsgCallBackListener2;
		SocketClient.send(SocialProtocol.userInfoRequest(userId));
		
	}
	
	/**
	 * The action is always "player". A "system" list therefore reaches PopWindowManager only
	 * through the passive path.
	 */
	public void getGFList(final Activity activity, final String status,final int page,
			IGFBase.OnGFListCallBackListener mOnGFListCallBackListener) {
		outFriendlistInter = true;
		onGFListCallBackListener = mOnGFListCallBackListener;
		SocketClient.send(SocialProtocol.friendListRequest("player", status,page));
	}

	public void searchGFList(final Activity activity, final String status,final String str,
			final int page, IGFBase.OnGFListCallBackListener mOnGFListCallBackListener) {
		outFriendsearchInter = true;
		onGFListCallBackListener = mOnGFListCallBackListener;
		SocketClient.send(SocialProtocol.friendSearchRequest(status, str, page));
	}
	
	
	
	
	/**
	 * Reports true to the listener at once, without sending any request.
	 */
	public void shieldGF(final Activity activity, String gfid, String userId,
			IGFBase.OnGfStatusCallBackListener onGfStatusCallBackListener) {

		onGfStatusCallBackListener.onCallBack(true);
	}

	public void setFriendListInter(boolean isFriendList) {
		this.outFriendlistInter = isFriendList;
	}

	boolean outFriendlistInter = false;
	boolean outFriendsearchInter = false;
	boolean outUserinfoInter = false;

	/**
	 * Dispatches on entry.protocol, which must not be null. Unknown protocols are ignored. Replies
	 * arrive on the socket thread and most of them end in UI code, so dispatch runs on the main
	 * thread.
	 */
	public void sendTCPProtocolMsg(final Activity activity, final ProtocolEntry entry) {
		// Replies come in off the main thread, so the call re-posts itself with the same arguments
		// and returns. The second pass runs on the main looper and reaches the dispatch below.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new Runnable() {
				public void run() {
					sendTCPProtocolMsg(activity, entry);
				}
			});
			return;
		}
		new StringBuilder("tcp response msg = ").append(entry.toString());
		if (entry.protocol.equals("donate")) {// 礼物
			GiftInfo giftInfo = SocialProtocol.parseGiftInfo(entry.obj);
			PopWindowManager.getInstance().updateDonateStatus(giftInfo, activity);
		} else if (entry.protocol.equals("useraction")) {// 成为好友/删除好友
			// The flag is consumed by one reply: the parsed result is kept in the result field for
			// the FRIEND_ACTION branch of the handler.
			if (outUseractionInter) {// 主动调用
				outUseractionInter = false;
				 result = SocialProtocol.parseUserActionResult(entry.obj);
				handler.sendEmptyMessage(FRIEND_ACTION);
			} else {
				UserActionResult result = SocialProtocol
						.parseUserActionResult(entry.obj);
				if (result != null) {
					if (result.action.equals("add")) {
						if(isChatAddGf){
							ChatManager.getInstances().addGfSuccessToast(entry.obj,activity);
							isChatAddGf = false;
						}else{
							PopWindowManager.getInstance()
							.updateAddAdapter(entry.obj);
						}
						
					} else if (result.action.equals("del")) {
						GFManager.getInstances().deleteGFFriend(
								entry.obj, activity);
						PopWindowManager.getInstance().dismissProgressDialog();
					}
				}

			}
		} else if (entry.protocol.equals("userrename")) {// 修改昵称
			GFManager.getInstances().updataNick(entry.obj);
		} else if (entry.protocol.equals("userinfo")) {// 显示用户信息
			// Active replies go to the handler. Otherwise the reply is treated as the player's own
			// info and given to GFManager.
			if (outUserinfoInter) {// 主动调用
				strResponse = entry.obj;
				handler.sendEmptyMessage(GETUSER);
			} else {// 显示自己信息
				GFManager.getInstances()
						.getSelfMsg(entry.obj);
			}
		} else if (entry.protocol.equals("friendlist")) {// 获取好友列表
			if (outFriendlistInter) {// 主动调用
				outFriendlistInter = false;
				playerMsg = entry.obj;
				handler.sendEmptyMessage(FRIENDBYPLAYER);
			} else {
				// Passive friend lists are split by the reply's "action" field, "player" or
				// "system". Other actions are ignored, and a missing field or malformed JSON is
				// only printed.
				try {
					JSONObject jsonObject = new JSONObject(entry.obj);
					if(jsonObject.getString("action").equals("player")){// 玩家列表
						PopWindowManager.getInstance().getFriendList(
								entry.obj);
					}else if(jsonObject.getString("action").equals("system")){// 系统列表
						PopWindowManager.getInstance().getFriendSystemList(
								entry.obj);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else if (entry.protocol.equals("friendsearch")) {// 搜索好友
			// One-shot like the friend-list flag: it is cleared here, so a later unsolicited
			// search reply goes to PopWindowManager.
			if (outFriendsearchInter) {// 主动调用
				outFriendsearchInter = false;
				SearchMsg = entry.obj;
				handler.sendEmptyMessage(FRIENDSEARCHBYPLAYER);
			} else {
				PopWindowManager.getInstance()
						.getFriendSearchPlayerList(entry.obj);
			}
		} else if (entry.protocol.equals("bind")) {// 获取绑定手机验证码
			PassPortExecuter.getInstances(activity).getPhoneCodeMsg(entry.obj);
		} else if (entry.protocol.equals("checksms")) { // 绑定手机的验证码
			PassPortExecuter.getInstances(activity).bindPhoneMsg(entry.obj);
		} else if (entry.protocol.equals("autologin")) {// 自动登陆
			PassPortExecuter.getInstances(activity).autoLogin(entry.obj);
		} else if (entry.protocol.equals("platlogin")) {// 第三方登陆

			PassPortYYBExecuter.getInstances().thridLogin(activity, entry.obj);
		} else if (entry.protocol.equals("userequipment")) {// 用户装备

			GFManager.getInstances().usereQuitment(entry.obj);
		} else if (entry.protocol.equals("userprop")) {// 获取道具信息

			PassPortExecuter.getInstances(activity).getPropMsg(entry.obj);
		} else if (entry.protocol.equals("mail")) {

			MailManager.getInstances().getMailResponse(entry.obj);
		} else if (entry.protocol.equals("mailclick")) {
			MailManager.getInstances().getMailClickResponse(entry.obj, activity);
		} else if (entry.protocol.equals("talk")) {// 对话列表协议
			ChatManager.getInstances().getListResponse(entry.obj, activity);
		} else if (entry.protocol.equals("block")
				|| entry.protocol.equals("unblock")) {// 拉黑操作
			ChatManager.getInstances().blockResponse(entry.obj, activity);
		} else if (entry.protocol.equals("mygroup")) {// 群组
			ChatManager.getInstances().getTeamListResponse(entry.obj, activity);
		} else if (entry.protocol.equals("changehead")) {// 上传头像
			GFManager.getInstances().uploadIconResponse(entry.obj, activity);
		} else if (entry.protocol.equals("chargeresult")) {
			PassPortYYBExecuter.getInstances().chargeResult(activity,
					entry.obj);
		} else if (entry.protocol.equals("onDisconnected")) {// 账号下线通知
			PassPortYYBExecuter.getInstances().onDisconnect(activity);
		}
	}
}
