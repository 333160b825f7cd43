/*
 * Handles login and sharing through the QQ, Weibo and WeChat SDKs from a single shared object that
 * is built around the first Activity passed in. The constructor loads app keys through Constants
 * and sets up each client. Each login or share records the platform in type, which
 * authorizeCallBack later uses to route the Activity result to the matching SDK. For QQ login, the
 * result runs through loginListener and initOpenidAndToken and then reaches the caller's
 * OnLoginCallbackListener. QQ share results show toasts on the Activity saved by ShareQQ.
 * onDestroy releases the clients and clears the singleton.
 */
package com.ixtanix.passport.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtanix.gfsys.util.RUtils;
import com.ixtanix.gfsys.util.UIHelper;
import com.ixtanix.passport.sdk.constant.Constants;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class PlatFromUtils {

	protected static final String TAG = PlatFromUtils.class.getSimpleName();
	
	private static PlatFromUtils instance;
	/**
	 * mContext is the constructor's Activity and is used for the WeChat install toast. mActivity
	 * is set only by ShareQQ, for the share-result toasts.
	 */
	Activity mContext,mActivity = null;
	
	public Tencent mTencent;
	private UserInfo mInfo;
	
    public IWXAPI wxApi;
	
	/**
	 * Edge length in pixels of the square thumbnail sent with WeChat image shares.
	 */
	private static final int THUMB_SIZE = 150;

	private AuthInfo mAuthInfo;
	private SsoHandler mSsoHandler;
	Oauth2AccessToken mAccessToken;
	/**
	 * Holds "qq", "weibo" or "weixin", set by the last login or Weibo share. authorizeCallBack
	 * reads it, so one of those calls must come first.
	 */
	String type;
	PlatFromUtils.OnLoginCallbackListener onLginCallBacklistener;
	
	public interface OnLoginCallbackListener{
		public void onCallBack(String token,String openId,String type);
	}
	
	private PlatFromUtils(Activity activity){
		this.mContext = activity;
		
		// Must run before the Constants keys below are read.
		Constants.init(mContext);			
		//微博  
		mAuthInfo = new AuthInfo(mContext, Constants.WB_APP_KEY, Constants.REDIRECT_URL,
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		
		//qq
		if (mTencent == null) {
			mTencent = Tencent.createInstance(Constants.QQ_APP_ID, mContext);
		}
		//微信相关
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(mContext, Constants.WX_APP_ID, true);
			// WeChat requests sent through wxApi depend on this registration with the same app ID.
			wxApi.registerApp(Constants.WX_APP_ID);
		}
	}
	
	/**
	 * The first Activity passed is kept until onDestroy clears instance, so until then later
	 * arguments are ignored.
	 */
	public static PlatFromUtils getIntance(Activity activity){
		if (instance == null) {
			instance = new PlatFromUtils(activity);
		}
		return instance;
	}
	
	/**
	 * Releases the QQ and WeChat clients and clears the singleton, so the next getIntance builds
	 * fresh clients.
	 */
	public void onDestroy() {
		if (mTencent != null) {
			mTencent.releaseResource();
			mTencent = null;
		}
		
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
		}
		// Clears the singleton only when it is this object. onDestroy on an older instance then
		// cannot drop a newer one.
		if (instance == this) {
			instance = null;
		}
	}
	
	/**
	 * Returns false whatever the state. loginListener checks mTencent.isSessionValid() directly
	 * instead.
	 */
	public boolean isSessionValid() {
		return false;
	}
	
	/**
	 * Each getString throws if its key is missing, and the empty catch swallows that. The mTencent
	 * session changes only when all three values are present and non-empty.
	 */
	public void initOpenidAndToken(JSONObject jsonObject) {
		String token = null;
		String expires = null;
		String openId = null;
		try {
			token = jsonObject.getString("access_token");
			expires = jsonObject.getString("expires_in");
			openId = jsonObject.getString("openid");
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		} catch(Exception e) {
		}
	}
	
	/**
	 *  自定义监听器实现IUiListener
	 */
	public class BaseUiListener implements IUiListener {

		@Override
		public void onCancel() {
		}

		@Override
		public void onComplete(Object o) {
		}

		@Override
		public void onError(UiError error) {
		}

}
	
    private class JsonResponseListener extends BaseUiListener {
		protected void onResponse(JSONObject jsonObject) {
		}
		@Override
		public void onComplete(Object jsonObject) {
			// The cast assumes the QQ SDK hands back a JSONObject. Any other type throws
			// ClassCastException before onResponse runs.
			JSONObject jObject = (JSONObject) jsonObject;
			onResponse(jObject);
		}
	}

    /**
     * Shared by both ShareQQ branches. The toasts use mActivity, so ShareQQ must have set it
     * first.
     */
    IUiListener iuiListener = new IUiListener() {
		
		@Override
		public void onError(UiError error) {
			UIHelper.showToast(mActivity, "分享失败"+ error.errorMessage);
		}
		
		@Override
		public void onComplete(Object obj) {
			UIHelper.showToast(mActivity, "分享成功 "+ obj.toString());
		}
		
		@Override
		public void onCancel() {
			UIHelper.showToast(mActivity, "用户取消");
		}
	};
	
    IUiListener loginListener = new JsonResponseListener() {
		@Override
		protected void onResponse(JSONObject jsonObject) {
			initOpenidAndToken(jsonObject);
			// The caller's listener fires only if the session is valid after the token is applied.
			// That listener is the one stored by the latest login_qq call.
			if (mTencent != null && mTencent.isSessionValid()) {
				onLginCallBacklistener.onCallBack(mTencent.getAccessToken(), mTencent.getOpenId(), "qq");
			}
		}
	};
	
	public void login_qq(Activity activity,PlatFromUtils.OnLoginCallbackListener onLginCallBacklistener){
		type = "qq";
		this.onLginCallBacklistener = onLginCallBacklistener;
		// Asks for the "all" scope. The result comes back either straight to loginListener or
		// through authorizeCallBack.
		mTencent.login(activity,"all", loginListener);
	}
	
    public void login_sina(Activity activity,PlatFromUtils.OnLoginCallbackListener onLginCallBacklistener){
    	type = "weibo";
    	this.onLginCallBacklistener = onLginCallBacklistener;
    	  /**
         * 启动SSO授权页面，完成授权
         */
        mSsoHandler = new SsoHandler(activity, mAuthInfo);
        mSsoHandler.authorize(new WeiboLoginListener(this));
    }
    
    private IWeiboShareAPI mWeiboShareAPI = null;
    
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    	// Weibo results always go to the SSO handler when one exists. QQ results are forwarded
    	// only for the exact request and result code pair checked below.
    	if (type.equals("weibo")) {
    		if(mSsoHandler != null){
        		mSsoHandler.authorizeCallBack(requestCode,resultCode, data);
        	}
    	}else if (type.equals("qq")) {
    		if (mTencent != null && requestCode == 10100 && resultCode == 10101) {
    			// Sends the returned data to the same loginListener that a direct QQ login uses,
    			// so both paths end in the same callback.
    			Tencent.handleResultData(data, loginListener);  // 设置回调 
			}
    	}
    }
    
    public void login_weixin(Activity activity){
    	type = "weixin";
    	// Does nothing beyond the install toast when WeChat is missing or too old. This method
    	// stores no callback and only sends the auth request.
    	if (isWXAppInstalledAndSupported()) {
    		SendAuth.Req req = new SendAuth.Req();
    		req.scope = "snsapi_userinfo";
    		req.state = "app_login";
    		wxApi.sendReq(req);
    	}
    }
    
    public IWXAPI getWxApi() {
		return wxApi;
	}
    
    private boolean isWXAppInstalledAndSupported() {
		// Both checks must pass. On failure the toast uses the constructor's Activity, not the
		// argument given to login_weixin.
		boolean sIsWXAppInstalledAndSupported = wxApi.isWXAppInstalled()
				&& wxApi.isWXAppSupportAPI();
		if (!sIsWXAppInstalledAndSupported) {
			UIHelper.showToast(mContext, "您还没有安装微信，或微信版本过低！");
		}

		return sIsWXAppInstalledAndSupported;
	}
    
    /**
     * 分享到微信
     * @param context 上下文
     * @param shareType 取值0：分享给微信朋友；取值1：分享到微信朋友圈
     */
    public void shareWX(Activity context, int shareType, String shareContext, String picPath) {
    	SendMessageToWX.Req req = new SendMessageToWX.Req();  
    	WXWebpageObject webpage = new WXWebpageObject();  
		webpage.webpageUrl = "http://download.example/default/0239da6d69ec569e04b94b5b7aebc31f.apk";
		// The message starts as a fixed download-page link. The image branch below replaces that
		// media object.
		WXMediaMessage msg = new WXMediaMessage(webpage);  

		msg.title = context.getResources().getString(RUtils.getInstance(context).getStringId("app_name"));  
		msg.description = "快来帮我完成对战！我被欺负了";  
		// With no path, the app icon is sent as a PNG thumbnail of a webpage share. Otherwise the
		// decoded file becomes an image share with a scaled thumbnail.
		if (picPath == null) {
			Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), RUtils.getInstance(context).getDrawableId("icon"));
			byte[] thumbByte = bmpToByteArray(thumb, true);
			msg.thumbData = thumbByte;  
			req.transaction = buildTransaction("webpage");
		} else {  
			Bitmap thumb = BitmapFactory.decodeFile(picPath);
			WXImageObject imgObj = new WXImageObject(thumb);  
			msg.mediaObject = imgObj;  
			// Scales to a fixed 150 by 150 without keeping the aspect ratio. The full-size bitmap
			// is then recycled.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);  
			thumb.recycle();  
			msg.thumbData = bmpToByteArray(thumbBmp, true);  
			req.transaction = buildTransaction("img");  
		}  
    	req.message = msg;  
    	req.scene = shareType;
    	//发起请求 发送消息到微信
    	wxApi.sendReq(req);  
    }

    private String buildTransaction(String type) {
		// Builds the prefix followed by the current time in milliseconds, for example "webpage"
		// plus the millis. Without a prefix it is the millis alone.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + String.valueOf(System.currentTimeMillis());
	}

    /**
     * 将Bitmap压缩为PNG字节数组
     * @param originBmp
     * @param needRecycle
     * @return
     */
	public byte[] bmpToByteArray(Bitmap originBmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value of 100.
		originBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			// Recycling comes after compress has read the pixels. When needRecycle is true, the
			// caller must not use the bitmap again.
			originBmp.recycle();
		}

		// The bytes are copied out before close, and closing a ByteArrayOutputStream has no effect
		// on them.
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
    /**
     * 分享到新浪微博
     * @param context 上下文
     * @param picPath 图片路径，为空时使用应用图标
     */
	public void shareWeiBo(Activity context, String picPath) {
		type = "weibo";
		
    	// A new share API is built on each call and kept in the field that handleWeiboResponse
    	// relies on. That method therefore needs a prior shareWeiBo call.
    	mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, Constants.WB_APP_KEY);
    	if (!mWeiboShareAPI.isWeiboAppInstalled()) {
    		UIHelper.showToast(context, "请先安装微博客户端");
		}else {
			// Shares only when a stored Weibo token is still valid. If it is not, the method
			// returns with no message.
			if (AccessTokenKeeper.readAccessToken(context).isSessionValid()) {
				mWeiboShareAPI.registerApp();
				ImageObject imageObject = new ImageObject();
				Bitmap bm = null;
				if (picPath == null) {//获取应用程序自身图标
					bm = BitmapFactory.decodeResource(context.getResources(), RUtils.getInstance(context).getDrawableId("icon"));
				} else {//从图片的路径获取图片
					bm = BitmapFactory.decodeFile(picPath);
				}
				imageObject.setImageObject(bm);
				
				// 1. 初始化微博的分享消息
		        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		        TextObject textObject = new TextObject();
				// The text and the action link are fixed strings. Only the image depends on
				// picPath: the app icon when it is null, otherwise the decoded file.
				textObject.text = "快来帮我完成对战！我被欺负了http://www.platform.example";
				textObject.actionUrl = "http://download.example/default/0239da6d69ec569e04b94b5b7aebc31f.apk";
				weiboMessage.textObject = textObject;
		        weiboMessage.imageObject = imageObject;
		        
		        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		        request.multiMessage = weiboMessage;
		        request.transaction = String.valueOf(System.currentTimeMillis());
		        // 3. 发送请求消息到微博，唤起微博分享界面
				mWeiboShareAPI.sendRequest(context, request);
			}
		}
    }

	/**
     * 分享到QQ
     * @param context 上下文
     * @param type 0：分享到QQ；其他：分享到QQ空间
     */
	public void ShareQQ(Activity context, int type, String string) {
		mActivity = context;
		
		Bundle params = new Bundle();
		// Both branches use req_type 1 with the same title, summary and link. QQ gets one image
		// URL string, while Qzone gets a list of URLs under the same key.
		if (type == 0) {
			params.putInt("req_type", 1);
			params.putString("title", context.getResources().getString(RUtils.getInstance(context).getStringId("app_name")));
			params.putString("summary", "快来帮我完成对战！我被欺负了");
			params.putString("targetUrl", "http://download.example/default/0239da6d69ec569e04b94b5b7aebc31f.apk");
			params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
			params.putString("appName", context.getResources().getString(RUtils.getInstance(context).getStringId("app_name")));
			mTencent.shareToQQ(context, params, iuiListener);
		} else {
			params.putInt("req_type", 1);
			params.putString("title", context.getResources().getString(RUtils.getInstance(context).getStringId("app_name")));
			params.putString("summary", "快来帮我完成对战！我被欺负了");
			params.putString("targetUrl", "http://download.example/default/0239da6d69ec569e04b94b5b7aebc31f.apk");
			ArrayList<String> imageUrls = new ArrayList<String>();
			imageUrls.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
			params.putStringArrayList("imageUrl", imageUrls);
			mTencent.shareToQzone(context, params, iuiListener);
		}
	}
	
	public void ShareSms(Activity context) {
		// An smsto URI with no recipient opens the SMS composer with only the body filled in.
		// startActivity throws if no app can handle it.
		Uri uri = Uri.parse("smsto:");  
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);  
		it.putExtra("sms_body", "快来帮我完成对战！我被欺负了 http://download.example/default/0239da6d69ec569e04b94b5b7aebc31f.apk");  
		context.startActivity(it);  
	}
	
	/**获取apk文件图标
	 * @param activity
	 * @return
	 */
	public Drawable getAppIcon(Activity activity) {
		Drawable icon = null;
		try {
			PackageManager pm = activity.getPackageManager();
			// Flags 0 asks for no extra metadata. If the package is not found, the trace is
			// printed and null is returned.
			ApplicationInfo info = pm.getApplicationInfo(activity.getPackageName(), 0);
			icon = info.loadIcon(pm);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return icon;
	}
	
	public void handleWeiboResponse(IWeiboHandler.Response response, Intent intent) {
		// Depends on mWeiboShareAPI having been created by an earlier shareWeiBo call.
		mWeiboShareAPI.handleWeiboResponse(intent, response);
	}
}
