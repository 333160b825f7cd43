/*
 * Singleton that runs the SDK's login and sharing flows for a host activity. Request methods
 * either build the phone and guest login dialog in code (getDialogView, wired to one shared click
 * listener) or call BoxDataAPI directly. Result methods take strings back, store them in fields
 * such as mContent, mProp and code, and post a message code to handler. loginType and the stored
 * listeners are shared state that those later steps read, so request methods set them before the
 * request goes out. Third-party login, authorization results and sharing are forwarded to
 * PlatFromUtils.
 */
package com.ixtanix.passport.sdk.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtanix.base.entry.IBase;
import com.ixtanix.gfsys.util.ImageUtil;
import com.ixtanix.gfsys.util.ScreenUtils;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.constant.R;
import com.ixtanix.passport.sdk.entity.LoginMsg;
import com.ixtanix.passport.sdk.service.BoxDataAPI;
import com.ixtanix.passport.sdk.utils.AccessTokenKeeper;
import com.ixtanix.passport.sdk.utils.DialogUtil;
import com.ixtanix.passport.sdk.utils.DrawableUtils;
import com.ixtanix.passport.sdk.utils.JsonUtil;
import com.ixtanix.passport.sdk.utils.MProgressDialog;
import com.ixtanix.passport.sdk.utils.PDManager;
import com.ixtanix.passport.sdk.utils.PLog;
import com.ixtanix.passport.sdk.utils.PlatFromUtils;
import com.ixtanix.passport.sdk.utils.Tutils;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.Timer;

public class PassPortExecuter {

	/**
	 * Message codes posted to handler. sendEmptyMessage carries only this int, so the values must
	 * stay distinct, and any payload travels in fields such as mContent, mProp and code.
	 */
	static final int GET_PROP = 7;
	static final int TIMERTASK = 3;
	protected static final String TAG = PassPortExecuter.class.getSimpleName();
	protected static final int AUTOLOGIN = 6;
	protected static final int LOGINING = 5;
	static final int BIND_PHONE = 2;
	static final int GET_CODE = 1;
	
	private static PassPortExecuter instance = null;
	/**
	 * Lazy, unsynchronized singleton. Only the first call's activity reaches the constructor, and
	 * later calls return the same instance whatever they pass. login(Activity, ...) is what
	 * replaces mContext afterwards.
	 */
	public static PassPortExecuter getInstances(Activity activity){
		if(instance == null){
			instance = new PassPortExecuter(activity);
		}
		return instance;
	}
	
	SharedPreferences sp=null;
    Activity mContext;
    private BroadcastReceiver receiver=null;
    
	/**
	 * The screen-off and user-present receiver is registered on the application context of the
	 * activity passed here, so unregistering must use that same context.
	 */
	private PassPortExecuter(Activity activity) {
		// Kept until login(Activity, ...) replaces it; toasts, requests and dialogs all use the
		// current value.
		mContext = activity;
		PLog.i(TAG, "PassPortExecuter()");
		PlatFromUtils.getIntance(mContext);
		IBase.DEFAULT.init(mContext.getApplicationContext());
		// Login data lives in the private "loginsp" preferences, which getLoginMsg() reads under
		// key_loginmsg.
		sp = mContext.getSharedPreferences("loginsp", Context.MODE_PRIVATE);
		ScreenUtils.init(activity);
		ImageUtil.initImageLoader(activity);
		registerScreenActionReceiver(activity);
	}
	
	/**
	 * One listener for every dialog button. It dispatches on view id, so each clickable view must
	 * carry one of the Btn_ ids below.
	 */
	View.OnClickListener onclickListener = new PassPortExecuter$1(this);

	MProgressDialog progressDialog = null;

	/**
	 * Shows at most one progress dialog. While one is tracked, further calls are ignored,
	 * including their text. After cancelProgressDialog() clears the field, the next call creates a
	 * new dialog.
	 */
	final void showProgressDialog(String string) {
		if (progressDialog == null) {
			progressDialog = PDManager.getInstance().showProgressDialog(mContext, string);
			progressDialog.setOnDismissListener(new PassPortExecuter$6(this));
		}
	}


