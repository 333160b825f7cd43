/*
 * Maps an invite notice type to a receiveInviteVs code and passes the content and user id with it:
 * "vs" gives 0, "alliance2" gives 1 and "group" gives 3. Any other type, including null, is
 * ignored because equals is called on the constant.
 */
package org.cocos2dx.cpp;

import com.ixtanix.protocol.MasterNotice;

final class NetCommunicateUtil$1$14 implements Runnable {
    final NetCommunicateUtil$1 parent;
    private final MasterNotice notice;

    NetCommunicateUtil$1$14(NetCommunicateUtil$1 this$2, MasterNotice info) {
        this.parent = this$2;
        this.notice = info;
    }

    public final void run() {
        if ("vs".equals(this.notice.type)) {
            JniGameCallback.receiveInviteVs(this.notice.content, this.notice.userId, 0);
        } else if ("alliance2".equals(this.notice.type)) {
            JniGameCallback.receiveInviteVs(this.notice.content, this.notice.userId, 1);
        } else if ("group".equals(this.notice.type)) {
            JniGameCallback.receiveInviteVs(this.notice.content, this.notice.userId, 3);
        }
    }
}
