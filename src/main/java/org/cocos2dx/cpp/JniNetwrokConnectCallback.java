/*
 * Declares one native netConnectCallback, which binds separately from the method of the same name
 * in JniGameCallback.
 */
package org.cocos2dx.cpp;

public class JniNetwrokConnectCallback {
	public static native void netConnectCallback();
}