	/**
	 * Dismisses and forgets the tracked dialog, and does nothing when none is tracked.
	 */
	final void cancelProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	
	
	// 控件 id
	static final int Btn_wx=24;
	/**
	 * View ids given to the dialog's widgets. As compile-time constants they serve as case labels
	 * in PassPortExecuter$1's switch, so each value must stay unique among them.
	 */
	static final int Btn_sina=23;
	static final int Btn_qq=22;
	static final int Btn_login=17;
	static final int Btn_youk=16;
	static final int Btn_getcode=18;
	static final int Edit_code=19;
	static final int Edit_phone=20;
	static final int Layout_phone=25;
	
	
	/**
	 * Validates, then binds. The phone must be exactly 11 characters and pass Tutils.isMobileNO,
	 * and the code must be exactly 4 characters. A 10-character phone or a 3-digit code only shows
	 * a toast and sends nothing. The input filters cap the fields at 11 and 4 characters. This
	 * reads login_edit_phone, so getDialogView must have run first.
	 */
	final void login() {
		String phone = login_edit_phone.getText().toString();
		if (!phone.equals("") && phone.length() == 11 && Tutils.isMobileNO(phone)) {
			String code = login_edit_code.getText().toString();
			if(code.equals("") || code.length()!=4){
				UIHelper.showToast(mContext, "请输入合法的验证码～");
				return;
			}
			
			showProgressDialog("正在登陆，请稍后..");
			BoxDataAPI.bindPhone(mContext, phone, code);
		} else {
			UIHelper.showToast(mContext, "请输入合法的手机号码～");
		}
	}

	/**
	 * Uses the same phone rule as login(). A valid number only triggers a toast and the code
	 * request, with no progress dialog.
	 */
	final void getCode() {
		String phone = login_edit_phone.getText().toString();
		if (!phone.equals("") && phone.length() == 11 && Tutils.isMobileNO(phone)) {
			UIHelper.showToast(mContext, "正在获取验证码，请稍后..");
			BoxDataAPI.getPhoneCode(mContext, phone);
		} else {
			UIHelper.showToast(mContext, "请输入合法的手机号码～");
		}
	}
	
	/**
	 * Starts QQ authorization through PlatFromUtils with a PassPortExecuter$8 callback; the weixin
	 * variant below passes no callback.
	 */
	final void login_qq() {
		PlatFromUtils.getIntance(mContext).login_qq(mContext, new PassPortExecuter$8(this));
	}

	final void login_weixin( ) {
		PlatFromUtils.getIntance(mContext).login_weixin(mContext);
	}

	/**
	 * 登录新浪微博
	 */
	final void login_weibo( ) {
		PlatFromUtils.getIntance(mContext).login_sina(mContext, new PassPortExecuter$9(this));
	}
	
	/**
	 * Sends the third-party login request. loginType is stored first so that anything posted later
	 * that reads it sees this platform. LOGINING is posted only when isShowProgress is true, and
	 * the last three thirdLogin arguments are always null.
	 */
	final void getLoginMsg(String openID, String accessToken, String loginType, boolean isShowProgress) {
		if(isShowProgress){
			handler.sendEmptyMessage(LOGINING);
		}
		this.loginType = loginType;
		BoxDataAPI.thirdLogin(mContext, accessToken, openID, loginType, null, null, null);
	}
	
	/**
	 * Guest login: the progress dialog is shown before BoxDataAPI.autoLogin is called.
	 */
	final void autoLogin() {
		showProgressDialog("正在自动登陆，请稍后..");
		BoxDataAPI.autoLogin(mContext);
	}
	
	String code = null;
	/**
	 * Result side of a code request. The argument is stored in the code field and GET_CODE is
	 * posted, so the rest of the work runs on handler's looper rather than the caller's thread.
	 */
	public void getPhoneCodeMsg(String phoneNum) {
		this.code = phoneNum;
		handler.sendEmptyMessage(GET_CODE);
	}

