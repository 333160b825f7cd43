/*
 * Runs MSDK login with QQ or Weixin and Unipay game-coin purchases for the host activity, as one
 * shared instance. initLogin must run first, because it sets the context, the preferences and the
 * MSDK observer that routes callbacks into onMsdkDataCallbackListener. On the login path, login
 * shows a two-button dialog, and loginQQ or loginWeiXin either reuse the stored MSDK record or
 * start a new platform login; letUserLogins and getLoginMsg then pass the token to BoxDataAPI. The
 * JSON given to thridLogin is parsed on the main-thread handler and saved under "key_loginmsg". On
 * the pay path, gameCoin builds a request from the fields setParams copies out of the login
 * record, and the Unipay result comes back through the same handler to the caller and to
 * SocketClient.
 */
package com.ixtanix.passport.sdk.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.socket.SocketClient;
import com.ixtanix.protocol.ChargeCodec;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.constant.MsdkCallback;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.service.BoxDataAPI;
import com.ixtanix.passport.sdk.utils.AccessTokenKeeper;
import com.ixtanix.passport.sdk.utils.DialogUtil;
import com.ixtanix.passport.sdk.utils.DrawableUtils;
import com.ixtanix.passport.sdk.utils.JsonUtil;
import com.ixtanix.passport.sdk.utils.MProgressDialog;
import com.ixtanix.passport.sdk.utils.PDManager;
import com.ixtanix.passport.sdk.utils.PLog;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.plugsdk.UnipayResponse;
import com.tencent.unipay.request.UnipayGameRequest;
import com.tencent.unipay.request.UnipayUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;

// 腾讯Yyb 支付相关
public class PassPortYYBExecuter {


	/**
	 * Passed to unipayAPI.init both in initPay and on every onResume.
	 */
	private static final String MODE = "release";

	/**
	 * Message codes for the single main-thread handler: PAY_STATUS comes from the Unipay callback,
	 * BIND_PHONE_YYB from thridLogin, and RE_CONNED is posted with a delay by onDisconnect.
	 */
	private static final int PAY_STATUS = 1;
	private static final int BIND_PHONE_YYB = 2;

	/**
	 * Created on the first getInstances call, so every caller shares all the fields below.
	 */
	private static PassPortYYBExecuter instance = null;
	protected static final String TAG = PassPortYYBExecuter.class
			.getSimpleName();
	MProgressDialog progressDialog;
	Activity mContext;
	IPassPort.onLoginListener mOnloginListener;

	private static final int RE_CONNED = 3;

	/**
	 * The session fields stay empty strings until setParams copies them from the MSDK login
	 * record; initPay, gameCoin and getLoginMsg all read them.
	 */
	private String userId = "";
	private String userKey = "";
	private String sessionId = "";
	private String sessionType = "";
	private String zoneId = "";
	private String saveValue = "";
	private String pf = "";
	private String pfKey = "";
	private String acctType = "";
	private String tokenUrl = "";
	int counter = 0;
	/**
	 * Written only by the observer's setPlatform callback.
	 */
	int oplatform = 0;

	/**
	 * Assigned in initLogin; the login-result branch writes "key_loginmsg" through it and
	 * getLoginMsg() reads it back.
	 */
	SharedPreferences sp = null;

	/**
	 * Registered with MSDK in initLogin, wrapped in MsdkCallback, so platform events come back
	 * into this instance.
	 */
	IPassPort.OnMsdkDataCallbackListener onMsdkDataCallbackListener = new IPassPort.OnMsdkDataCallbackListener() {

		@Override
		public void setPlatform(int loginOAuth) {
			oplatform = loginOAuth;
		}

		@Override
		public void stopWaiting() {
			cancelProgressDialog();
		}

		@Override
		public void sendResult(String pMessage) {
			// "relogin" goes to invaildToken(false), which only notifies a pending token listener
			// if one was set.
			if (pMessage.equals("relogin")) {//登录失效
				invaildToken(false);
			} else if (pMessage.equals("networkError")) {
				// The network toast is suppressed while a token revalidation is waiting for its
				// own listener.
				if(onLoginTokenInvaildListener == null){
					UIHelper.showToast(mContext, "请先检查网络连接...");
				}
			}
		}
		@Override
		public void onCallBack(String code, String obj) {

		}

		@Override
		public void letUserLogin() {
			// invaildToken returns false when it has handed the event to a pending token listener,
			// which it clears at that point. Only when no listener was pending does the login
			// continue to the server through letUserLogins.
			boolean isInVaild = invaildToken(true);
			if (isInVaild) {
				letUserLogins();
			}
		}

		@Override
		public void letUserLogout() {
			WGPlatform.WGLogout();
		}

		@Override
		public void showDiffLogin() {
			showDiffoLogin();
		}

	};
	String payToken = null;
	Dialog dialog = null;
	/**
	 * True from login() until the login dialog is dismissed. letUserLogins logs in to the server
	 * only while it is true, and onDisconnect schedules a retry only while it is true.
	 */
	boolean isInnerOper = false;
	/**
	 * When true, loginQQ and loginWeiXin log out and force a fresh platform login instead of
	 * reusing the record, and login() skips the local-info login.
	 */
	boolean isAutoLogin = false;

