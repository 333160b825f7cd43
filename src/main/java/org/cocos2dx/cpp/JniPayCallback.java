/*
 * Declares native pay-result and more-games callbacks. showMoreGameNative takes a boxed Boolean,
 * so native code receives an object that may be null.
 */
package org.cocos2dx.cpp;

public class JniPayCallback {
	public static native void payCallback( int result,int childIndex);
	public static native void showMoreGameNative(Boolean isShow);
}
