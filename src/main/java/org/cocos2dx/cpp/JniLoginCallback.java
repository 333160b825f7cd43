/*
 * Declares static native callbacks for login, configuration, head icons, downloads and update
 * checks, through which Java code calls into the native engine. As with the other callback
 * classes, each symbol is tied to this package, class and method name.
 */
package org.cocos2dx.cpp;

public class JniLoginCallback {
	/**
	 * The native implementation reads these six arguments by position, so the types and order must
	 * match on both sides.
	 */
	public static native void realLoginCallback(int code, String loginWay, String accessToken ,int wxChoose, String openId ,String Info);
	public static native void configInfoCallback(String config);
	public static native void loginCallback(int result, String wayId, String userToken, int sex, String userName, String picUrl);
	public static native void headIconCallback(int result,String url);
	public static native void quitLoginCallback();
	/**
	 * 资源下载比例
	 */
	public static native void downloadApkProgressCallback(int current, int sum);
	public static native void downloadSuccess(int Location);
	public static native void checkUpdateCallback(int code, int updateType);
}