	/**
	 * Overwritten by each getLoginMsg call, then stamped onto the saved LoginMsg and handed to
	 * ShareManager.
	 */
	String loginType = "qq";
	LoginMsg loginmsg = null;
	/**
	 * Runs on the main Looper, so payment and login callbacks from other threads (the socket's)
	 * are marshalled here before touching dialogs.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		// 在这里处理消息
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Posted 25 s after a disconnect. If the MSDK record is still valid (flag 0), the
			// server login is repeated with the stored token.
			if (msg.what == RE_CONNED) {
				LoginRet ret = new LoginRet();
				WGPlatform.WGGetLoginRecord(ret);
				if (ret.flag == 0) {
					EPlatform mPlatform = EPlatform.getEnum(ret.platform);
					if (mPlatform == EPlatform.ePlatform_QQ) {
						getLoginMsg(ret.getAccessToken(), ret.open_id,
								"qq", true);
					} else if (mPlatform == EPlatform.ePlatform_Weixin) {
						getLoginMsg(ret.getAccessToken(), ret.open_id,
								"weixin", true);
					}
				}
			} else if (msg.what == PAY_STATUS) {
				cancelProgressDialog();
				 final UnipayResponse persent = (UnipayResponse) msg.obj;
				// Result code 5 restarts the login flow instead of being reported as a payment;
				// the temporary listener only closes the dialog when the user backs out.
				if(persent.resultCode == 5){			
					login(mContext, new IPassPort.onLoginListener() {			
						@Override
						public void onLogin(LoginMsg loginMsg, boolean isCancel) {
							if(isCancel){
								dismissDialog();
							}
						}
					}, false);
				}else{
					if (onYYBPayCallBackListener != null) {
						onYYBPayCallBackListener.onPayCallBack(persent.resultCode,
								persent.resultMsg);
					}
					
					// The field is refilled from preferences on each result; BIND_PHONE_YYB saves to
					// preferences through a local variable.
					loginmsg = getLoginMsg();
					// payNum is the amount string given to gameCoin and is multiplied by 10, so
					// "6" is sent as 60. The order id is the current millis followed by the user
					// id: millis 1000 with id 42 gives "100042".
					if (payNum != null && loginmsg != null) {
						int payNums = Integer.parseInt(payNum);
						payNums = payNums * 10;

					SocketClient.send(ChargeCodec
							.buildChargeResult(loginmsg.id,
									String.valueOf(System.currentTimeMillis())
											+ loginmsg.id, persent.resultCode,
									persent.payChannel, persent.payState,
									payNums, persent.resultMsg,
									persent.extendInfo));
					}
				}

			} else if (msg.what == BIND_PHONE_YYB) {
				cancelProgressDialog();
				// mContent holds the JSON that thridLogin stored just before posting this message.
				if (mContent != null) {
					LoginMsg loginmsg = JsonUtil.parseObject(mContent,
							LoginMsg.class);
					if (loginmsg != null) {
						// Only code 200 counts as success; any other code shows the server's msg
						// text and reports null to the listener.
						if (loginmsg.code == 200) {
							// A dialog that loginQQ hid is closed too, so onResume does not show it
							// again over the game.
							if (dialog != null) {
								dialog.dismiss();
								dialog = null;
							}
							loginmsg.platform = loginType;
							PLog.i(TAG, "登录方式" + loginmsg.platform);
							// Saving the parsed message lets getLoginMsg() supply the user id for
							// later payment reports.
							AccessTokenKeeper.writeToken(mContext);
							sp.edit()
									.putString("key_loginmsg",
											JsonUtil.toJSON(loginmsg)).commit();
							if (mOnloginListener != null) {
								UIHelper.showToast(mContext, "登录成功");
								mOnloginListener.onLogin(loginmsg, false);
							}
						} else {
							UIHelper.showToast(mContext, loginmsg.msg);
							if (mOnloginListener != null) {
								mOnloginListener.onLogin(null, false);
							}
						}
					} else {
						UIHelper.showToast(mContext, "登录失败，请稍后重试");
						if (mOnloginListener != null) {
							// loginmsg is null here, so the listener receives null.
							mOnloginListener.onLogin(loginmsg, false);
						}
					}
				} else {
					if (mOnloginListener != null) {
						mOnloginListener.onLogin(null, false);
					}
					UIHelper.showToast(mContext, "登录失败，请稍后重试");
				}
			}
		}
	};
	String mContent = null;

	UnipayPlugAPI unipayAPI = null;
	UnipayUserInfo userInfo = null;
	/**
	 * Unipay calls this stub from outside the main thread, so the result is only wrapped in a
	 * message and handled in PAY_STATUS.
	 */
	IUnipayServiceCallBackPro.Stub unipayStubCallBack = new IUnipayServiceCallBackPro.Stub() {

		@Override
		public void UnipayCallBack(final UnipayResponse response) {

			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append("UnipayCallBack \n\n");
			sBuilder.append("resultCode = ").append(response.resultCode)
					.append("\n");
			sBuilder.append("payChannel = ").append(response.payChannel)
					.append("\n");
			sBuilder.append("payState = ").append(response.payState)
					.append("\n");
			sBuilder.append("providerState = ").append(response.provideState)
					.append("\n");
			sBuilder.append("savetype = ").append(response.extendInfo)
					.append("\n");

			// The response travels as msg.obj and is cast back in the PAY_STATUS branch.
			Message message = handler.obtainMessage(PAY_STATUS, response);
			handler.sendMessage(message);
		}

		@Override
		public void UnipayNeedLogin() {
		}

	};
	private byte[] appResData = null;
	IPassPort.OnYYBPayCallBackListener onYYBPayCallBackListener = null;
	/**
	 * Kept so the PAY_STATUS branch can report the amount that was requested.
	 */
	String payNum = null;

