/*
 * Robolectric shadow standing in for the engine's native bodies of JniPayCallback (the engine is a host,
 * not part of this repo): each call is printed with its arguments, as the engine receives it.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Engine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniPayCallback.class)
public class ShadowJniPayCallback {
    @Implementation
    protected static void payCallback(int result, int childIndex) {
        Engine.receive("JniPayCallback.payCallback(" + result + ", " + childIndex + ")");
    }

    @Implementation
    protected static void showMoreGameNative(Boolean isShow) {
        Engine.receive("JniPayCallback.showMoreGameNative(" + isShow + ")");
    }
}
