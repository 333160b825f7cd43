/*
 * Connects a host app, through either native calls or a WebView page, to a separately installed
 * payment service reached by binding an Android service. Each public entry point (init, LaunchPay,
 * LaunchNetRequest, getInfo, unipayH5Init) clears the mode flags and then sets its own. It stores
 * the request and callback, then either calls the service at once if already bound or binds and
 * lets onServiceConnected choose the action from those flags. Results come back on binder stubs
 * that forward to the static game callbacks. For pages, results are turned into JSON and injected
 * into the WebView as javascript: URLs. A package-added receiver retries binding when the service
 * app is installed later.
 */
package com.tencent.unipay.plugsdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Toast;

import com.tencent.unipay.plug.IUnipayService;
import com.tencent.unipay.request.UnipayGameRequest;
import com.tencent.unipay.request.UnipayGoodsRequest;
import com.tencent.unipay.request.UnipayMonthRequest;
import com.tencent.unipay.request.UnipayNetRequest;
import com.tencent.unipay.request.UnipayPayBaseRequest;
import com.tencent.unipay.request.UnipaySubscribeRequest;
import com.tencent.unipay.request.UnipayUserInfo;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UnipayPlugAPI{

	public final static String           ACCOUNT_TYPE_COMMON   = "common";		// 普通账号
	public final static String           ACCOUNT_TYPE_SECURITY = "secrety";	// 密保账号
	public final static String           PAY_CHANNEL_BANK      = "bank";		// 网银支付
	public final static String           PAY_CHANNEL_WECHAT    = "wechat";		// 微信支付

	/**
	 * Static and replaced by every constructor, so the hook and status seen by onServiceConnected
	 * and the broadcast receiver belong to the most recently created instance.
	 */
	static IUnipayPreLaunchPay 			 unipayPreLaunchPay    = null;
	/**
	 * Static, so setEnv on any instance changes it for all. It is pushed to the service by
	 * LaunchWithUI (only before init has succeeded) and by getInfoWithoutUI.
	 */
	public static String                 envParams             = "release";                             // 环境参数
	/**
	 * Static and overwritten by every LaunchPay call, including page-driven launches that install
	 * h5ServiceCallBack here. payCallBack forwards to whatever this holds when the service calls
	 * back.
	 */
	protected static IUnipayServiceCallBackPro gameCallBack    = null;			// 游戏的回调接口
	/**
	 * Overwritten by LaunchNetRequest and getInfo. payNetCallBack forwards here, so a later call
	 * redirects results of an earlier pending request.
	 */
	protected static IUnipayNetServiceCallBack gameNetCallBack = null;			// 游戏的回调接口(私有协议接口)
	
	
	/**
	 * Binding and unbinding both go through this application context, as Android requires the same
	 * context for both. Receiver registration and toasts use the plain context below.
	 */
	private         Context                 ApplicationContext   = null;
	private         Context                 context              = null;
	IUnipayService                          unipayService;
	/**
	 * Set true only in onServiceConnected and set false only in unbindUnipayService. Entry points
	 * use it to decide between calling startPay directly and binding first.
	 */
	boolean                                 serviceBinded        = false;                           // 服务是否绑定
	/**
	 * Guards binding: bindUnipayService binds only after this receiver registration has succeeded,
	 * and unbindUnipayService clears it so the next bind registers again.
	 */
	private boolean                         hasRegistered        = false;                           // 安装广播是否已注册
	private String 							offerId				= "";								// offerId
	boolean                                 logEnable            = true;							// log是否可用
	String									LOG_TAG              = "TencentUnipaySDK";     	        // log tag
	
	/**
	 * Page alert messages starting with this prefix are treated as payment requests, and the
	 * remainder is parsed as JSON.
	 */
	private String                          MIDAS_JS_TAG         = "wsj_js_bridge_";
	/**
	 * JSON part of the last hooked page message. callBack re-parses it for the callback id, so a
	 * newer hook message changes where pending results are delivered.
	 */
	private String                          h5Message            = "";
	private WebView                         webView              = null;
	UnipayPayBaseRequest                    request              = null;
	
	/**
	 * Both stubs are created once in the constructor and handed to the service as the binder
	 * callbacks for every request.
	 */
	private IUnipayServiceCallBackPro.Stub      payCallBack        = null;
	private IUnipayNetServiceCallBack.Stub      payNetCallBack     = null;
	
	// 发起支付参数
	private String openId = "";// 用户openid
	/**
	 * The fields from openId through extras are reset and refilled by params() from page JSON,
	 * then copied into a fresh request by the pay* methods.
	 */
	private String openKey = "";// 用户openkey
	private String sessionId = "";// 支付来源
	private String sessionType = "";// 支付类型
	private String zoneId = "";// 大区ID
	private String pf = "";// pf参数
	private String pfKey = "";// pfKey参数
	private String saveValue = "";// 充值数额
	private boolean isCanChange = true;// saveValue是否可变
	private int resId = 0;// 商品图标资源ID
	private byte[] resData = null;// 商品图标资源数据
	private String acctType = "";// 账号类型：ACCOUNT_TYPE_COMMON 或 ACCOUNT_TYPE_SECURITY
	private String reserv = "";// 透传参数
	private int mallType = 0;// 商城类型
	private String h5Url = "";// h5支付地址
	private String unit = "";// 单位
	private boolean isShowNum = true;// 是否显示数量
	private boolean isShowListOtherNum = true;// 是否显示其他档位
	private String payChannel = "";// 支付渠道
	private String discountType = "";// 优惠券类型
	private String discountUrl = "";// 优惠券Url
	private String drmInfo = "";
	private String discoutId = "";// 优惠券id
	private String extras = "";

	// 是否用UI发起
	private boolean isUIInterface = true;

	// 查询请求类型
	private String reqType = "";
	
	
	// h5拉起接口标示
	boolean isH5Init = false;
	
	// 错误码
	private String RET_VESION_NOT_SUPPORT = "-1001";
	String RET_NETWORK_SYSTEM = "-1002";
	/**
	 * Compared with the string form of the service result code in h5ServiceCallBack; a match is
	 * reported to the page as -1003.
	 */
	String RET_LOGINOUT = "1018";
	String RET_USER_CANCEL = "2";
	
	/**
	 * isNewMethod and isNewInit, with isH5Init, are cleared together by initMethodJudger.
	 * onServiceConnected checks isH5Init first, then isNewInit, then isNewMethod.
	 */
	boolean isNewMethod = false;
	boolean isNewInit = false;
	
	/**
	 * Once init has succeeded, LaunchWithUI skips setEnv and setLogEnable, so the env given to
	 * init stays in effect. No shown code clears it.
	 */
	boolean hasInit = false;
	
	/**
	 * userInfo and env are kept only when init must wait for binding, and onServiceConnected
	 * passes them to the service.
	 */
	UnipayUserInfo userInfo;
	String env;

	/**
	 * Replaces the static pre-launch hook and builds the two forwarding stubs. The context must be
	 * non-null because its application context is read at once.
	 */
	public UnipayPlugAPI(Context context) {
		this.context = context;
		this.ApplicationContext = context.getApplicationContext();
		// h5初始化时绑定服务后执行
		unipayPreLaunchPay = new IUnipayPreLaunchPay() {
			// 0 means the hook has not run, 1 means it is injecting, and 2 means the page script
			// was injected and the service unbound. The broadcast receiver stops rebinding once it
			// reads 2.
			private int status = 0;

			@Override
			public void execute() {
				status = 1;
				// webviewLoadUrl injects the service's init script and then unbinds, so the status
				// reaches 2 after unbinding.
				webviewLoadUrl();
				status = 2;
			}

			@Override
			public int getStatus() {
				return status;
			}
		};
		// 转发给游戏的回调接口
		payCallBack = new IUnipayServiceCallBackPro.Stub() {

			@Override
			public void UnipayVersionFailed() throws RemoteException {
				if (gameCallBack != null) {
					gameCallBack.UnipayVersionFailed();
				}
			}

			@Override
			public void UnipayNeedUpdate() throws RemoteException {
				if (gameCallBack != null) {
					gameCallBack.UnipayNeedUpdate();
				}
			}

			@Override
			public void UnipayNeedLoginCallBack() throws RemoteException {
				if (gameCallBack != null) {
					gameCallBack.UnipayNeedLoginCallBack();
				}
			}

			@Override
			public void UnipayCallBack(int resultCode, String resultMsg,
					Bundle resultData, String saveValue) throws RemoteException {
				if (gameCallBack != null) {
					gameCallBack.UnipayCallBack(resultCode, resultMsg, resultData, saveValue);
				}
			}

			// With no game callback registered, this reports false and UnipayViewBackIndex reports
			// 0 to the service.
			@Override
			public boolean checkExtraPayMethed(int resId, String resMsg, Bundle data) throws RemoteException {
				return gameCallBack != null && gameCallBack.checkExtraPayMethed(resId, resMsg, data);
			}

			@Override
			public int UnipayViewBackIndex() throws RemoteException {
				return gameCallBack != null ? gameCallBack.UnipayViewBackIndex() : 0;
			}
		};
		// 转发给游戏的私有协议回调接口
		payNetCallBack = new IUnipayNetServiceCallBack.Stub() {

			@Override
			public void UnipayNeedLoginCallBack() throws RemoteException {
				if (gameNetCallBack != null) {
					gameNetCallBack.UnipayNeedLoginCallBack();
				}
			}

			@Override
			public void UnipayCallBack(int resultCode, String resultMsg,
					Bundle resultData) throws RemoteException {
				if (gameNetCallBack != null) {
					gameNetCallBack.UnipayCallBack(resultCode, resultMsg, resultData);
				}
			}
		};
	}

    // 绑定服务
    private ServiceConnection unipayServiceConection = new ServiceConnection() {

		// Leaves serviceBinded and unipayService as they were; only unbindUnipayService resets the
		// flag.
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The action is chosen from the flags set by the last entry point. For example,
			// LaunchPay while unbound sets isNewMethod, so startPay runs here. If no flag is set,
			// LaunchWithUI runs with the stored request.
			unipayService = IUnipayService.Stub.asInterface(service);
			serviceBinded = true;
			if (isH5Init) {
				unipayPreLaunchPay.execute();
			} else {
				if (isNewInit) {
					try {
						unipayService.init(userInfo, env);
						// hasInit is set only after the remote init returns without throwing.
						hasInit = true;
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else if (isNewMethod) {
					startPay();
					
				} else {
					LaunchWithUI();
				}
			}
				
		}
	};

	// 监听接口程序的安装
	private BroadcastReceiver broadcast = new BroadcastReceiver() {

		@Override
		public void onReceive(Context content, Intent intent) {
			// Reads the status of the static hook. Any package-added broadcast triggers a bind
			// attempt while unbound, unless the page script was already injected.
			int i = unipayPreLaunchPay.getStatus();
			if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED") && !serviceBinded && i != 2) {
				bindUnipayService();
			}
		}
	};

	// 绑定服务
	final void bindUnipayService() {
		// Registration happens once per bind cycle. If it throws, hasRegistered stays false and no
		// bind is attempted, so the caller receives no callback.
		if (!hasRegistered){
			try {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
				intentFilter.addDataScheme("package");
				// Highest allowed priority, so this receiver is ordered before lower-priority ones
				// for the same broadcast.
				intentFilter.setPriority(Integer.MAX_VALUE);	
				this.context.registerReceiver(this.broadcast, intentFilter);	
				hasRegistered = true;
			} catch (Exception e) {
				hasRegistered = false;
				
			}
		}
		
		// 注册成功后开始bind服务
		if(hasRegistered){
			try {
				// Bind failures are swallowed; success shows only through onServiceConnected
				// running later.
				Intent intent = new Intent("com.tencen.unipay.plug.UnipayPulgService");
				this.ApplicationContext.bindService(intent, this.unipayServiceConection, Context.BIND_AUTO_CREATE);
			} catch (Exception e) {
			}
		}
	}

	// 判断接口程序是否安装
	private boolean checkUnipayAPP() {
		// The boolean returned by the tools decides whether every entry point except init
		// proceeds.
		UnipayPlugTools tools = new UnipayPlugTools(this.context);
		tools.setUrlForTest();
		boolean bool = tools.checkUnipayAPP();
		return bool;
	}
	
	// 重置调用方式标记
	private void initMethodJudger(){
		// Clearing all three flags ensures that only the flag set by the current entry point
		// steers onServiceConnected.
		isNewInit = false;
		isNewMethod = false;
		isH5Init = false;
	}

	// 检查请求参数
	private boolean checkLaunchRequest(UnipayPayBaseRequest request) {
		// Only a null request is rejected, with a toast; field contents are not checked.
		boolean isParamsOk = true;
		if (request == null) {
			isParamsOk = false;
			Toast.makeText(this.context, "请求参数不能为空", Toast.LENGTH_SHORT).show();
		}
		return isParamsOk;
	}
	
	// 启动接口程序
	private void LaunchWithUI() {
		// Requires a connected unipayService and a stored request. Remote errors are printed and
		// no result reaches the caller.
		try {
			if(!hasInit){
				unipayService.setEnv(envParams);
				unipayService.setLogEnable(logEnable);
			}
			// Converts a resource id into PNG bytes once, so the request carries only bytes. resId
			// is zeroed even when decoding yields no bitmap.
			if(request.resData == null && request.resId > 0){
				Bitmap bitmap = BitmapFactory.decodeResource(this.ApplicationContext.getResources(), request.resId);
				if(bitmap != null){
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					// PNG is lossless, so the quality argument of 100 has no effect on the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
					request.resData = os.toByteArray();
				}
				request.resId = 0;
			}
			// The service method is chosen by runtime type. UnipayNetRequest results go to
			// payNetCallBack, and any other type is sent nowhere.
			if (request instanceof UnipayGameRequest) {
				unipayService.UnipayLaunchGamePay((UnipayGameRequest) request, payCallBack);
			} else if (request instanceof UnipayGoodsRequest) {
				unipayService.UnipayLaunchGoodsPay((UnipayGoodsRequest) request, payCallBack);
			} else if (request instanceof UnipaySubscribeRequest) {
				unipayService.UnipayLaunchSubscribeRequest((UnipaySubscribeRequest) request, payCallBack);
			} else if (request instanceof UnipayMonthRequest) {
				unipayService.UnipayLaunchMonthRequest((UnipayMonthRequest) request, payCallBack);
			} else if (request instanceof UnipayNetRequest) {
				unipayService.UnipayLaunchNetRequest((UnipayNetRequest) request, payNetCallBack);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	// 设置环境参数
	public void setEnv(String env) {
		envParams = env;
	}

	// 设置log是否可用
	public void setLogEnable(boolean isEnable) {
		logEnable = isEnable;
	}
	
	// 设置offerId
	public void setOfferId(String offerId){
		this.offerId = offerId;
	}

	// 用UI界面发起请求
	public void LaunchPay(UnipayPayBaseRequest request, IUnipayServiceCallBackPro callback) {
		// gameCallBack is replaced before the checks, so even a launch rejected for a missing app
		// or a null request drops the previous callback.
		initMethodJudger();
		isH5Init = false;
		// isUIInterface true makes startPay always take LaunchWithUI for this call.
		isUIInterface = true;
		
		// 回调接口
		gameCallBack = callback;
		
		// 检查各个参数
		boolean isReady = checkUnipayAPP() && checkLaunchRequest(request);

		if (isReady) {
			// A null callback only shows a toast; isNewMethod stays false and nothing is sent.
			if (callback == null) {
				Toast.makeText(this.ApplicationContext, "回调不能为空", Toast.LENGTH_LONG).show();
			}else{
				isNewMethod = true;
				this.request = request;
				// 服务绑定
				if (serviceBinded) {
					startPay();
				} else {
					bindUnipayService();
				}
			}
		}
	}

	// 发起私有协议请求
	public void LaunchNetRequest(UnipayNetRequest request, IUnipayNetServiceCallBack callback) {
		// Same flow as LaunchPay, but the private-protocol callback is stored and the request
		// reaches the service through payNetCallBack.
		initMethodJudger();
		isH5Init = false;
		isUIInterface = true;
		
		// 回调接口
		gameNetCallBack = callback;
		boolean isReady = checkUnipayAPP() && checkLaunchRequest(request);

		if (isReady) {
			if (callback == null) {
				Toast.makeText(this.ApplicationContext, "回调不能为空", Toast.LENGTH_LONG).show();
			}else{
				isNewMethod = true;
				this.request = request;
				// 服务绑定
				if (serviceBinded) {
					startPay();
				} else {
					bindUnipayService();
				}
			}
		}
	}
	
	// 发起支付
	final void startPay(){
		// getInfoWithoutUI runs only when isUIInterface is false, isNewMethod is true and reqType
		// is non-empty. For example, getInfo("x", req, cb) leads there, while getInfo("", req, cb)
		// falls back to LaunchWithUI.
		if(isUIInterface || !isNewMethod || TextUtils.isEmpty(reqType)){
			LaunchWithUI();
		}else{
			getInfoWithoutUI();
		}
	}
	
	/**
	 * Values matched against the page's func field in toPay.
	 */
	private static String FUNC_VERSION = "getVersion";
	private static String FUNC_GAME = "payGame";
	private static String FUNC_GOODS = "payGoods";
	private static String FUNC_MONTH = "payMonth";
	private static String FUNC_SUBSCRIBE = "paySubscribe";
	private static String FUNC_NET = "payNet";
	
	// h5拉起支付
	public int UnipayH5PayHook(Activity activity, WebView webPageView,
			String url, String message, JsResult result) {
		// Returns -1 when the payment app is missing, otherwise -2, whether or not the message
		// carried the prefix or parsed.
		int ret;
		
		if (checkUnipayAPP()) {
			if(message != null && message.startsWith(MIDAS_JS_TAG)){
				String jsonString = message.substring(MIDAS_JS_TAG.length(), message.length());
				try {
					// Stored for callBack, which needs the page's callback id when results arrive
					// later.
					h5Message = message.substring(MIDAS_JS_TAG.length(), message.length());

					String func;
					String params;
					JSONObject tmpJson;
					// The message is an object with func and params. params is read as a string
					// and parsed again into the object used by params() and toPay. A JSON error
					// stops here with nothing sent to the page.
					tmpJson = new JSONObject(jsonString);				
					func = tmpJson.getString("func");
					params = tmpJson.getString("params");
					tmpJson = new JSONObject(params);
					// Must run before toPay, because the pay* methods copy the fields that this
					// fills.
					params(tmpJson);
					toPay(func, tmpJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			ret = -2;
		} else {
			ret = -1;
		}
		return ret;
	}
	
	// 解析h5传入的参数
	private void params(JSONObject params){
		// Every parsed field except mallType is reset, so a missing mallType key keeps the value
		// from the previous message.
		offerId = "";
		openId = "";
		openKey = "";
		sessionId = "";
		sessionType = "";
		zoneId = "";
		pf = "";
		pfKey = "";
		saveValue = "";
		isCanChange = true;
		resId = 0;
		resData = null;
		acctType = "";
		reserv = "";
		h5Url = "";
		unit = "";
		isShowNum = true;
		isShowListOtherNum = true;
		payChannel = "";
		discountType = "";
		discountUrl = "";
		drmInfo = "";
		discoutId = "";
		extras = "";
		// The first exception skips all remaining keys, which keep the defaults just set.
		try {
			if (params.has("offerId")){
				offerId = params.getString("offerId");
			}
			if (params.has("openId")){
				openId = params.getString("openId");
			}
			if (params.has("openKey")){
				openKey = params.getString("openKey");
			}
			if (params.has("sessionId")){
				sessionId = params.getString("sessionId");
			}
			if (params.has("sessionType")){
				sessionType = params.getString("sessionType");
			}
			if (params.has("zoneId")){
				zoneId = params.getString("zoneId");
			}
			if (params.has("pf")){
				pf = params.getString("pf");
			}
			if (params.has("pfKey")){
				pfKey = params.getString("pfKey");
			}
			if (params.has("saveValue")){
				saveValue = params.getString("saveValue");
			}
			if (params.has("isCanChange")){
				isCanChange = params.getBoolean("isCanChange");
			}
			if (params.has("resId")) {
				try{
					// Accepts a number or a hex string with a 0x prefix; for example "0x1A" gives
					// 26. Any other string leaves resId at 0.
					resId = (int) params.getInt("resId");
				}catch(JSONException e){
					// 支持十六进制字符串形式的资源ID
					String resId_temp = params.getString("resId");
					if(resId_temp != null && (resId_temp.startsWith("0x") || resId_temp.startsWith("0X"))){
						resId = Integer.valueOf(resId_temp.substring(2),16);
					}
				}
				Bitmap bitmap = BitmapFactory.decodeResource(this.ApplicationContext.getResources(), resId);
				if(bitmap != null){
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
					resData = os.toByteArray();
				}
				// Zeroed so requests carry only resData, the decoded PNG.
				resId = 0;
			}
			// Checked after resId, so a non-empty resData string replaces any bitmap decoded from
			// resId. It is decoded with APBase64.
			if (params.has("resData")) {
				String str = params.getString("resData");
				if (!TextUtils.isEmpty(str)) {
					resData = APBase64.decode(str);
				}
			}
			if (params.has("acctType")){
				acctType = params.getString("acctType");
			}
			if (params.has("reserv")){
				reserv = params.getString("reserv");
			}
			if (params.has("mallType")){
				mallType = (int) params.getInt("mallType");
			}
			if (params.has("h5Url")){
				h5Url = params.getString("h5Url");
			}
			if (params.has("unit")){
				unit = params.getString("unit");
			}
			if (params.has("isShowNum")){
				isShowNum = params.getBoolean("isShowNum");
			}
			if (params.has("isShowListOtherNum")) {
				isShowListOtherNum = params.getBoolean("isShowListOtherNum");
			}
			if (params.has("payChannel")){
				payChannel = params.getString("payChannel");
			}
			if (params.has("discountType")){
				discountType = params.getString("discountType");
			}
			if (params.has("discountUrl")){
				discountUrl = params.getString("discountUrl");
			}
			if (params.has("drmInfo")) {
				drmInfo = params.getString("drmInfo");
			}
			if (params.has("discoutId")){
				discoutId = params.getString("discoutId");
			}
			if (params.has("extras")){
				extras = params.getString("extras");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 调用游戏充值接口。
	private void payGame(JSONObject tmpJson){
		// 创建请求类
		UnipayGameRequest mGameRequest = new UnipayGameRequest();

		// 公共参数
		mGameRequest.offerId = offerId;
		// Copies the fields parsed by params() into a new game request. Launching through
		// LaunchPay with h5ServiceCallBack makes the results go back to the page.
		mGameRequest.openId = openId;
		mGameRequest.openKey = openKey;
		mGameRequest.sessionId = sessionId;
		mGameRequest.sessionType = sessionType;
		mGameRequest.zoneId = zoneId;
		mGameRequest.pf = pf;
		mGameRequest.pfKey = pfKey;

		mGameRequest.acctType = acctType;
		mGameRequest.saveValue = saveValue;
		mGameRequest.isCanChange = isCanChange;

		mGameRequest.resId = resId;
		mGameRequest.resData = resData;
		mGameRequest.reserv = reserv;
		mGameRequest.mallType = mallType;
		mGameRequest.h5Url = h5Url;

		// 额外参数
		mGameRequest.extendInfo.unit = unit;
		mGameRequest.extendInfo.isShowNum = isShowNum;
		mGameRequest.extendInfo.isShowListOtherNum = isShowListOtherNum;

		// 手Q用参数
		mGameRequest.mpInfo.payChannel = payChannel;
		mGameRequest.mpInfo.discountType = discountType;
		mGameRequest.mpInfo.discountUrl = discountUrl;
		mGameRequest.mpInfo.discoutId = discoutId;
		mGameRequest.mpInfo.drmInfo = drmInfo;
		mGameRequest.mpInfo.extras = extras;
		
		LaunchPay(mGameRequest, h5ServiceCallBack);
	}
	
	// 调用道具购买接口。
	private void payGoods(JSONObject tmpJson){
		
		// 创建请求类
		UnipayGoodsRequest mGoodsRequest = new UnipayGoodsRequest();

		// 公共参数
		mGoodsRequest.offerId = offerId;
		mGoodsRequest.openId = openId;
		mGoodsRequest.openKey = openKey;
		mGoodsRequest.sessionId = sessionId;
		mGoodsRequest.sessionType = sessionType;
		mGoodsRequest.zoneId = zoneId;
		mGoodsRequest.pf = pf;
		mGoodsRequest.pfKey = pfKey;

		mGoodsRequest.acctType = acctType;
		mGoodsRequest.saveValue = saveValue;
		mGoodsRequest.isCanChange = isCanChange;

		mGoodsRequest.resId = resId;
		mGoodsRequest.resData = resData;
		mGoodsRequest.reserv = reserv;
		mGoodsRequest.mallType = mallType;
		mGoodsRequest.h5Url = h5Url;

		// 特有的参数
		try {
			// Goods-only keys come from the same params object. A type error stops the keys after
			// it, but the request is still launched.
			if(tmpJson.has("goodsTokenUrl")){
				mGoodsRequest.goodsTokenUrl = tmpJson.getString("goodsTokenUrl");
			}
			if(tmpJson.has("prodcutId")){
				mGoodsRequest.prodcutId = tmpJson.getString("prodcutId");
			}
			if(tmpJson.has("tokenType")){
				mGoodsRequest.tokenType = (int) tmpJson.getInt("tokenType");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 额外参数
		mGoodsRequest.extendInfo.unit = unit;
		mGoodsRequest.extendInfo.isShowNum = isShowNum;
		mGoodsRequest.extendInfo.isShowListOtherNum = isShowListOtherNum;

		// 手Q用参数
		mGoodsRequest.mpInfo.payChannel = payChannel;
		mGoodsRequest.mpInfo.discountType = discountType;
		mGoodsRequest.mpInfo.discountUrl = discountUrl;
		mGoodsRequest.mpInfo.discoutId = discoutId;
		mGoodsRequest.mpInfo.drmInfo = drmInfo;
		mGoodsRequest.mpInfo.extras = extras;

		LaunchPay(mGoodsRequest, h5ServiceCallBack);
	}
	
	// 调用包月接口。
	private void payMonth(JSONObject tmpJson){
		
		// 创建请求类
		UnipayMonthRequest mMonthRequest = new UnipayMonthRequest();

		// 公共参数
		mMonthRequest.offerId = offerId;
		// Month requests add autoPay, remark and the service fields below to the shared fields.
		mMonthRequest.openId = openId;
		mMonthRequest.openKey = openKey;
		mMonthRequest.sessionId = sessionId;
		mMonthRequest.sessionType = sessionType;
		mMonthRequest.zoneId = zoneId;
		mMonthRequest.pf = pf;
		mMonthRequest.pfKey = pfKey;
		mMonthRequest.acctType = acctType;
		mMonthRequest.saveValue = saveValue;
		mMonthRequest.isCanChange = isCanChange;
		mMonthRequest.resId = resId;
		mMonthRequest.resData = resData;
		mMonthRequest.reserv = reserv;
		mMonthRequest.mallType = mallType;
		mMonthRequest.h5Url = h5Url;

		// 特有的参数
		try {
			if(tmpJson.has("autoPay")){
				mMonthRequest.autoPay = tmpJson.getBoolean("autoPay");
			}
			if(tmpJson.has("remark")){
				mMonthRequest.remark = tmpJson.getString("remark");
			}
			if(tmpJson.has("serviceCode")){
				mMonthRequest.serviceCode = tmpJson.getString("serviceCode");
			}
			if(tmpJson.has("serviceName")){
				mMonthRequest.serviceName = tmpJson.getString("serviceName");
			}
			if(tmpJson.has("serviceType")){
				mMonthRequest.serviceType = (int) tmpJson.getInt("serviceType");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 额外参数
		mMonthRequest.extendInfo.unit = unit;
		mMonthRequest.extendInfo.isShowNum = isShowNum;
		mMonthRequest.extendInfo.isShowListOtherNum = isShowListOtherNum;

		// 手Q用参数
		mMonthRequest.mpInfo.payChannel = payChannel;
		mMonthRequest.mpInfo.discountType = discountType;
		mMonthRequest.mpInfo.discountUrl = discountUrl;
		mMonthRequest.mpInfo.discoutId = discoutId;
		mMonthRequest.mpInfo.drmInfo = drmInfo;
		mMonthRequest.mpInfo.extras = extras;

		LaunchPay(mMonthRequest, h5ServiceCallBack);
	}
	
	// 调用私有协议接口。
	private void payNet(JSONObject tmpJson){
		
		// 创建请求类
		UnipayNetRequest mNetRequest = new UnipayNetRequest();

		// 公共参数
		mNetRequest.offerId = offerId;
		// The net request is routed through LaunchNetRequest, which sets isUIInterface, so it
		// reaches the service via LaunchWithUI rather than getInfoWithoutUI.
		mNetRequest.openId = openId;
		mNetRequest.openKey = openKey;
		mNetRequest.sessionId = sessionId;
		mNetRequest.sessionType = sessionType;
		mNetRequest.zoneId = zoneId;
		mNetRequest.pf = pf;
		mNetRequest.pfKey = pfKey;
		mNetRequest.acctType = acctType;
		mNetRequest.saveValue = saveValue;
		mNetRequest.isCanChange = isCanChange;
		mNetRequest.resId = resId;
		mNetRequest.resData = resData;
		mNetRequest.reserv = reserv;
		mNetRequest.mallType = mallType;
		mNetRequest.h5Url = h5Url;
		
		// 特有的参数
		try {
			// reqType goes only onto the request object; this.reqType is untouched.
			if(tmpJson.has("reqType")){
				mNetRequest.reqType = tmpJson.getString("reqType");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 额外参数
		mNetRequest.extendInfo.unit = unit;
		mNetRequest.extendInfo.isShowNum = isShowNum;
		mNetRequest.extendInfo.isShowListOtherNum = isShowListOtherNum;

		// 手Q用参数
		mNetRequest.mpInfo.payChannel = payChannel;
		mNetRequest.mpInfo.discountType = discountType;
		mNetRequest.mpInfo.discountUrl = discountUrl;
		mNetRequest.mpInfo.discoutId = discoutId;
		mNetRequest.mpInfo.drmInfo = drmInfo;
		mNetRequest.mpInfo.extras = extras;

		// A plain implementation, not a Stub. It is stored as gameNetCallBack and called
		// in-process by payNetCallBack, so a null asBinder is never used there.
		IUnipayNetServiceCallBack netCallBack = new IUnipayNetServiceCallBack() {  
		
			@Override  
			public void UnipayNeedLoginCallBack() throws RemoteException{
			}

			@Override
			public IBinder asBinder() {
				return null;
			}
			
			@Override  
			public void UnipayCallBack(int resultCode,String resultMsg,Bundle resultData) throws RemoteException{
				JSONObject responseInfo = new JSONObject();
				try {
					responseInfo.put("resultCode", String.valueOf(resultCode));
					responseInfo.put("resultMsg", String.valueOf(resultMsg));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The result goes to the page first. The service action is then released and the
				// receiver unregistered, and any exception from either is ignored.
				callBack(responseInfo.toString());
				try {
					if(unipayService != null){
						unipayService.releaseAction();
					}
					context.unregisterReceiver(broadcast);
				} catch (Exception e) { }
			}
		};
		LaunchNetRequest(mNetRequest, netCallBack);
	}
	
	// 处理充值流程,根据具体接口分别调用。
	private void toPay(String func, JSONObject params){
	
		// Unknown func values answer the page with the version-not-supported code, so the page
		// always receives a reply.
		if(FUNC_VERSION.equals(func) ){
			getVersion();
		}
		else if(FUNC_GAME.equals(func) ){
			payGame(params);
		}
		else if (FUNC_GOODS.equals(func)){
			payGoods(params);
		}
		else if(FUNC_SUBSCRIBE.equals(func)){
			paySubscribe(params);
		}
		else if(FUNC_MONTH.equals(func)){
			payMonth(params);
		}
		else if(FUNC_NET.equals(func)){
			payNet(params);
		}
		else{
			JSONObject responseInfo = new JSONObject();
			try {
				responseInfo.put("resultCode",RET_VESION_NOT_SUPPORT);
				responseInfo.put("resultMsg", "version not support");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callBack(responseInfo.toString());
		}
	}
	// 获取版本号
	private void getVersion(){
		// A fixed reply. The single-quoted keys are valid because callBack embeds the text as a
		// JavaScript object literal, not as parsed JSON.
		String resultCallBack = "{'resultCode':'0','version':'2.3.9g','resultMsg':''}";
		callBack(resultCallBack);
	}
	
	// h5回调webview接口
	final void callBack(String result){
		// Builds a javascript: URL that hands the result to the page's bridge object under the
		// callback id from h5Message.
		String url = "";
		try {
			JSONObject msg = new JSONObject(h5Message);
			String callbackId = null;
			// get throws JSONException when __callback_id is absent; the catch below then runs and
			// no script is posted.
			if(msg.get("__callback_id")!=null){
				callbackId = msg.getString("__callback_id");
				url = "javascript:(window.MidasJSBridge && window.MidasJSBridge._handleMsgFromMidas({'__msg_type':'callback','__callback_id':" +
						jsStringLiteral(callbackId) + ",'params':" + result.replace("%", "\\u0025") + "}))";
			}
			final String jsUrl = url;
			// 支付结果在binder线程回调，webview须在UI线程调用
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(jsUrl);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 生成可嵌入javascript:地址的字符串字面量
	private static String jsStringLiteral(String value) {
		return JSONObject.quote(value).replace("%", "\\u0025");
	}
	
	// 无UI查询信息
	public void getInfo(String type, UnipayPayBaseRequest request, IUnipayNetServiceCallBack callback) {
		// The no-UI query path: isUIInterface false and a non-empty type make startPay call
		// getInfoWithoutUI.
		initMethodJudger();
		isH5Init = false;
		// 参数初始化
		isUIInterface = false;
		reqType = type;
		gameNetCallBack = callback;
		
		// 检查各个参数
		boolean isReady = checkUnipayAPP() && checkLaunchRequest(request);

		if (isReady) {
			// A null callback silently does nothing, with no toast, and isNewMethod stays false.
			if(gameNetCallBack != null){
				isNewMethod = true;
				this.request = request;
				if (serviceBinded) {
					startPay();
				} else {
					bindUnipayService();
				}
			}
		}
	}
	/**
	 * Always pushes env and log settings, unlike LaunchWithUI. Results go to payNetCallBack. A
	 * UnipayNetRequest matches no branch, so no query is made.
	 */
	private void getInfoWithoutUI(){
		try {
			unipayService.setEnv(envParams);
			unipayService.setLogEnable(logEnable);
			if (request instanceof UnipayGameRequest) {
				unipayService.GameGetInfo(reqType, (UnipayGameRequest) request, payNetCallBack);
			} else if (request instanceof UnipayGoodsRequest) {
				unipayService.GoodsGetInfo(reqType, (UnipayGoodsRequest) request, payNetCallBack);
			} else if (request instanceof UnipayMonthRequest) {
				unipayService.MonthGetInfo(reqType, (UnipayMonthRequest) request, payNetCallBack);
			} else if (request instanceof UnipaySubscribeRequest){
				unipayService.SubscribeGetInfo(reqType, (UnipaySubscribeRequest) request, payNetCallBack);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	// 调用订阅接口。
	private void paySubscribe(JSONObject tmpJson) {
		// 创建请求类
		UnipaySubscribeRequest mSubscribeRequest = new UnipaySubscribeRequest();

		// 公共参数
		mSubscribeRequest.offerId = offerId;
		// Subscription requests take the month fields plus productId.
		mSubscribeRequest.openId = openId;
		mSubscribeRequest.openKey = openKey;
		mSubscribeRequest.sessionId = sessionId;
		mSubscribeRequest.sessionType = sessionType;
		mSubscribeRequest.zoneId = zoneId;
		mSubscribeRequest.pf = pf;
		mSubscribeRequest.pfKey = pfKey;

		mSubscribeRequest.acctType = acctType;
		mSubscribeRequest.saveValue = saveValue;
		mSubscribeRequest.isCanChange = isCanChange;

		mSubscribeRequest.resId = resId;
		mSubscribeRequest.resData = resData;
		mSubscribeRequest.reserv = reserv;
		mSubscribeRequest.mallType = mallType;
		mSubscribeRequest.h5Url = h5Url;

		// 特有的参数
		try {
			if(tmpJson.has("autoPay")){
				mSubscribeRequest.autoPay = tmpJson.getBoolean("autoPay");
			}
			if(tmpJson.has("remark")){
				mSubscribeRequest.remark = tmpJson.getString("remark");
			}
			if(tmpJson.has("serviceCode")){
				mSubscribeRequest.serviceCode = tmpJson.getString("serviceCode");
			}
			if(tmpJson.has("serviceName")){
				mSubscribeRequest.serviceName = tmpJson.getString("serviceName");
			}
			if(tmpJson.has("serviceType")){
				mSubscribeRequest.serviceType = (int) tmpJson.getInt("serviceType");
			}
			if(tmpJson.has("productId")){
				mSubscribeRequest.productId = tmpJson.getString("productId");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 额外参数
		mSubscribeRequest.extendInfo.unit = unit;
		mSubscribeRequest.extendInfo.isShowNum = isShowNum;
		mSubscribeRequest.extendInfo.isShowListOtherNum = isShowListOtherNum;

		// 手Q用参数
		mSubscribeRequest.mpInfo.payChannel = payChannel;
		mSubscribeRequest.mpInfo.discountType = discountType;
		mSubscribeRequest.mpInfo.discountUrl = discountUrl;
		mSubscribeRequest.mpInfo.discoutId = discoutId;
		mSubscribeRequest.mpInfo.drmInfo = drmInfo;
		mSubscribeRequest.mpInfo.extras = extras;

		LaunchPay(mSubscribeRequest, h5ServiceCallBack);
	}
	
	// h5支付结果回调
	IUnipayServiceCallBackPro.Stub h5ServiceCallBack = new IUnipayServiceCallBackPro.Stub() {

		 // Each result sent to the page is a JavaScript object literal with a string resultCode
		 // and resultMsg.
		 @Override  
         public void UnipayVersionFailed() throws RemoteException {
              callBack("{'resultCode':'-1001','resultMsg':'version too old or not support'}");
         }
         @Override  
         public void UnipayNeedUpdate() throws RemoteException {
       	  	  callBack("{'resultCode':'-1002','resultMsg':'midas invoke error,need update'}");
         }
		// The page receives no message for a login request.
		@Override
		public void UnipayNeedLoginCallBack() throws RemoteException {
			
		}
		
		@Override
		public void UnipayCallBack(int resultCode, String resultMsg,
				Bundle resultData, String saveValue) throws RemoteException {
			// Example: a resultCode of 1018 becomes -1003 "login out". Any other code is sent as
			// given, with saveValue under extendInfo.saveNum.
			if( String.valueOf(resultCode).equals(RET_LOGINOUT) ){
				callBack("{'resultCode':'-1003','resultMsg':'login out'}");
			}else{
				JSONObject responseInfo = new JSONObject();
				try {
					JSONObject extendInfo = new JSONObject();
					extendInfo.put("saveNum", String.valueOf(saveValue));
					responseInfo.put("resultCode", String.valueOf(resultCode));
					responseInfo.put("resultMsg", String.valueOf(resultMsg));
					responseInfo.put("extendInfo", extendInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callBack(responseInfo.toString());
			}
		}

		
		@Override  
		public boolean checkExtraPayMethed(int resId,final String resMsg, Bundle data) throws RemoteException{ 
		   // Binder callbacks run off the main thread, so the toast is posted to the main looper.
		   // The method always returns true.
		   new Handler(Looper.getMainLooper()).post(new Runnable() {
			   @Override
			   public void run() {
				   Toast.makeText(context, resMsg, Toast.LENGTH_LONG).show();
			   }
		   });
		   return true;
		}
		
		@Override
		public int UnipayViewBackIndex() throws RemoteException {
			return 0;
		}  
	};
	
	// 解绑服务
	final void unbindUnipayService(){
		// Runs only while the receiver is registered. The flags are cleared only if both
		// unregistering and unbinding succeed.
		try {
			if (hasRegistered) {
				this.context.unregisterReceiver(this.broadcast);
				this.ApplicationContext.unbindService(this.unipayServiceConection);
				hasRegistered = false;
				serviceBinded = false;
			}
		} catch (Exception e) {
		}
	}
	
	// 向webview注入h5支付初始化脚本，然后解绑服务
	final void webviewLoadUrl(){
		try {
			// The service supplies the page init script, which is injected into the WebView from
			// unipayH5Init. The service is unbound afterwards, even when the remote call fails.
			String unipayCallBackToWebHook = unipayService.UnipayH5PayInit();
			webView.loadUrl("javascript:" + unipayCallBackToWebHook);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		unbindUnipayService();
	}
	
	// h5页面初始化，绑定service
	public WebView unipayH5Init(Activity activity, WebView webPageView) {
		// Binding is asynchronous, so the page script arrives later via onServiceConnected and the
		// pre-launch hook. Returns the same WebView when the payment app is present, otherwise
		// null.
		initMethodJudger();
		boolean isReady = checkUnipayAPP();
		if(isReady){
			try {
				this.webView = webPageView;
				isH5Init = true;
				bindUnipayService();
				return webPageView;
			} catch (Exception e) {
			}
		}
		return null;
	}
	
	//获取插件版本号。
	public String getUnipayPlugVersion(){
		// Reads the version of the host app's own package. Returns an empty string when the lookup
		// fails.
		String versionName = "";
		try {
			versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	public void init(UnipayUserInfo userInfo, String env){
		// Uses a different installation check than the other entry points, and clears the flags
		// only when that check passes. Otherwise nothing changes.
		boolean isReady = UnipayPlugTools.isInstalledTencentUnipay(context);
		if(isReady){
			initMethodJudger();
			try {
				isNewInit = true;
				if (serviceBinded) {
					// When already bound, init runs at once. Otherwise userInfo and env are kept
					// and passed to the service in onServiceConnected.
					unipayService.init(userInfo, env);
					hasInit = true;
				} else {
					this.userInfo = userInfo;
					this.env = env;
					bindUnipayService();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