	private PassPortYYBExecuter() {
	}

	public static PassPortYYBExecuter getInstances() {

		if (instance == null) {
			instance = new PassPortYYBExecuter();
		}
		return instance;
	}

	/**
	 * Must precede every other call, since mContext and sp are set here. If MSDK reports a
	 * different activity, the activity is finished and MSDK is not initialised.
	 */
	public void initLogin(Activity context) {
		mContext = context;

		PLog.i(TAG, "PassPortExecuter()");
		IBase.DEFAULT.init(mContext.getApplicationContext());
		sp = mContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
		ScreenUtils.init(mContext);
		ImageUtil.initImageLoader(mContext);

		if (WGPlatform.IsDifferentActivity(context)) {
			context.finish();
			return;
		}

		MsdkBaseInfo baseInfo = new MsdkBaseInfo();
		baseInfo.qqAppId = "YOUR_QQ_APP_ID";
		baseInfo.qqAppKey = "YOUR_QQ_APP_KEY";
		baseInfo.msdkKey = "YOUR_MSDK_KEY";
		baseInfo.wxAppId = "YOUR_WX_APP_ID";
		baseInfo.offerId = "YOUR_QQ_APP_ID";
		baseInfo.appVersionName = "2.8.2";
		baseInfo.appVersionCode = 282;
		WGPlatform.Initialized(context, baseInfo);
		WGPlatform.WGSetPermission(16777215);
		// From here on, MSDK events reach onMsdkDataCallbackListener.
		WGPlatform.WGSetObserver(new MsdkCallback(mContext,
				onMsdkDataCallbackListener));

		// Uses the same intent handling as onNewIntent: a hall wake-up is only logged, and any
		// other launch intent goes to handleCallback.
		if ((WGPlatform.wakeUpFromHall(context.getIntent()))) {
			PLog.i(TAG, context.getIntent().toString());
		} else {
			PLog.i(TAG, context.getIntent().toString());
			WGPlatform.handleCallback(context.getIntent());
		}

	}

