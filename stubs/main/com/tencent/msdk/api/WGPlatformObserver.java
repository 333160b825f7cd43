/*
 * Stand-in for the MSDK sign-in SDK's observer interface, which receives the SDK's notifications.
 */
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
    void OnLoginNotify(LoginRet ret);

    void OnShareNotify(ShareRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(RelationRet ret);

    String OnCrashExtMessageNotify();
}
