/*
 * Robolectric shadow standing in for the engine's native bodies of JniNetwrokConnectCallback (the engine is a host,
 * not part of this repo): each call is printed with its arguments, as the engine receives it.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Engine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniNetwrokConnectCallback.class)
public class ShadowJniNetwrokConnectCallback {
    @Implementation
    protected static void netConnectCallback() {
        Engine.receive("JniNetwrokConnectCallback.netConnectCallback(" + "" + ")");
    }
}