	/**
	 * setParams runs first so the user info carries the current login record. Each call builds a
	 * new UnipayPlugAPI.
	 */
	public void initPay() {
		setParams();
		userInfo = new UnipayUserInfo();
		userInfo.userId = userId;
		userInfo.userKey = userKey;
		userInfo.sessionId = sessionId;
		userInfo.sessionType = sessionType;
		userInfo.pf = pf;
		userInfo.pfKey = pfKey;
		userInfo.offerid = "YOUR_QQ_APP_ID";
		unipayAPI = new UnipayPlugAPI(mContext);
		unipayAPI.init(userInfo, MODE);
	}

	/**
	 * loginQQ hides the dialog, so isShowing is false afterwards; such a dialog is kept here and
	 * onResume can show it again.
	 */
	void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * One-shot hand-off: a pending listener gets the event and is cleared, returning false. With
	 * no listener the method returns true.
	 */
	private boolean invaildToken(boolean isShow) {
		if (onLoginTokenInvaildListener != null) {
			onLoginTokenInvaildListener.onTokenInvaild(isShow);
			onLoginTokenInvaildListener = null;
			return false;
		}
		return true;
	}




	/**
	 * With QQ, userKey is the value of the first token of type 2; with Weixin it is the access
	 * token. On any other platform, and when no type-2 token exists, userKey and the session
	 * fields keep their earlier values. zoneId, acctType and saveValue are fixed.
	 */
	private void setParams() {
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		userId = ret.open_id;
		if (ret.platform == WeGame.QQPLATID) {
			for (TokenRet tr : ret.token) {
				// pay token
				if (tr.type == 2) {
					userKey = tr.value;
					break;
				}
			}
			sessionId = "openid";
			sessionType = "kp_actoken";
		} else if (ret.platform == WeGame.WXPLATID) {
			userKey = ret.getAccessToken();
			sessionId = "hy_gameid";
			sessionType = "wc_actoken";
		}
		zoneId = "1";
		pf = ret.pf;
		pfKey = ret.pf_key;
		acctType = "common";
		saveValue = "60";
	}

	/**
	 * Shares the "in" way, which sends plain text.
	 */
	public void SharePlatFrom(Activity mCurrActivity) {
		SharePlatFrom(mCurrActivity, null, "in", null, null);
	}