	Timer timer = null;
	
	
	/**
	 * Rebound each time getDialogView builds a new dialog; login() and getCode() read the current
	 * ones.
	 */
	EditText login_edit_phone = null;
	EditText login_edit_code = null;
	
	/**
	 * Receives every message code above. As a field initializer it exists before the constructor
	 * body runs.
	 */
	Handler handler = new PassPortExecuter$2(this);
	/**
	 * Starts as "phone". bindPhoneMsg, autoLogin(String) and getLoginMsg(String, String, String,
	 * boolean) overwrite it; thridLogin leaves it as it is.
	 */
	String loginType ="phone";
	
    Dialog dialog = null;
    LinearLayout.LayoutParams centerparams=null;
    /**
     * Each listener is replaced, not added to, by a later call to login(...), getPropMsg(listener,
     * ...) or registLoginStatusListener respectively.
     */
    IPassPort.onLoginListener mOnloginListener = null;
    IPassPort.onPropCallBackListener monnpropCallBackListener = null;
    IPassPort.OnLoginStatusCallBackListener onLoginStatusCallBackListener = null;
    
    /**
     * Builds the whole dialog layout in code. distanceHeight removes the 120dp bottom bar and the
     * two 15dp and two 10dp top margins used below. defandH is a quarter of the rest, sized for
     * four rows: title defandH-3, phone defandH, code defandH, buttons defandH+3. For example,
     * with ScreenUtils.height of 1920 and dpToPxInt scaling by 3: 1920-360-90-60 = 1410, so
     * defandH = 352.
     */
    private View getDialogView(boolean isYKlogin) {   	
    	int defaultH35 =ScreenUtils.dpToPxInt(mContext, 35);
    	int defaultH120 = ScreenUtils.dpToPxInt(mContext, 120);
    	int defaultH15 = ScreenUtils.dpToPxInt(mContext, 15);
    	int defaultH10 = ScreenUtils.dpToPxInt(mContext, 10);
    	LinearLayout.LayoutParams param = null;
    	int distanceHeight = ScreenUtils.height-defaultH120-defaultH15*2-defaultH10*2;
    	int defandH = distanceHeight/4;
            	
		RelativeLayout reverlayout=new RelativeLayout(mContext);
		RelativeLayout.LayoutParams reverparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		reverlayout.setLayoutParams(reverparams);
		
	    /**
	        * 主LinearLayout
	        */
		LinearLayout mainLayout=new LinearLayout(mContext);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(mainparams);
		mainLayout.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(mContext, "login_dg_bg.png"));
		mainLayout.setGravity(Gravity.CENTER);
		
    	/**
    	 * 手机号码 和 游客登陆
    	 */
	    LinearLayout centerLayout=new LinearLayout(mContext);
	    centerLayout.setOrientation(LinearLayout.VERTICAL);
	    centerparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	    centerparams.weight =1;
	    centerLayout.setLayoutParams(centerparams);
	    centerLayout.setId(Layout_phone);
	    centerLayout.setGravity(Gravity.CENTER);

	//手机号码 和 游客
	//整体布局
	LinearLayout centerChildLayout = new LinearLayout(mContext);
	centerChildLayout.setOrientation(LinearLayout.VERTICAL);
	// The width is half the screen plus 100 raw pixels, not dp, so that extra does not scale with
	// density.
	LinearLayout.LayoutParams centerChildparams = new LinearLayout.LayoutParams(
			ScreenUtils.width/2+100, ViewGroup.LayoutParams.WRAP_CONTENT);
	centerChildparams.leftMargin=centerChildparams.rightMargin = ScreenUtils.dpToPxInt(mContext, 20);
	centerChildparams.topMargin =defaultH10;
	centerChildLayout.setLayoutParams(centerChildparams);
	centerChildLayout.setGravity(Gravity.CENTER);
	
