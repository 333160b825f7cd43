package org.cocos2dx.cpp;

import com.ixtanix.protocol.OnlineBonusInfo;

final class NetCommunicateUtil$1$59 implements Runnable {
    final NetCommunicateUtil$1 outer;
    private final OnlineBonusInfo bonusInfo;

    NetCommunicateUtil$1$59(NetCommunicateUtil$1 outer, OnlineBonusInfo onlineBonusInfo) {
        this.outer = outer;
        this.bonusInfo = onlineBonusInfo;
    }

    public final void run() {
        // Only a tag (source) equal to "sys" gives 0. Any other value, including null, gives 1.
        // props (reward), hint (duration) and left (next time) pass through.
        if ("sys".equals(this.bonusInfo.tag)) {
            JniGameCallback.onlineBonusCallback(0, this.bonusInfo.props, this.bonusInfo.hint, this.bonusInfo.left);
        } else {
            JniGameCallback.onlineBonusCallback(1, this.bonusInfo.props, this.bonusInfo.hint, this.bonusInfo.left);
        }
    }
}