	public void SharePlatFrom(Activity mCurrActivity, String moreText, String imgPath,
			IPassPort.onPlatFromShareListener shareListener) {
		SharePlatFrom(mCurrActivity, moreText, "out", imgPath, shareListener);
	}
	long time = 0;
	long lastTime =0;
	public void SharePlatFrom(Activity mCurrActivity, String moreText,
			String shareType, String imgPath,
			IPassPort.onPlatFromShareListener plateFromShareListener) {

		// "out" needs an existing image file and is throttled. With lastTime 10000, a call at
		// 12000 (2000 ms later) is refused and lastTime stays as it is, while a call at 13000 is
		// accepted. Each refusal, and a missing file, calls the listener with true.
		if (shareType.equals("out")) {
			if (imgPath != null && new File(imgPath).exists()) {
				time = System.currentTimeMillis();
				if((time - lastTime) <=2500){
					UIHelper.showToast(mCurrActivity, "截图操作太频繁");
					if(plateFromShareListener != null){
						plateFromShareListener.onPlatFromShare(true);
					}	
					return;
				}
				lastTime = time;
				ShareManager.getInstances().ShowShareDialog(mCurrActivity,
						loginType, imgPath, plateFromShareListener);
			} else {
				UIHelper.showToast(mCurrActivity, "截图文件不存在");
				if(plateFromShareListener != null){
					plateFromShareListener.onPlatFromShare(true);
				}	
			}

		} else {
			// Any share type other than "out" starts a plain-text ACTION_SEND directly on the
			// given activity.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT,
					"快来帮我完成对战！我被欺负了 http://files.example/default/0239da6d69ec569e04b94b5b7aebc31f.apk");
			intent.setType("text/plain");
			mCurrActivity.startActivity(intent);
		}

	}

	public void chargeResult(Activity mActivity, String resultjson) {

	}

	/***
	 * 购买游戏币
	 * 
	 * @param moneyNum
	 *            :金额
	 * @param resid
	 *            :图片id
	 */
	public void gameCoin(String moneyNum,
			final int resid, IPassPort.OnYYBPayCallBackListener onYYBPayCallBackListener) {
		
		// Unipay is set up lazily on the first purchase, which also runs setParams.
		if (unipayAPI == null) {
			initPay();
		}
		payNum = moneyNum;
		this.onYYBPayCallBackListener = onYYBPayCallBackListener;
		unipayAPI.setLogEnable(true);
		UnipayGameRequest gameRequest = new UnipayGameRequest();
		gameRequest.offerId = "YOUR_QQ_APP_ID";
		gameRequest.openId = userId;
		gameRequest.openKey = userKey;
		gameRequest.sessionId = sessionId;
		gameRequest.sessionType = sessionType;
		gameRequest.zoneId = zoneId;
		gameRequest.pf = pf;
		gameRequest.pfKey = pfKey;
		gameRequest.acctType = acctType;
		// resid must name a bitmap resource that BitmapFactory can decode; its PNG bytes go into
		// the request.
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
				resid);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		gameRequest.resData = stream.toByteArray();
		bitmap = null;
		// The player cannot edit the amount; saveValue is the moneyNum string exactly as given.
		gameRequest.isCanChange = false;
		gameRequest.saveValue = moneyNum;
		gameRequest.extendInfo.unit = "颗";
		unipayAPI.LaunchPay(gameRequest, unipayStubCallBack);


	}

	/**
	 * onPause, onStop and onDestroy only forward to the matching WGPlatform lifecycle calls.
	 */
	public void onPause() {
		WGPlatform.onPause();
	}

	public void onStop() {
		WGPlatform.onStop();
	}

	public void onDestroy() {
		WGPlatform.onDestory(mContext);
	}

	// tencent登录
	public void login(Activity context, IPassPort.onLoginListener mOnloginListener,
			boolean isAutoLogin) {
		// The context and listener are replaced on every call. If the activity is null or
		// finishing, the listener gets null and no dialog is shown.
		this.mContext = context;
		this.mOnloginListener = mOnloginListener;
		isInnerOper = true;
		this.isAutoLogin = isAutoLogin;
		dismissDialog();
		if (mContext == null || mContext.isFinishing()) {
			if (mOnloginListener != null) {
				mOnloginListener.onLogin(null, false);
			}
			return;
		}

		dialog = DialogUtil.showLoginDialog(mContext, getDialogView());

		dialog.show();
		// Back on ACTION_UP reports a cancel (null, true) and consumes the key; closing the dialog
		// is left to the listener.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				boolean flag = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						if (PassPortYYBExecuter.this.mOnloginListener != null) {
							PassPortYYBExecuter.this.mOnloginListener.onLogin(
									null, true);
						}
						flag = true;
					}
				}
				return flag;
			}
		});
		// On any dismissal, the flags are reset and a pending reconnect retry is dropped.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				DialogUtil.removeDialog("login");
				isInnerOper = false;
				PassPortYYBExecuter.this.isAutoLogin = false;
				handler.removeMessages(RE_CONNED);
			}
		});
		// Clearing a pending token listener lets MSDK login results reach letUserLogins instead.
		if (onLoginTokenInvaildListener != null) {
			onLoginTokenInvaildListener = null;
		}
		// Asks MSDK to restore the saved login; its outcome comes back through the observer.
		if (!isAutoLogin) {
			this.showProgressDialog("自动登录中,请稍后...");
			WGPlatform.WGLoginWithLocalInfo();
		}
	}

	/**
	 * The full-screen background holds a 153 dp strip with QQ and Weixin buttons. Their 80 dp
	 * inner margins leave a 160 dp gap between them.
	 */
	private View getDialogView() {

		int paddingbottom = 0;
		paddingbottom = ScreenUtils.dpToPxInt(mContext, 30 + 123);
		RelativeLayout rl = new RelativeLayout(mContext);// 最大布局
		rl.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		LinearLayout llmain = new LinearLayout(mContext);
		llmain.setOrientation(LinearLayout.VERTICAL);
		llmain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		llmain.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(
				mContext, "login_dg_bg.png"));
		llmain.setGravity(Gravity.CENTER);
		LinearLayout llother = new LinearLayout(mContext);
		llother.setOrientation(LinearLayout.VERTICAL);
		llother.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, paddingbottom));
		llother.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		int btnwidth = ScreenUtils.dpToPxInt(mContext, 85);
		int btnpadding = ScreenUtils.dpToPxInt(mContext, 80);
		int btnheight = ScreenUtils.dpToPxInt(mContext, 35);
		Button btQQ = new Button(mContext);
		LinearLayout.LayoutParams btqq_lp = new LinearLayout.LayoutParams(btnwidth,
				btnheight);
		btqq_lp.setMargins(0, 0, btnpadding, 0);
		btQQ.setLayoutParams(btqq_lp);
		btQQ.setId(22);
		btQQ.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.newSelector(mContext,
				"unbolck_btn_normal.png", "unbolck_btn_select.png"));
		btQQ.setText("QQ登录");
		btQQ.setTextColor(Color.WHITE);
		btQQ.setTextSize(13);
		Button btWeChat = new Button(mContext);
		LinearLayout.LayoutParams btWX_lp = new LinearLayout.LayoutParams(btnwidth, btnheight);
		btWX_lp.setMargins(btnpadding, 0, 0, 0);
		btWeChat.setLayoutParams(btWX_lp);
		btWeChat.setId(24);
		btWeChat.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.newSelector(mContext,
				"unbolck_btn_normal.png", "unbolck_btn_select.png"));
		btWeChat.setText("微信登录");
		btWeChat.setTextSize(13);
		btWeChat.setTextColor(Color.WHITE);
		ll.addView(btQQ);
		ll.addView(btWeChat);
		
		llother.addView(ll);
		llmain.addView(llother);
		rl.addView(llmain);
		btQQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginQQ();
			}
		});
		btWeChat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginWeiXin();
			}
		});
		return rl;
	}

	/**
	 * The dialog is hidden rather than dismissed, so it survives until a successful login result
	 * dismisses it. With QQ already logged in and isAutoLogin false, the stored record goes
	 * straight to the server. Otherwise any current session is logged out and a QQ login starts.
	 */
	public void loginQQ() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.hide();
			}
		}
		EPlatform mPlatform = getPlatform();
		if (mPlatform == EPlatform.ePlatform_QQ) {
			LoginRet ret = new LoginRet();
			WGPlatform.WGGetLoginRecord(ret);
			if (!isAutoLogin) {
				getLoginMsg(ret.getAccessToken(), ret.open_id,
						"qq", true);
				return;
			}
			WGPlatform.WGLogout();
		} else if (mPlatform == EPlatform.ePlatform_Weixin) {
			WGPlatform.WGLogout();
		}
		WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
	}

	/**
	 * Mirrors loginQQ for Weixin, but shows a progress dialog and leaves the login dialog showing.
	 */
	public void loginWeiXin() {
		this.showProgressDialog("授权初始化,请稍后...");
		EPlatform mPlatform = getPlatform();
		if (mPlatform == EPlatform.ePlatform_QQ) {
			WGPlatform.WGLogout();
		} else if (mPlatform == EPlatform.ePlatform_Weixin) {
			LoginRet ret = new LoginRet();
			WGPlatform.WGGetLoginRecord(ret);
			if (!isAutoLogin) {
				getLoginMsg(ret.getAccessToken(), ret.open_id,
						"weixin", true);
				return;
			}
			WGPlatform.WGLogout();
		}
		WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
	}

	public void letUserLogins() {
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		PLog.i(TAG, "flag:  登录状态" + ret.flag + "--" + ret.open_id + "---" + ret.pf);
		PLog.i(TAG, "platform: " + ret.platform);
		// A non-zero flag is treated as a failed authorisation; the session is logged out and the
		// listener gets null.
		if (ret.flag != 0) {
			// 非登录状态处理
			cancelProgressDialog();
			UIHelper.showToast(mContext, "授权失败");
			WGPlatform.WGLogout();
			if (mOnloginListener != null) {
				mOnloginListener.onLogin(null, false);
			}
		} else {
			// initPay refreshes userKey, pf and pfKey from the new record before getLoginMsg sends
			// them.
			if (isInnerOper) {
				initPay();
				if (ret.platform == WeGame.QQPLATID) {
					getLoginMsg(ret.getAccessToken(), ret.open_id,
							"qq", true);
				} else if (ret.platform == WeGame.WXPLATID) {
					getLoginMsg(ret.getAccessToken(), ret.open_id,
							"weixin", true);
				}
			}
		}
	}

	// 异帐号操作
	public void showDiffoLogin() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle("异账号提示");
		dialog.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
		dialog.setPositiveButton("本地账号", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				UIHelper.showToast(mContext, "选择使用本地账号");
				if (!WGPlatform.WGSwitchUser(false)) {
					WGPlatform.WGLogout();
				}
			}
		});
		dialog.setNeutralButton("拉起账号", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				UIHelper.showToast(mContext, "选择使用拉起账号");
				if (!WGPlatform.WGSwitchUser(true)) {
					WGPlatform.WGLogout();
				}
			}

		});
		dialog.show();
	}

	/**
	 * Dismissing runs the listener set in showProgressDialog, which nulls the field so the next
	 * call creates a new dialog.
	 */
	void cancelProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * An existing dialog is reused and only its text changes.
	 */
	private void showProgressDialog(String content) {
		if (progressDialog == null) {
			progressDialog = PDManager.getInstance().showProgressDialog(
					mContext, content);
			progressDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							progressDialog = null;
						}
					});
		} else {
			progressDialog.setMsg(content);
		}
	}

	/**
	 * Shows again a login dialog that loginQQ hid, and re-initialises Unipay with the stored user
	 * info on every resume.
	 */
	public void onResume() {
		WGPlatform.onResume();
		if (dialog != null) {
			dialog.show();
		}
		if (unipayAPI == null) {

			initPay();
		} else {
			unipayAPI.init(userInfo, MODE);
		}
	}

	public void onRestart() {
		WGPlatform.onRestart();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		PLog.i(TAG, "resultCode=" + resultCode + "--requestCode--" + requestCode);
		WGPlatform.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		if ((WGPlatform.wakeUpFromHall(intent))) {
			PLog.i(TAG, intent.toString());
		} else {
			PLog.i(TAG, intent.toString());
			WGPlatform.handleCallback(intent);
		}
	}

	/**
	 * Always returns false.
	 */
	public boolean isSessionInvaild(Activity mActivity) {
		return false;
	}

	/**
	 * Returns ePlatform_None unless the login record's flag is 0.
	 */
	public EPlatform getPlatform() {
		LoginRet loginRet = new LoginRet();
		WGPlatform.WGGetLoginRecord(loginRet);
		EPlatform mPlatform = EPlatform.ePlatform_None;
		if (loginRet.flag == 0) {
			mPlatform = EPlatform.getEnum(loginRet.platform);
		}
		return mPlatform;
	}

	public LoginMsg getLoginMsg() {
		return JsonUtil.parseObject(sp.getString("key_loginmsg", null),
				LoginMsg.class);
	}

	// 网络断开
	public void onDisconnect(Activity mActivity) {
		// A retry is scheduled only while login() is in progress and the progress dialog is
		// showing. Each disconnect restarts the 25000 ms timer, so repeated disconnects lead to
		// one retry 25 s after the last.
		boolean showingDialog = (!isInnerOper
				|| progressDialog == null || !progressDialog.isShowing()) ? false
				: true;
		if (showingDialog) {
			handler.removeMessages(RE_CONNED);
			handler.sendEmptyMessageDelayed(RE_CONNED, 25000);
		}
	}

	/**
	 * The JSON is read later on the main thread, so a second call before that message is handled
	 * overwrites mContent for both messages.
	 */
	public void thridLogin(Activity context, String paramString) {
		this.mContext = context;
		mContent = paramString;
		handler.sendEmptyMessage(BIND_PHONE_YYB);
	}

	/**
	 * userKey, pf and pfKey are whatever the last setParams left, which may be empty before any
	 * initPay.
	 */
	final void getLoginMsg(final String token, final String openid,final String loginType, boolean isshow) {
		if (isshow) {
			showProgressDialog("正在获取登录授权信息...");
		}
		this.loginType = loginType;
		BoxDataAPI.thirdLogin(mContext, token, openid, loginType, userKey, pf, pfKey);

	}
	/**
	 * Replaces any pending listener and asks MSDK for a local login; the result reaches this
	 * listener once, through letUserLogin or a "relogin" message.
	 */
	public void invaildToken(IPassPort.OnLoginTokenInvaildListener paramOnLoginTokenInvaildListener) {
		if(onLoginTokenInvaildListener != null){
			onLoginTokenInvaildListener = null;
		}
		onLoginTokenInvaildListener = paramOnLoginTokenInvaildListener;
		WGPlatform.WGLoginWithLocalInfo();
	}

	IPassPort.OnLoginTokenInvaildListener onLoginTokenInvaildListener = null;
}