	//title 部分
	ImageView titleImg = new ImageView(mContext);
	LinearLayout.LayoutParams titleparams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, defandH-3);
	titleImg.setLayoutParams(titleparams);
	titleImg.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(mContext, R.drawable.login_title_bg));
	
	centerChildLayout.addView(titleImg);
	
	
	//手机登陆注册
	LinearLayout phoneLinearLayout = new LinearLayout(mContext);
	phoneLinearLayout.setOrientation(LinearLayout.VERTICAL);
	
	LinearLayout.LayoutParams phlayoutBparams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	phlayoutBparams.topMargin=defaultH15;
	phoneLinearLayout.setLayoutParams(phlayoutBparams);
	
	//手机号码 输入框
	LinearLayout phlayoutB = new LinearLayout(mContext);
	phlayoutB.setOrientation(LinearLayout.HORIZONTAL);
	LinearLayout.LayoutParams phlayoutBChildparams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, defandH);
	phlayoutB.setGravity(Gravity.CENTER_VERTICAL);
	phlayoutB.setLayoutParams(phlayoutBChildparams);
	phlayoutB.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(mContext, "login_edit_bg.png"));
	
	login_edit_phone = new EditText(mContext);
	// Width 0 with weight 1 lets the field take whatever width the 98dp code button leaves in the
	// row.
	LinearLayout.LayoutParams loginEditCodparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
	loginEditCodparams.weight = 1;
	loginEditCodparams.leftMargin =10;
	login_edit_phone.setLayoutParams(loginEditCodparams);
	login_edit_phone.setPadding(15, 0, 0, 5);
	login_edit_phone.setBackgroundDrawable(null);
	login_edit_phone.setHint("请输入您的手机号");
	login_edit_phone.setHintTextColor(Color.parseColor("#849d9c"));
	login_edit_phone.setSingleLine(true);
	login_edit_phone.setTextColor(Color.parseColor("#849d9c"));
	login_edit_phone.setInputType(InputType.TYPE_CLASS_PHONE);
	login_edit_phone.setId(Edit_phone);
	login_edit_phone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});//设置登陆手机号码编辑框的字符最大长度
	login_edit_phone.setImeOptions(EditorInfo.IME_ACTION_DONE);
	
	//手机号码  获取验证码按钮
	login_btn_code = new Button(mContext);
	param= new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(mContext, 98), defandH-3);
	login_btn_code.setLayoutParams(param);
	login_btn_code.setBackgroundDrawable(com.ixtanix.chatsys.util.DrawableUtils.newSelector(mContext, "btn_send_normal.png", "btn_send_select.png"));
	login_btn_code.setId(Btn_getcode);
	login_btn_code.setText("获取验证码");
	login_btn_code.setTextColor(Color.parseColor("#b1feff"));
	login_btn_code.setTextSize(12.5f);
	
	//手机号码 登陆注册
	//验证码 输入框
	LinearLayout phlayoutC = new LinearLayout(mContext);
	phlayoutC.setOrientation(LinearLayout.HORIZONTAL);
	LinearLayout.LayoutParams phlayoutCparams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, defandH);
	phlayoutCparams.topMargin=defaultH15;
	phlayoutC.setLayoutParams(phlayoutCparams);
	phlayoutC.setGravity(Gravity.CENTER_VERTICAL);
	phlayoutC.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(mContext, "login_edit_bg.png"));
	
	login_edit_code = new EditText(mContext);
	LinearLayout.LayoutParams loginEditparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
	loginEditparams.weight = 1;
	loginEditparams.leftMargin =10;
	login_edit_code.setLayoutParams(loginEditparams);
	login_edit_code.setPadding(15, 0, 0, 5);
	login_edit_code.setBackgroundDrawable(null);
	login_edit_code.setHint("请输入短信验证码");
	login_edit_code.setHintTextColor(Color.parseColor("#849d9c"));
	login_edit_code.setTextColor(Color.parseColor("#849d9c"));//设置输入的字的颜色
	login_edit_code.setSingleLine(true);
	// The phone keypad plus the 4-character filter below matches the exact-length check in
	// login().
	login_edit_code.setInputType(InputType.TYPE_CLASS_PHONE);
	login_edit_code.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});//设置登陆手机验证码的字符最大长度
	login_edit_code.setId(Edit_code);
	
	phlayoutB.addView(login_edit_phone);
	phlayoutB.addView(login_btn_code);
	phlayoutC.addView(login_edit_code);
	phoneLinearLayout.addView(phlayoutB);
	phoneLinearLayout.addView(phlayoutC);
	
	//登陆注册按钮
	LinearLayout loginRegisterLayout = new LinearLayout(mContext);
	loginRegisterLayout.setOrientation(LinearLayout.HORIZONTAL);
	LinearLayout.LayoutParams loginparams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	loginparams.topMargin =defaultH10;
	loginparams.gravity = Gravity.CENTER;
	loginRegisterLayout.setLayoutParams(loginparams);
	loginRegisterLayout.setGravity(Gravity.CENTER);
	
	// When isYKlogin is true, only a fixed 140dp login button is shown. When it is false, a guest
	// button is added, and weight 1 on both splits the row evenly with a 10dp margin on each side
	// between them.
	if(isYKlogin){
		login_btn = new Button(mContext);
		LinearLayout.LayoutParams loginparamsChild = new LinearLayout.LayoutParams(
				ScreenUtils.dpToPxInt(mContext, 140), defandH+3);
		loginparamsChild.gravity = Gravity.CENTER;
		login_btn.setLayoutParams(loginparamsChild);
		login_btn.setBackgroundDrawable(DrawableUtils.newSelector(mContext, "btn_login_normal.png", "btn_login_select.png"));
		login_btn.setId(Btn_login);
		login_btn.setText("登录");
		login_btn.setTextSize(17);
		login_btn.setTextColor(Color.parseColor("#fafbb5"));
		loginRegisterLayout.addView(login_btn);
	}else{
		//登陆按钮
		login_btn = new Button(mContext);
		LinearLayout.LayoutParams loginparamsChild = new LinearLayout.LayoutParams(
				0, defandH+3);
		loginparamsChild.weight=1;
		loginparamsChild.gravity=Gravity.CENTER_HORIZONTAL;
		loginparamsChild.rightMargin=ScreenUtils.dpToPxInt(mContext, 10);
		login_btn.setLayoutParams(loginparamsChild);
		login_btn.setBackgroundDrawable(DrawableUtils.newSelector(mContext, "btn_login_normal.png", "btn_login_select.png"));
		login_btn.setId(Btn_login);
		login_btn.setText("登录");
		login_btn.setTextSize(17);
		login_btn.setTextColor(Color.parseColor("#fafbb5"));

		//游客登陆
		Button login_btn_youke = new Button(mContext);
		LinearLayout.LayoutParams loginparamsChild1 = new LinearLayout.LayoutParams(
				0, defandH+3);
		loginparamsChild1.weight=1;
		loginparamsChild1.leftMargin=ScreenUtils.dpToPxInt(mContext, 10);
		loginparamsChild1.gravity=Gravity.CENTER_HORIZONTAL;
		login_btn_youke.setLayoutParams(loginparamsChild1);
		login_btn_youke.setBackgroundDrawable(DrawableUtils.newSelector(mContext, "btn_login_normal.png", "btn_login_select.png"));
		login_btn_youke.setId(Btn_youk);
		login_btn_youke.setText("游客登录");
		login_btn_youke.setTextSize(17);
		login_btn_youke.setTextColor(Color.parseColor("#fafbb5"));
		
		loginRegisterLayout.addView(login_btn);
		loginRegisterLayout.addView(login_btn_youke);
		// The guest button is local to this branch, so its listener is set here rather than with
		// the others at the end.
		login_btn_youke.setOnClickListener(onclickListener);
	}
	
	centerChildLayout.addView(phoneLinearLayout);
	centerChildLayout.addView(loginRegisterLayout);
	centerLayout.addView(centerChildLayout);

	/**
	 * 底部 登陆 其他方式登陆
	 */
	LinearLayout bottomLayout = new LinearLayout(mContext);
	bottomLayout.setOrientation(LinearLayout.VERTICAL);
	RelativeLayout.LayoutParams bottomparams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,defaultH120);
	bottomLayout.setLayoutParams(bottomparams);
	bottomLayout.setGravity(Gravity.CENTER);
	
	
	//其他登陆方式
	TextView otherLoginFlag = new TextView(mContext);
	param= new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
	otherLoginFlag.setLayoutParams(param);
	otherLoginFlag.setText("其他方式登录：");
	otherLoginFlag.setTextColor(Color.parseColor("#849d9c"));
	otherLoginFlag.setTextSize(17);
	bottomLayout.addView(otherLoginFlag);
	
	//分隔线
	ImageView line = new ImageView(mContext);
	LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.dpToPxInt(mContext, 10));
	line.setLayoutParams(linparams);
	line.setBackgroundDrawable(DrawableUtils.getImageFromAssetsFile(mContext, R.drawable.login_image_line));
	bottomLayout.addView(line);
	
	//其他 登陆方式icon
	LinearLayout otherLoginFlagContentLayout = new LinearLayout(mContext);
	otherLoginFlagContentLayout.setOrientation(LinearLayout.HORIZONTAL);
	LinearLayout.LayoutParams contentparams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	contentparams.topMargin = ScreenUtils.dpToPxInt(mContext, 15);
	otherLoginFlagContentLayout.setLayoutParams(contentparams);
	
	int defW = ScreenUtils.dpToPxInt(mContext, 67);
	int defH = ScreenUtils.dpToPxInt(mContext, 15);
	ImageButton loginWx = new ImageButton(mContext);
	LinearLayout.LayoutParams paramsB = new LinearLayout.LayoutParams(defW,defW);
	paramsB.leftMargin =defH;
	paramsB.rightMargin =defH;
	loginWx.setLayoutParams(paramsB);
	loginWx.setId(Btn_wx);
	loginWx.setBackgroundDrawable(DrawableUtils.newSelector(mContext, "btn_weixin_normal.png", "btn_weixin_normal.png"));
	
	ImageButton loginWeibo = new ImageButton(mContext);
	paramsB = new LinearLayout.LayoutParams(defW,defW);
	paramsB.leftMargin =defH;
	paramsB.rightMargin =defH;
	loginWeibo.setLayoutParams(paramsB);
	loginWeibo.setId(Btn_sina);
	loginWeibo.setBackgroundDrawable(DrawableUtils.newSelector(mContext, "btn_weibo_normal.png", "btn_weibo_normal.png"));
	
	otherLoginFlagContentLayout.addView(loginWx);
	otherLoginFlagContentLayout.addView(loginWeibo);
	bottomLayout.addView(otherLoginFlagContentLayout);
	
	mainLayout.addView(centerLayout);
	mainLayout.addView(bottomLayout);
	reverlayout.addView(mainLayout);
	
	//设置监听事件
	loginWeibo.setOnClickListener(onclickListener);
	loginWx.setOnClickListener(onclickListener);
	login_btn_code.setOnClickListener(onclickListener);
	login_btn.setOnClickListener(onclickListener);
	return reverlayout;
	
    }
    
    final void updateStatus() {
    }
	
	Button login_btn_code;
	Button login_btn;

	/**
	 * Stores the response string and posts BIND_PHONE without touching loginType, so the value
	 * last set, for example by getLoginMsg, stays in effect.
	 */
	public void thridLogin(String tmepstring){
		this.mContent = tmepstring;
		handler.sendEmptyMessage(BIND_PHONE);
	}

	String mContent=null;
	String mProp=null;

	/**
	 * Posts the same message as thridLogin but forces loginType to "phone" first. Phone,
	 * third-party and auto results share BIND_PHONE and differ only by loginType.
	 */
	public void bindPhoneMsg(String mContent2) {
		this.mContent = mContent2;
		loginType = "phone";
		handler.sendEmptyMessage(BIND_PHONE);
	}
	
	/**
	 * Requests prop data. A null listener only shows a toast and sends nothing. Otherwise the
	 * listener is stored in monnpropCallBackListener before the request is sent.
	 */
	public void getPropMsg(IPassPort.onPropCallBackListener listener, String prop, boolean isShowProgress) {
		if (listener == null) {
			UIHelper.showToast(mContext, "onpropCallBackListener 不能为空！！");
		} else {
			if (isShowProgress) {
				showProgressDialog("正在获取道具信息，请稍后..");
			}
			this.monnpropCallBackListener = listener;
			BoxDataAPI.getProp(mContext, prop);
		}
	}
	
	/**
	 * Result side of the prop request: stores the string in mProp and posts GET_PROP.
	 */
	public void getPropMsg(String mContent2) {
		this.mProp = mContent2;
		handler.sendEmptyMessage(GET_PROP);
	}

	/**
	 * Only the listener is kept; the activity argument is not used.
	 */
	public void registLoginStatusListener(Activity mContext2, IPassPort.OnLoginStatusCallBackListener listener) {
		onLoginStatusCallBackListener = listener;
	}
	
	public boolean isSessionInvaild() {
		return AccessTokenKeeper.readToken(mContext);
	}
	
	/**
	 * Defaults isYKlogin to false, so the guest button is shown.
	 */
	public void login(final Activity mContext,IPassPort.onLoginListener listener){
		login(mContext, listener, false);
	}
	
	/**
	 * Replaces mContext with this activity, so later toasts, requests and dialogs use it. Any open
	 * dialog is dismissed first, and a fresh view is built, which also rebinds the edit fields and
	 * buttons.
	 */
	public void login(final Activity mContext,IPassPort.onLoginListener listener,boolean isYKlogin){
		this.mContext = mContext;
		mOnloginListener = listener;
		dismissDialog();
		dialog = DialogUtil.showLoginDialog(mContext, getDialogView(isYKlogin));  	
		dialog.show();
		// Cancelable, so a back press cancels it. PassPortExecuter$4 receives that cancel and
		// PassPortExecuter$5 receives every dismiss.
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new PassPortExecuter$4(this));
		dialog.setOnDismissListener(new PassPortExecuter$5(this));
	}
	
	
	
	
	//关闭弹出框
	void dismissDialog(){
		// Only a showing dialog is dismissed and cleared. A tracked dialog that is not showing
		// keeps its reference until the next login() overwrites it.
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
			dialog=null;
		}
	}
	
	/**
	 * Unregisters the current receiver, if any, from the given context, then always creates a new
	 * PassPortExecuter$3. After this call receiver is non-null and ready for
	 * registerScreenActionReceiver to register.
	 */
	private void unregisterScreenActionReceiver(Context context){
		if(receiver!=null){
			context.unregisterReceiver(receiver);
			receiver=null;
		}
		
		//监听屏幕
        receiver = new PassPortExecuter$3(this);
	}
	/**
	 * Unregister and register both use the application context, as unregisterReceiver needs the
	 * same context used for registering. Only screen-off and user-present broadcasts are
	 * delivered.
	 */
	private void registerScreenActionReceiver(Context context){
		unregisterScreenActionReceiver(context.getApplicationContext());
        IntentFilter filter = new IntentFilter();  
        filter.addAction(Intent.ACTION_SCREEN_OFF);  
        filter.addAction(Intent.ACTION_USER_PRESENT);  
        context.getApplicationContext().registerReceiver(receiver, filter); 
	}
	
	/**
	 * Parses the JSON stored under key_loginmsg; when nothing is stored, null is passed to
	 * JsonUtil.parseObject.
	 */
	public LoginMsg getLoginMsg(){
		return JsonUtil.parseObject(sp.getString("key_loginmsg", null), LoginMsg.class);
	}
	
	/**
	 * Delegates to DialogUtil statics; the activity argument is not used.
	 */
	public void reShowDialog(Activity mContext,boolean isYKlogin){
		DialogUtil.ResetShowDialogs(isYKlogin);
	}
	
	/**
	 * Delegates to DialogUtil.HiddenDialogs; the activity argument is not used.
	 */
	public void HiddenDialog(Activity mContext){
		DialogUtil.HiddenDialogs();
	}
	
	/**
	 * Forwards onActivityResult values to PlatFromUtils.authorizeCallBack through the stored
	 * mContext.
	 */
	public void setAuthorInfo(int requestCode , int resultCode, Intent data){
		PlatFromUtils.getIntance(mContext).authorizeCallBack(requestCode, resultCode, data);
	}
	
	/**
	 * platfrom "auto" reports false without sharing. Otherwise "weibo" and "phone" go straight to
	 * PlatFromUtils, and other platforms depend on shareType. "InnerShare" handles only "qq" and
	 * "weixin". Any other shareType opens ShareManager's dialog when channelCode is set and calls
	 * shareWX when it is null. Every non-auto path then reports true, even when no branch matched.
	 * platfrom, and shareType once reached, must be non-null because equals is called on them.
	 */
	public void SharePlatFrom(Activity mContext,String platfrom,String shareType,String channelCode,IPassPort.onPlatFromShareListener platfromShareListener){
		if(platfrom.equals("auto")){
			platfromShareListener.onPlatFromShare(false);
		}else{
			if(platfrom.equals("weibo")){
				// title stays null, so shareWeiBo always receives null here.
				String title = null;
				PlatFromUtils.getIntance(mContext).shareWeiBo(mContext, title);
			}else if(platfrom.equals("phone")){
				PlatFromUtils.getIntance(mContext).ShareSms(mContext);
			}else {
				if(shareType.equals("InnerShare")){
					if(platfrom.equals("qq")){
						PlatFromUtils.getIntance(mContext).ShareQQ(mContext, 0, null);
					}else if(platfrom.equals("weixin")){
						PlatFromUtils.getIntance(mContext).shareWX(mContext, 0, null, null);
					}
				}else{
					if(channelCode!=null){
						ShareManager.getInstances().ShowShareDialog(mContext, platfrom,channelCode,null);
					}else{
						PlatFromUtils.getIntance(mContext).shareWX(mContext, 0, null, null);
					}
				}
			}
			platfromShareListener.onPlatFromShare(true);

		}
	}
	
	/**
	 * Defaults shareType to "OutShare", routing non-weibo, non-phone platforms by channelCode.
	 */
	public void SharePlatFrom(Activity mContext,String platfrom,String channelCode,IPassPort.onPlatFromShareListener platfromShareListener){
		SharePlatFrom(mContext,platfrom,"OutShare",channelCode,platfromShareListener);
	}
	
	/**
	 * Defaults shareType to "InnerShare" and channelCode to null, so only qq and weixin are shared
	 * besides weibo and phone.
	 */
	public void SharePlatFrom(Activity mContext,String platfrom,IPassPort.onPlatFromShareListener platfromShareListener){
		SharePlatFrom(mContext,platfrom,"InnerShare",null,platfromShareListener);
	}

	/**
	 * Posts LOGINING on the calling thread, then runs PassPortExecuter$7 on a new background
	 * thread so the caller is not blocked.
	 */
	public void loadWXUserInfo() {
		handler.sendEmptyMessage(LOGINING);
		new Thread(new PassPortExecuter$7(this)).start();
	}
	
	/**
	 * Passes the intent to the IWXAPI held by PlatFromUtils, which reports back to the given event
	 * handler.
	 */
	public void handlerIntent(Intent intent,IWXAPIEventHandler iwxapiEventHandler){
		PlatFromUtils.getIntance(mContext).getWxApi().handleIntent(intent, iwxapiEventHandler);
	}
	
	/**
	 * Forwards the Weibo response and intent to PlatFromUtils.handleWeiboResponse.
	 */
	public void onNewIntent(IWeiboHandler.Response response , Intent intent){
		PlatFromUtils.getIntance(mContext).handleWeiboResponse(response, intent);
	}

	/**
	 * Auto-login result: stores it, sets loginType to "auto", and posts the same BIND_PHONE
	 * message that phone and third-party results use.
	 */
	public void autoLogin(String mContent) {
		this.mContent = mContent;
		loginType = "auto";
		handler.sendEmptyMessage(BIND_PHONE);
	}
	
}
